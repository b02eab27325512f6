/*
 * Holds one process-wide token; @Volatile makes each write visible to every request thread.
 */
package app.api

/** Bearer token sent with every backend request; empty while there is no session. */
object AuthToken {
    @Volatile
    var token: String = ""
}
