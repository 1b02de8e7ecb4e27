/*
 * The listeners sit in a nested Registry, and each takes the banner, the action and the action's
 * parameters.
 */
package unnamed

/** Hands a banner's event to the listeners registered for banner events. */
class BannerPlaceEventForwarder {
    @JvmField val listenerRegistry = Registry()

    class Registry {
        @JvmField val listeners = ArrayList<(BannerDataDto, String, Map<String, String?>) -> Unit>()
    }
}
