package common

import app.core.Result

/** A request's outcome as the person detail reads it: its data, the backend's error message, or a failure. */
sealed class Resource<out T> {
    class Success<out T>(val data: T) : Resource<T>()
    class Error(val message: String) : Resource<Nothing>()
    class Failure(val message: String) : Resource<Nothing>()
}

fun <T> Result<T>.toResource(): Resource<T> = when (this) {
    is Result.Success -> Resource.Success(data)
    is Result.Error -> Resource.Error(message)
    is Result.Failure -> Resource.Failure(message)
}

/** A stored image's address as the screens load it: blanks trimmed, null when there is none. */
fun String?.asAWSImageUrl(): String? = core.ImageUrls.normalizeUrl(this)

/** [asAWSImageUrl], as the place edit calls it. */
fun String?.normalizeUrl(): String? = asAWSImageUrl()
