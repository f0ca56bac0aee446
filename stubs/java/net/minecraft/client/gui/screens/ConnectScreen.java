// Stand-in for Minecraft's connect screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;

public class ConnectScreen extends Screen {
    private ConnectScreen() {
        super(Component.translatable("connect.connecting"));
    }

    public static void startConnecting(ServerData serverData) {
        // Ignores the server and opens no connection.
        Minecraft.getInstance().startLoading(new ConnectScreen());
    }
}
