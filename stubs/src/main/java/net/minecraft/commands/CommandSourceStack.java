// Stand-in for Minecraft's CommandSourceStack (1.20.1): a player as command source; feedback goes to that player.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    // sendSuccess
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        player.m_213846_(message.get());
    }

    public void sendFailure(Component message) {
        player.m_213846_(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED));
    }
}
