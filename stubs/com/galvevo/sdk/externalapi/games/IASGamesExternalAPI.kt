// Stand-in for the stories SDK's games API (com.galvevo.sdk is not served): opens a game of the content by id (its
// reader draws nothing), and tells the game reader callback when a game starts, finishes and closes.
package com.galvevo.sdk.externalapi.games

import android.content.Context
import com.galvevo.sdk.GalveVoManager

class IASGamesExternalAPI {
    interface GameReaderCallback {
        fun startGame(gameId: String, title: String)
        fun finishGame(gameId: String, title: String)
        fun closeGame(gameId: String, title: String)
    }

    var callback: GameReaderCallback? = null
    private val loaded = HashSet<String>()
    var openGame: String? = null
        private set

    fun preloadGames() {
        loaded += manager().content.games.keys
    }

    fun open(context: Context, gameId: String) {
        val title = manager().content.games[gameId] ?: throw IllegalArgumentException("game $gameId not found")
        close()
        openGame = gameId
        manager().games = this
        callback?.startGame(gameId, title)
    }

    /** The user finishes the open game. */
    fun finish() {
        val gameId = openGame ?: return
        callback?.finishGame(gameId, manager().content.games.getValue(gameId))
        close()
    }

    fun close() {
        val gameId = openGame ?: return
        openGame = null
        callback?.closeGame(gameId, manager().content.games.getValue(gameId))
    }

    private fun manager() = GalveVoManager.getInstance() ?: throw IllegalStateException("SDK instance is not created")
}
