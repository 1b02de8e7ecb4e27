package unnamed;

/**
 * An interface for a callback to be notified of the processing result.
 */
public interface ResultCallback3
{
    /**
     * Notifies that the data has been successfully received.
     *
     * @param data Result data of the operation.
     */
    void handleResult(Object data);

    /**
     * Notifies that an error occurred during the operation.
     *
     * @param e The exception that occurred.
     */
    void handleError(Exception e);
}
