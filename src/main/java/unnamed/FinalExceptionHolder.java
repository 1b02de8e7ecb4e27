/*
 * Wraps a required non-null throwable in a PrioritizedEntry built with Integer.MAX_VALUE.
 */
package unnamed;

public final class FinalExceptionHolder extends PrioritizedEntry {
	public final Throwable exception;

	public FinalExceptionHolder(Throwable finalException) {
		super(Integer.MAX_VALUE);

		Checks.checkNotNull(finalException, "finalException");
		this.exception = finalException;
	}

}
