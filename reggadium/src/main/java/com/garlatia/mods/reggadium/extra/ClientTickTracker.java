/*
 * Keeps a rolling window of the 100 most recent frame-rate readings and derives current, average,
 * lowest and highest values from it. Each update call adds one sample and rescans the whole
 * window. The getters return whatever the last update computed, and all four read zero until the
 * first update.
 */
package com.garlatia.mods.reggadium.extra;

import com.google.common.collect.EvictingQueue;

import java.util.Queue;

import net.minecraft.client.Minecraft;

public class ClientTickTracker {

    private static final Queue<Integer> FPS_QUEUE = EvictingQueue.create(100);

    private static int currentFps = 0;
    private static int averageFps = 0;
    private static int lowestFps = 0;
    private static int highestFps = 0;

    public static void update() {
         Minecraft mc = Minecraft.getInstance();
         currentFps = mc.getFps(); // Using built-in FPS directly
         
         FPS_QUEUE.add(currentFps);
         int sum = 0;
         int min = Integer.MAX_VALUE;
         int max = Integer.MIN_VALUE;
         
         for (Integer fps : FPS_QUEUE) {
             sum += fps;
             if (fps < min) min = fps;
             if (fps > max) max = fps;
         }
         
         int count = FPS_QUEUE.size();
         // Integer division floors the mean, so samples 61 and 60 give 60. Once 100 samples exist,
         // each add evicts the oldest.
         averageFps = count > 0 ? sum / count : currentFps;
         lowestFps = min != Integer.MAX_VALUE ? min : currentFps;
         highestFps = max != Integer.MIN_VALUE ? max : currentFps;
    }

    public static int getCurrentFps() {
        return currentFps;
    }

    public static int getAverageFps() {
        return averageFps;
    }

    public static int getLowestFps() {
        return lowestFps;
    }

    public static int getHighestFps() {
        return highestFps;
    }
}
