/*
 * Shares one RandomAccessFile among sink and source handles opened from it and decides when the
 * file itself may be closed. A ReentrantLock guards the closed flag and the count of opened
 * handles, while the calls on the file run inside synchronized blocks on this object. Opening a
 * handle raises the count and fails once the object is closed, and close sets the flag but closes
 * the file at once only when the count is zero. Checked IOExceptions from close and flush pass
 * through sneakyThrow unchanged, so neither method needs a throws clause.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedRandomAccessFile implements Closeable {
    /**
     * Fixed at construction; when false, openWriter and flush throw IllegalStateException.
     */
    public final boolean writable;
    public final RandomAccessFile file;
    public final ReentrantLock lock;
    public boolean closed;
    /**
     * Raised by each openWriter and openAt call, and read under the lock when close decides
     * whether to close the file.
     */
    public int openCount;

    public LockedRandomAccessFile(boolean writable, RandomAccessFile randomAccessFile) {
        this.writable = writable;
        this.lock = new ReentrantLock();
        this.file = randomAccessFile;
    }

    public static FileHandleSink openWriter(LockedRandomAccessFile raf) {
        // Checked before taking the lock, so a read-only file fails with the read-only message
        // even if it is also closed.
        if (!raf.writable) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock reentrantLock = raf.lock;
        reentrantLock.lock();
        try {
            if (raf.closed) {
                throw new IllegalStateException("closed");
            }
            raf.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        // The sink is created after the lock is released, and the count already includes it by
        // then.
        return new FileHandleSink(raf);
    }

    public final FileHandleSource openAt(long position) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        // position is passed straight to the new source.
        return new FileHandleSource(this, position);
    }

    @Override
    public final void close() {
        try {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            int count;
            try {
                if (this.closed) {
                    // A second close returns without touching the file, so close can be called any
                    // number of times.
                    return;
                }
                this.closed = true;
                count = this.openCount;
            } finally {
                reentrantLock.unlock();
            }
            // The file stays open while handles opened from it are still in use.
            if (count != 0) {
                return;
            }
            synchronized (this) {
                this.file.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void flush() {
        try {
            if (!this.writable) {
                throw new IllegalStateException("file handle is read-only");
            }
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                if (this.closed) {
                    throw new IllegalStateException("closed");
                }
            } finally {
                reentrantLock.unlock();
            }
            synchronized (this) {
                // sync forces buffered writes out to the storage device, and it runs after the
                // closed check has released the lock.
                this.file.getFD().sync();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            // length is read under the object monitor, so it does not interleave with the close
            // and sync calls above, which use the same monitor.
            return this.file.length();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is, and
        // the RuntimeException return type lets callers write throw sneakyThrow(...) to end a
        // method.
        throw (T) thrown;
    }
}
