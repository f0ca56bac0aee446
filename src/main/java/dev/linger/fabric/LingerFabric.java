/*
 * Fabric client entry point that passes the loader's config directory to LingerClient.init when
 * the client initializes.
 */
package dev.linger.fabric;

import dev.linger.client.LingerClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class LingerFabric implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        LingerClient.init(FabricLoader.getInstance().getConfigDir());
    }
}
