/*
 * Each SDK game event becomes a GameReaderFlutterCall posted through ViewDispatcher, carrying the
 * game's id and title and a kind number: 0 for start, 1 for finish, 2 for close.
 */
package unnamed

import com.galvevo.sdk.externalapi.games.IASGamesExternalAPI

/** The SDK's game reader callback: each event goes to Dart on the main thread through GameReaderFlutterCall. */
class GameReaderApiHolder(@JvmField val flutterApi: GameReaderCallbackApi) : IASGamesExternalAPI.GameReaderCallback {
    /**
     * The three events differ only in this kind number, so it must stay in step with what
     * GameReaderFlutterCall expects.
     */
    override fun startGame(gameId: String, title: String) = ViewDispatcher.post(this, GameReaderFlutterCall(this, GameReaderArgs(gameId, title), 0))

    override fun finishGame(gameId: String, title: String) = ViewDispatcher.post(this, GameReaderFlutterCall(this, GameReaderArgs(gameId, title), 1))

    override fun closeGame(gameId: String, title: String) = ViewDispatcher.post(this, GameReaderFlutterCall(this, GameReaderArgs(gameId, title), 2))
}
