/*
 * Stand-in for Firebase Remote Config, a service that isn't had here: no remote values are ever
 * fetched, so a string reads as Firebase's default for an unset value, empty.
 */
package remoteconfig

class FirebaseRemoteConfigWrapper {
    suspend fun fetchString(): String = ""
}
