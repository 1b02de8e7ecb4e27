package unnamed

/** Pigeon host API BannerPlaceManagerHostApi; BannerPlaceHostApi registers a BannerPlaceCallHandler per method. */
interface BannerPlaceHostApiContract
