/*
 * A process-wide slot for the sign-in manager; reading instance before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package unnamed

/** The sign-in manager of the running MainActivity, for the YANDEX_TRY_AUTH handler. */
object YandexAuthHolder {
    lateinit var instance: YandexAuthManager
}
