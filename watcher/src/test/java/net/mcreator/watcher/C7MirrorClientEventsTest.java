/*
 * Moves the server player into the level whose path is mirror_void and sets the client camera to
 * third person. After 53 ticks the camera must be first person again. Logging out must then raise
 * four Swing dialogs, checked in the listed order of titles. Each one is found by polling and
 * answered with YES before the next title is sought.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import net.minecraft.client.CameraType;
import net.minecraft.server.level.ServerLevel;

class C7MirrorClientEventsTest extends WatcherTestBase {
    @Test
    void mirrorVoidForcesFirstPersonAndLosingThePlayerShowsFourDialogs() throws Exception {
        // Levels are matched by path alone, so the namespace is not checked; if none matches, the
        // player stays where it is and the camera assertion fails.
        for (ServerLevel l : host.server.m_129785_())
            if (l.m_46472_().m_135782_().m_135815_().equals("mirror_void"))
                player.m_8999_(l, 0.5, 100, 0.5, 0, 0);
        host.minecraft.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
        host.ticks(53);
        assertEquals(CameraType.FIRST_PERSON, host.minecraft.f_91066_.m_92176_());
        host.logout();
        host.ticks(2);
        for (String title : new String[] {"System Integrity Compromised", "Java Runtime Environment", "T0_CORE // FINAL", "T0_CORE"}) {
            JOptionPane pane = null;
            // Up to 50 polls 100 ms apart give each dialog about five seconds to appear.
            for (int i = 0; i < 50 && pane == null; i++, Thread.sleep(100))
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog d && d.isShowing() && title.equals(d.getTitle()))
                        pane = (JOptionPane) d.getContentPane().getComponent(0);
            assertNotNull(pane, title);
            JOptionPane shown = pane;
            SwingUtilities.invokeAndWait(() -> shown.setValue(JOptionPane.YES_OPTION));
        }
    }
}
