/*
 * Receives the in-app message reader's open, close and open-error callbacks. It holds a MessageApi
 * listener and a type that selects a branch in each callback. In both branches every callback only
 * calls getClass on the listener, so a null listener makes any callback throw
 * NullPointerException.
 */
package unnamed;

import com.galvevo.sdk.inappmessage.InAppMessageScreenActions;

public final class ReaderActionsListener implements InAppMessageScreenActions {
    public final MessageApi listener;
    public final int type;

    /**
     * Type 0 selects the first branch of each callback; any other value selects the default
     * branch.
     */
    public ReaderActionsListener(MessageApi listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void readerIsClosed() {
        switch (type) {
            case 0:
                listener.getClass();
                break;
            default:
                listener.getClass();
                break;
        }
    }

    @Override
    public void readerIsOpened() {
        switch (type) {
            case 0:
                listener.getClass();
                break;
            default:
                listener.getClass();
                break;
        }
    }

    @Override
    public void readerOpenError(String message) {
        switch (type) {
            case 0:
                listener.getClass();
                break;
            default:
                listener.getClass();
                break;
        }
    }
}
