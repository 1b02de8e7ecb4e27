package unnamed

/** The plugin's opener of the stories reader, given to the SDK by setOpenStoriesReader: readers open over the activity. */
class OpenStoriesReader
