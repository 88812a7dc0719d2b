/*
 * Runs submitted tasks one at a time, in submission order, on the delegate executor; each task is
 * queued inside a wrapper that starts the next queued task when it ends.
 */
package app.cache;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque tasks = new ArrayDeque();
    public Runnable active;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    public synchronized void scheduleNext() {
        Runnable next = (Runnable) this.tasks.poll();
        this.active = next;
        if (next != null) {
            this.delegate.execute(next);
        }
    }

    @Override // java.util.concurrent.Executor
    public synchronized void execute(final Runnable command) {
        this.tasks.offer(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    command.run();
                } finally {
                    // Runs in finally, so a task that throws still hands over to the next one.
                    SerialExecutor.this.scheduleNext();
                }
            }
        });
        // A chain is started only when none is running; otherwise the running task's wrapper picks
        // this one up.
        if (this.active == null) {
            scheduleNext();
        }
    }
}
