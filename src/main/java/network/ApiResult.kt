package network

/** A backend call's answer. */
sealed interface ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>
}
