/*
 * An exception type that only carries a message, which it hands to BaseMessageException.
 */
package unnamed;

public final class MessageException extends BaseMessageException {
    public MessageException(String message) {
        super(message);
    }
}
