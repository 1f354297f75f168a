package remoteconfig

/** The app's remote configuration, as FirebaseRemoteConfigRepository gives it. */
interface SessionRepository {
    suspend fun fetchRemoteString(): String
}
