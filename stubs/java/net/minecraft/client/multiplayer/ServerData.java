// Stand-in for Minecraft's server entry.
package net.minecraft.client.multiplayer;

public class ServerData {
    public final String ip;

    public ServerData(String name, String ip) {
        this.ip = ip;
    }
}
