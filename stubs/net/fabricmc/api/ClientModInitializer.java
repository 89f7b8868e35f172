// Stand-in for Fabric Loader's.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
