/*
 * Sink that writes a Buffer's bytes into a shared FileHandle, starting at this sink's own running
 * position and seeking before each segment. A write drains the source one head segment at a time
 * and recycles each segment it empties. Close lowers the handle's open-stream count under its
 * lock, and closes the file only when the count reaches zero and the handle owns the file. Write
 * or flush after close throws IllegalStateException.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class FileHandleSink implements Sink {
    public boolean closed;
    public final FileHandle fileHandle;
    public long position;

    public FileHandleSink(FileHandle fileHandle) {
        Checks.checkNotNullParameter(fileHandle, "fileHandle");
        this.fileHandle = fileHandle;
        this.position = 0L;
    }

    @Override
    public final void close() {
        try {
            FileHandle fileHandle = this.fileHandle;
            // Repeat calls return at once, so each sink lowers the open-stream count only once.
            if (this.closed) {
                return;
            }
            this.closed = true;
            ReentrantLock reentrantLock = fileHandle.lock;
            reentrantLock.lock();
            try {
                int remaining = fileHandle.openStreamCount - 1;
                fileHandle.openStreamCount = remaining;
                // Other streams still use the file, so it must stay open.
                if (remaining != 0) {
                    return;
                }
                if (!fileHandle.ownsFile) {
                    return;
                }
            } finally {
                reentrantLock.unlock();
            }
            // The file is closed after the ReentrantLock is released, under the same handle
            // monitor that guards seek and write.
            synchronized (fileHandle) {
                fileHandle.file.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Timeout getTimeout() {
        return Timeout.NONE;
    }

    @Override
    public final void flush() {
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            FileHandle fileHandle = this.fileHandle;
            synchronized (fileHandle) {
                fileHandle.file.getFD().sync();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void write(long byteCount, Buffer source) {
        try {
            Checks.checkNotNullParameter(source, "source");
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            FileHandle fileHandle = this.fileHandle;
            long start = this.position;
            fileHandle.getClass();
            // Checks byteCount against source.size before any byte is written.
            Preconditions2.checkOffsetAndCount(source.size, 0L, byteCount);
            long end = start + byteCount;
            long current = start;
            while (true) {
                if (current >= end) {
                    break;
                }
                Segment segment = source.head;
                Checks.checkNotNull(segment);
                // Each pass writes at most the unread part of the head segment. For example, with
                // 100 bytes left and 60 unread in the head, it writes 60, and the next pass takes
                // the new head.
                int toWrite = (int) Math.min(end - current, segment.limit - segment.pos);
                byte[] data = segment.data;
                int pos = segment.pos;
                synchronized (fileHandle) {
                    Checks.checkNotNullParameter(data, "array");
                    // Seek and write share one monitor so another sink on this handle cannot move
                    // the file pointer between them.
                    fileHandle.file.seek(current);
                    fileHandle.file.write(data, pos, toWrite);
                }
                int newPos = segment.pos + toWrite;
                segment.pos = newPos;
                long written = toWrite;
                current += written;
                source.size -= written;
                if (newPos == segment.limit) {
                    source.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
            }
            // Advances only after the loop ends, so a failure partway leaves the position
            // unchanged even though some bytes may already be in the file.
            this.position += byteCount;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
