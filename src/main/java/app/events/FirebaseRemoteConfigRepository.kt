/*
 * Implements SessionRepository by passing the suspending fetch straight to the Firebase Remote
 * Config wrapper, with no caching or change to the returned string.
 */
package app.events

import remoteconfig.FirebaseRemoteConfigWrapper
import remoteconfig.SessionRepository

class FirebaseRemoteConfigRepository (
    private val firebaseRemoteConfigWrapper: FirebaseRemoteConfigWrapper
) : SessionRepository {
    override suspend fun fetchRemoteString(): String {
        return firebaseRemoteConfigWrapper.fetchString()
    }
}
