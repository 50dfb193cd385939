// Stand-in for Fabric Loader's FabricLoader: the config folder sits in the game directory, the
// setting game.dir (by default target/game, so runs never write into the checkout).
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {return INSTANCE;}
    public Path getConfigDir() {return Path.of(System.getProperty("game.dir", "target/game"), "config");}
}
