/*
 * Stand-in for Firebase Remote Config, which isn't in this build: no remote values are ever
 * fetched, so a string reads as Firebase's default for an unset value, empty.
 */
package remoteconfig

class FirebaseRemoteConfigWrapper {
    suspend fun fetchString(): String = ""
}
