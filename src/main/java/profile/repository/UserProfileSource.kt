package profile.repository

import app.core.Result
import auth.SignInService
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * The signed-out user's account at the sign-in service: asks it to send a password-reset e-mail.
 */
class UserProfileSource(private val service: SignInService, private val scope: CoroutineScope) {

    fun deleteAccountAsync(email: String): Deferred<Result<Unit>> = scope.async {
        try {
            val response = service.changePassword(mapOf("email" to email))
            if (response.isSuccessful) Result.Success(Unit) else Result.Failure(response.message(), response.code())
        } catch (e: IOException) {
            Result.Failure(e.message ?: e.javaClass.simpleName)
        }
    }
}
