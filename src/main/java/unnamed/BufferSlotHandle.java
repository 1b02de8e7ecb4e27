/*
 * Lets a waiter take its own queued item back out of a shared ring buffer. The slot is cleared
 * under the buffer's lock, and then the tail is trimmed.
 */
package unnamed;

public final class BufferSlotHandle implements Disposable {

    public final EventFlow buffer;

    public final long index;

    public final Object item;

    public final CancellableContinuation owner;

    public BufferSlotHandle(EventFlow eventFlow, long index, Object obj, CancellableContinuation cancellableContinuation) {
        this.buffer = eventFlow;
        this.index = index;
        this.item = obj;
        this.owner = cancellableContinuation;
    }

    @Override
    public final void dispose() {
        EventFlow eventFlow = this.buffer;
        synchronized (eventFlow) {
            // Indices below the head were already consumed, so there is nothing left to clear.
            if (this.index >= eventFlow.getHead()) {
                Object[] objArr = eventFlow.slots;
                Checks.checkNotNull(objArr);
                int mask = objArr.length - 1;
                long position = this.index;
                // The slot is the position masked by length minus one, which depends on the length
                // being a power of two. A slot that now holds another item is left alone.
                if (objArr[mask & ((int) position)] != this) {
                    return;
                }
                FlowBuffers.setAt(objArr, position, FlowBuffers.EMPTY);
                eventFlow.cleanupTail();
            }
        }
    }
}
