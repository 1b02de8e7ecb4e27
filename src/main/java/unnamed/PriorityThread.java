/*
 * Thread whose run behaviour depends on the constructor used: name-only gives mode 0, Runnable
 * gives mode 1, group-and-name gives mode 2. Mode 0 loops taking entries from TaskQueue.awaitNext
 * under ThreadPool.lock and firing onTimeout on each outside the lock. It ends when the returned
 * entry is ThreadPool.head. Mode 1 runs the Runnable at niceness 9; mode 2 parks at niceness 19
 * until interrupted.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class PriorityThread extends Thread {
    // 0: timeout watcher, 1: low-priority runnable, 2: idle parked thread
    public final int mode;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.mode = 1;
    }

    public PriorityThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
        this.mode = 2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                while (true) {
                    try {
                        while (true) {
                            ReentrantLock lock = ThreadPool.lock;
                            lock.lock();
                            ThreadPool next;
                            try {
                                next = TaskQueue.awaitNext();
                                // Reaching the head clears ThreadPool.head before returning, while
                                // the lock is still held.
                                if (next == ThreadPool.head) {
                                    ThreadPool.head = null;
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }
                            // onTimeout runs after unlock so callbacks never hold the pool lock; a
                            // null result just loops.
                            if (next != null) {
                                next.onTimeout();
                            }
                        }
                    } catch (InterruptedException e) {
                        // interrupted: keep watching
                    }
                }
            case 1:
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
            default:
                android.os.Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                        // interrupted: stop waiting
                    }
                }
                return;
        }
    }

    public PriorityThread(String str) {
        super(str);
        this.mode = 0;
    }
}
