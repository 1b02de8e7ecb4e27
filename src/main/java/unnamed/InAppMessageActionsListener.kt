/*
 * Reduces the SDK's screen actions to a single onHide hook for subclasses to implement.
 */
package unnamed

import com.galvevo.sdk.inappmessage.InAppMessageScreenActions

/**
 * The in-app message screen's actions for a show call: closing it calls [onHide]; an error while opening (called
 * during the show) fails the show call with a ChannelException, so Dart gets the error list.
 */
abstract class InAppMessageActionsListener : InAppMessageScreenActions {
    abstract fun onHide()

    /**
     * Opening needs no action here; only closing and errors lead to onHide.
     */
    override fun readerIsOpened() {}

    override fun readerIsClosed() = onHide()

    override fun readerOpenError(message: String?) {
        // onHide runs before the throw, so the hide still happens even though the show call then
        // fails.
        onHide()
        throw ChannelException("in-app-message-error", message, null)
    }
}
