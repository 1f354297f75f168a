package app.signin

import android.content.SharedPreferences
import auth.Result
import auth.SignInClient

/**
 * Signs in with email and password and keeps the session's access token, which the launcher and
 * every backend request read, with its expiry.
 */
class SignInUseCase(
    private val client: SignInClient,
    private val preferences: SharedPreferences,
) {
    suspend fun execute(email: String, password: String): SignInResult {
        return when (val result = client.signIn(email, password)) {
            is Result.Success -> {
                val token = result.data.accessToken ?: return SignInResult.Error(null)
                preferences.edit().putString(ACCESS_TOKEN, token).putString(EMAIL, email)
                    .apply { result.data.expiresAt?.let { putLong(EXPIRY, it.time) } }.apply()
                SignInResult.Success
            }
            is Result.Failure -> SignInResult.Error(result.message.ifEmpty { null })
        }
    }

    companion object {
        const val ACCESS_TOKEN = "access_token"
        /** The signed-in user's e-mail, which the session store reads. */
        const val EMAIL = "session_email"
        /** When the session's token expires (ms), as the sign-in answered it; the session store reads it. */
        const val EXPIRY = "session_expiry"
    }
}
