/*
 * Holds a sign-in's tokens, expiry, scope and user identity; every field is nullable.
 */
package auth

import java.util.Date

data class WebAuth0Credentials(
    val accessToken: String?,
    val tokenType: String?,
    val idToken: String?,
    val refreshToken: String?,
    val expiresAt: Date?,
    val scope: String?,
    val userId: String?,
    val username: String?
)
