package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Stand-in for Bukkit's BukkitScheduler: runs asynchronous tasks on a thread pool. */
public class BukkitScheduler {
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Queue<Future<?>> pending = new ConcurrentLinkedQueue<>();

    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        pending.add(pool.submit(task));
    }

    /** Waits until no task is left, tasks started by other tasks included. */
    public void await() {
        for (Future<?> task; (task = pending.poll()) != null; ) {
            try {
                task.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
