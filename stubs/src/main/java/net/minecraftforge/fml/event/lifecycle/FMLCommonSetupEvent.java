// Stand-in for Forge's common setup event: work a mod enqueues goes to the example host's queue,
// which runs it after every mod had the event, as the loader runs it on the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.Queue;
import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final Queue<Runnable> work;

    public FMLCommonSetupEvent(Queue<Runnable> work) {
        this.work = work;
    }

    public void enqueueWork(Runnable task) {
        work.add(task);
    }
}
