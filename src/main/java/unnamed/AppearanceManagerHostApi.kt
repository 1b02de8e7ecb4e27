package unnamed

/** Pigeon host API of the stories' appearance settings; AppearancePlugin registers a ChannelHandler per method. */
interface AppearanceManagerHostApi
