// Stands in for the sunrun framework's AHandler: runs tasks on the main thread after a delay, once or every period.
package com.sunrun.sunrunframwork.utils;

import android.os.Handler;
import android.os.Looper;

public class AHandler {

    public abstract static class Task implements Runnable {
        private Handler handler;
        private long period;
        private boolean cancelled;

        public abstract void update();

        @Override
        public final void run() {
            if (cancelled) {
                return;
            }
            update();
            if (period > 0 && !cancelled) {
                handler.postDelayed(this, period);
            }
        }

        /** Stops the task; true if it was still running. */
        public boolean cancel() {
            if (handler != null) {
                handler.removeCallbacks(this);
            }
            boolean wasRunning = !cancelled;
            cancelled = true;
            return wasRunning;
        }
    }

    public static void runTask(Task task, long delayMs) {
        runTask(task, delayMs, 0);
    }

    /** update() after delayMs, then every periodMs (0 = once). */
    public static void runTask(Task task, long delayMs, long periodMs) {
        if (task.handler != null) {
            task.handler.removeCallbacks(task);
        }
        task.handler = new Handler(Looper.getMainLooper());
        task.period = periodMs;
        task.cancelled = false;
        task.handler.postDelayed(task, delayMs);
    }

    public static void cancel(Task task) {
        if (task != null) {
            task.cancel();
        }
    }
}
