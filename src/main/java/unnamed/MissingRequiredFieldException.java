/*
 * Unchecked exception with a fixed message, thrown when a message lacks required fields that
 * cannot be named.
 */
package unnamed;

public final class MissingRequiredFieldException extends RuntimeException {
    public MissingRequiredFieldException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
