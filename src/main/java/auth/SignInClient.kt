package auth

import java.io.IOException
import java.util.Date
import org.json.JSONObject
import retrofit2.Response

/**
 * Signs in and up with email and password at the sign-in service, and turns its answers into
 * credentials, or into a failure with the service's own description.
 */
class SignInClient(private val service: SignInService) {

    suspend fun signIn(email: String, password: String): Result<WebAuth0Credentials> = call(email) {
        service.token(mapOf("grant_type" to "password", "username" to email, "password" to password))
    }

    /**
     * The credentials of a sign-up hold the user's name alone: signing in gives the tokens.
     */
    suspend fun signUp(email: String, password: String, metadata: Map<String, String?>?): Result<Unit> = call(email) {
        service.signUp(mapOf("email" to email, "password" to password, "user_metadata" to metadata))
    }

    private suspend fun <T> call(email: String, request: suspend () -> Response<Map<String, Any?>>): Result<T> {
        val response = try {
            request()
        } catch (e: IOException) {
            return Result.Failure(e.message ?: e.javaClass.simpleName)
        }
        if (!response.isSuccessful) {
            val error = response.errorBody()?.string()?.let { runCatching { JSONObject(it) }.getOrNull() }
            return Result.Failure(error?.optString("error_description").orEmpty().ifEmpty { response.message() })
        }
        val body = response.body().orEmpty()
        val expiresIn = (body["expires_in"] as? Number)?.toLong()
        return Result.Success(
            WebAuth0Credentials(
                accessToken = body["access_token"] as? String,
                tokenType = body["token_type"] as? String,
                idToken = body["id_token"] as? String,
                refreshToken = body["refresh_token"] as? String,
                expiresAt = expiresIn?.let { Date(System.currentTimeMillis() + it * 1000) },
                scope = body["scope"] as? String,
                userId = body["user_id"] as? String,
                username = email,
            )
        )
    }
}
