package unnamed

/** The BannerPlaceManagerHostApi commands, in the order of BannerPlaceCallHandler's kinds. */
enum class EventType { LOAD, RELOAD, PRELOAD, SHOW_NEXT, SHOW_PREVIOUS, SHOW_BY_INDEX, PAUSE_AUTOSCROLL, RESUME_AUTOSCROLL }

/** The showByIndex command for one banner place. */
class CarouselIndexEvent(@JvmField val placeId: String, @JvmField val index: Long)
