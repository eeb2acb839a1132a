package com.garlatia.mods.reggadium.extra;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;

import net.minecraft.client.Minecraft;

public class SystemPerformanceTracker {

    /**
     * CPU load needs the extended com.sun bean. When it is absent this is null and CPU stays at
     * its last value, initially 0.
     */
    private static final com.sun.management.OperatingSystemMXBean osBean;
    private static long lastSampleTime = 0;
    private static int currentCpuProcess = 0; // primary: process usage
    private static double currentGpuPercent = 0.0; // percent

    static {
        OperatingSystemMXBean bean = ManagementFactory.getOperatingSystemMXBean();
        if (bean instanceof com.sun.management.OperatingSystemMXBean sunBean) {
            osBean = sunBean;
        } else {
            osBean = null;
        }
    }

     public static void update() {
         long now = System.currentTimeMillis();
         // Update roughly every 500ms to avoid spamming system queries
         if (now - lastSampleTime < 500) {
             return;
         }
         lastSampleTime = now;

        if (osBean != null) {
            try {
                // Use process-specific CPU load where possible. Convert to percent.
                double load = osBean.getProcessCpuLoad();

                // The load is a fraction from 0.0 to 1.0, and negative means unavailable; 0.237
                // becomes 24. If process load is unavailable, whole-system load is used instead.
                if (load >= 0.0) {
                    currentCpuProcess = (int) Math.round(load * 100.0);
                } else {
                    // Fallback to system CPU load if process-specific is unavailable
                    double sysLoad = osBean.getCpuLoad();
                    if (sysLoad >= 0.0) {
                        currentCpuProcess = (int) Math.round(sysLoad * 100.0);
                    }
                }
            } catch (Throwable ignored) {
                // Keep last known value on failure
            }
        }

        // GPU utilization: Minecraft helper which returns percent (0-100)
        try {
            Minecraft mc = Minecraft.getInstance();
            double gpu = mc.getGpuUtilization();
            // A negative reading keeps the previous value; other readings are clamped to 0 to 100.
            if (gpu >= 0.0) currentGpuPercent = Math.min(100.0, Math.max(0.0, gpu));
        } catch (Throwable ignored) {
            // leave GPU percent as-is if unavailable
        }
     }

     public static int getCpuProcess() {
         return currentCpuProcess;
     }

     public static int getGpuPercent() {
        return (int) Math.round(currentGpuPercent);
    }

    // Convenience getters for HUD
    public static double getCpuUsagePercent() {
        // The value is an integer percent widened to double, so the HUD's "%.1f" always shows
        // ".0".
        return currentCpuProcess; // currentCpuProcess is already stored as percent
    }

    public static double getGpuUsagePercent() {
        return currentGpuPercent; // currentGpuPercent is already stored as percent
    }
}
