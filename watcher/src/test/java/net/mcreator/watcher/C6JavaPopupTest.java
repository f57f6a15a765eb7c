/*
 * Pins the popup event's random source and counters through reflection. A tick from 299 only
 * advances the counter to 300, while a tick from 23999 resets it to 0 and opens a Swing dialog
 * titled fatal_error.sys. That dialog's message must be one of the event's MESSAGES.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.util.List;
import java.util.Random;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class C6JavaPopupTest extends WatcherTestBase {
    @Test
    void pityGrowsOnMissAndAHitOpensFatalErrorDialog() throws Exception {
        ((Random) getStatic(JavaPopupEvent.class, "random")).setSeed(1);
        setStatic(JavaPopupEvent.class, "afkTicks", 0);
        setStatic(JavaPopupEvent.class, "timeSinceLastPopup", 299);
        host.tick();
        assertEquals(300, getStatic(JavaPopupEvent.class, "timeSinceLastPopup"));
        setStatic(JavaPopupEvent.class, "timeSinceLastPopup", 23999);
        host.tick();
        assertEquals(0, getStatic(JavaPopupEvent.class, "timeSinceLastPopup"));
        JOptionPane pane = null;
        // The dialog appears asynchronously, so the open windows are polled up to 100 times with
        // 100 ms pauses, about ten seconds in all.
        for (int i = 0; i < 100 && pane == null; i++, Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (w instanceof JDialog d && d.isShowing() && "fatal_error.sys".equals(d.getTitle()))
                    pane = (JOptionPane) d.getContentPane().getComponent(0);
        assertNotNull(pane, "dialog fatal_error.sys");
        assertTrue(List.of((String[]) getStatic(JavaPopupEvent.class, "MESSAGES")).contains(pane.getMessage()));
        JOptionPane shown = pane;
        // Sets the answer on the Swing event thread, where Swing expects component changes to be
        // made.
        SwingUtilities.invokeAndWait(() -> shown.setValue(JOptionPane.OK_OPTION));
    }
}
