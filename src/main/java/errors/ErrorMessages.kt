package errors

import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/**
 * The message of a refused request with this HTTP status code: the backend's own message, or, when
 * it gives none, the unexpected-error text.
 */
fun Int.getErrorMessage(errorMessage: String?, resourceProvider: ResourceProvider): String =
    errorMessage?.takeIf { it.isNotBlank() } ?: resourceProvider.getString(R.string.error_unexpected)
