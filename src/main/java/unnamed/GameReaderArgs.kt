/*
 * Converts a game's id and title to and from the two-item list that channel messages carry.
 */
package unnamed

/** The game a GameReaderCallbackFlutterApi message is about. */
data class GameReaderArgs(val gameId: String, val title: String) {
    fun toList() = listOf(gameId, title)

    companion object {
        // Index 0 is the id and index 1 the title, matching toList; a shorter list or a non-string
        // item throws.
        fun fromList(l: List<Any?>) = GameReaderArgs(l[0] as String, l[1] as String)
    }
}
