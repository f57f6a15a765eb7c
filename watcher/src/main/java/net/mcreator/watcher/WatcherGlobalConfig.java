/*
 * Holds a static on/off switch that other code reads, and registers two commands, watcher_stop and
 * watcher_start, that set it false or true and report back to whoever ran them.
 */
package net.mcreator.watcher;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WatcherGlobalConfig {
    // Главный рубильник Ватчера
    public static boolean IS_ACTIVE = true; 

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Команда для ВЫКЛЮЧЕНИЯ Ватчера
        event.getDispatcher().register(Commands.m_82127_("watcher_stop").executes(context -> {
            // As a plain static field with an initial value of true, the switch is back on after
            // every launch whatever a command set, and each command returns 1 as its result.
            IS_ACTIVE = false;
            context.getSource().m_288197_(() -> Component.m_237113_(
                "§a[Watcher]: Протокол наблюдения принудительно завершен. Вы в безопасности."), false);
            return 1;
        }));

        // Команда для ВКЛЮЧЕНИЯ Ватчера
        event.getDispatcher().register(Commands.m_82127_("watcher_start").executes(context -> {
            IS_ACTIVE = true;
            context.getSource().m_288197_(() -> Component.m_237113_(
                "§4[Watcher]: Протокол наблюдения АКТИВИРОВАН."), false);
            return 1;
        }));
    }
}
