// Stand-in for Minecraft's data provider: writes its files when the data run runs it.
package net.minecraft.data;

import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    CompletableFuture<?> run();

    String getName();
}
