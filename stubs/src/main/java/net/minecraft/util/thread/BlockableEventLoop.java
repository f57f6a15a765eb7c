// Stand-in for Minecraft's BlockableEventLoop (1.20.1): a thread-safe task queue that other threads fill and the owning thread runs.
package net.minecraft.util.thread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class BlockableEventLoop<R extends Runnable> implements Executor {
    private final LinkedList<R> pending = new LinkedList<>();
    private volatile Thread runningThread = Thread.currentThread();
    private volatile boolean runningTask;

    protected BlockableEventLoop(String name) {
    }

    // wrapRunnable
    protected abstract R m_6681_(Runnable runnable);

    // shouldRun: whether a queued task is due
    protected boolean m_6362_(R task) {
        return true;
    }

    // isSameThread
    public boolean m_18695_() {
        return Thread.currentThread() == runningThread;
    }

    // tell: queue a task (from any thread)
    public void m_6937_(R task) {
        synchronized (pending) {
            pending.add(task);
        }
    }

    // On the loop's own thread (outside a running task) the runnable runs now; from anywhere else it is queued.
    @Override
    public void execute(Runnable runnable) {
        if (runningTask || !m_18695_()) {
            m_6937_(m_6681_(runnable));
        } else {
            runnable.run();
        }
    }

    // Runs every due task, in order, on the calling thread (which becomes the loop's thread); tasks not yet due stay queued.
    public void runTasks() {
        runningThread = Thread.currentThread();
        while (true) {
            List<R> due = new ArrayList<>();
            synchronized (pending) {
                for (Iterator<R> it = pending.iterator(); it.hasNext(); ) {
                    R task = it.next();
                    if (m_6362_(task)) {
                        due.add(task);
                        it.remove();
                    }
                }
            }
            if (due.isEmpty()) {
                return;
            }
            for (R task : due) {
                runningTask = true;
                try {
                    task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    runningTask = false;
                }
            }
        }
    }
}
