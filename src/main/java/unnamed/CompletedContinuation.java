/*
 * Holds the outcome of a resumed continuation together with the cancel handler, cancellation
 * callback, idempotency token and cancellation cause that travel with it. It has value semantics:
 * equals and hashCode compare all five fields, and copy builds a new instance that replaces only
 * the fields its mask selects.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancelHandler;

import kotlin.jvm.internal.Intrinsics;
public final class CompletedContinuation
{
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function1 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Flag 2 in mask ignores the cancelHandler argument and keeps the existing one, and flag 16
     * does the same for cancelCause. result, onCancellation and idempotentResume are always
     * carried over. For example, mask 2 with a new cause replaces only the cause.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, CancelHandler cancelHandler, Throwable cancelCause, int mask) {
        Object result = completedContinuation.result;
        if ((mask & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        CancelHandler cancelHandler2 = cancelHandler;
        Function1 onCancellation = completedContinuation.onCancellation;
        Object idempotentResume = completedContinuation.idempotentResume;
        if ((mask & 16) != 0) {
            cancelCause = completedContinuation.cancelCause;
        }
        return new CompletedContinuation(result, cancelHandler2, onCancellation, idempotentResume, cancelCause);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        CompletedContinuation completedContinuation;
        return this == obj || ((obj instanceof CompletedContinuation) && Intrinsics.areEqual(this.result, (completedContinuation = (CompletedContinuation) obj).result) && Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int resultHash;
        int handlerHash;
        Object obj = this.result;
        int cancellationHash = 0;
        if (obj != null) {
            resultHash = obj.hashCode();
        } else {
            resultHash = 0;
        }
        // Folds all five fields with multiplier 31, counting null as zero, so equal instances
        // always hash alike.
        int hash = resultHash * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        if (cancelHandler != null) {
            handlerHash = cancelHandler.hashCode();
        } else {
            handlerHash = 0;
        }
        int hash2 = (hash + handlerHash) * 31;
        Function1 onCancellation = this.onCancellation;
        if (onCancellation != null) {
            cancellationHash = onCancellation.hashCode();
        }
        int hash3 = (hash2 + cancellationHash) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode = (hash3 + (obj2 != null ? obj2.hashCode() : 0)) * 31;
        Throwable th = this.cancelCause;
        return hashCode + (th != null ? th.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    /**
     * Flags 2, 4 and 16 in mask replace cancelHandler, onCancellation and cancelCause with null,
     * and idempotentResume is always null. For example, mask 6 keeps only the result and the given
     * cause.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Throwable cancelCause, int mask) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 16) != 0 ? null : cancelCause);
    }
}
