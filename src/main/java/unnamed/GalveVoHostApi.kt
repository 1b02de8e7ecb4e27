package unnamed

/** Pigeon host API IASSingleStoryHostApi; GalveVoPluginHandler registers a SingleStoryMessageHandler per method. */
interface GalveVoHostApi
