// Stand-in for Minecraft's ClientPacketListener (1.20.1): the client's line to the server; chat, drops and leaving go through host-set sinks.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class ClientPacketListener {
    public volatile Consumer<String> chatSink;      // the server's handling of a chat message
    public volatile Consumer<Boolean> dropSink;     // the server's handling of "drop selected item" (true = whole stack)
    public volatile Runnable disconnectSink;        // the server's handling of the client leaving
    public final List<String> sentChat = Collections.synchronizedList(new ArrayList<>());
    private boolean closed;

    public void m_246175_(String message) { // sendChat
        sentChat.add(message);
        Consumer<String> sink = chatSink;
        if (sink != null) {
            sink.accept(message);
        }
    }

    public void sendDrop(boolean fullStack) {
        Consumer<Boolean> sink = dropSink;
        if (sink != null) {
            sink.accept(fullStack);
        }
    }

    public void disconnect() {
        if (closed) {
            return;
        }
        closed = true;
        Runnable sink = disconnectSink;
        if (sink != null) {
            sink.run();
        }
    }

    // The server ended the connection (the player was dropped): nothing to tell it.
    public void onDisconnected() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
