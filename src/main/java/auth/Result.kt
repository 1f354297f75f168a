/*
 * Models an outcome: success carrying credentials, or failure carrying a message.
 */
package auth

sealed class Result<out T> {
    data class Success<T>(val data: WebAuth0Credentials) : Result<T>()
    data class Failure(val message: String) : Result<Nothing>()
}
