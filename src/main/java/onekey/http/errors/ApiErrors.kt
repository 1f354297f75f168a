package onekey.http.errors

import logging.Logger
import onekey.http.util.ApiError

/**
 * Returns the absolute URL of a Call as a String
 *
 * @receiver Call to extract url from
 * @return String representation of the absolute URL
 */
fun <T> retrofit2.Call<T>.requestUrl(): String {
    return request().a.i
}

/**
 * Logs that an error body could not be deserialized and wraps the raw
 * body in an [ApiError]. Returns null if the raw body is blank.
 *
 * @param rawErrorBodyJson Raw JSON string that could not be deserialized.
 * @param exception The raised [Exception] from the failed deserialization.
 * @return [ApiError] holding the raw error body, or null if it is blank.
 */
fun parseErrorBody(
    rawErrorBodyJson: String,
    exception: Exception
): ApiError? {
    val logger = Logger("HttpResultCallAdapter")
    // The message is built only when level 5 is loggable, so a large raw body is not formatted
    // into a string otherwise.
    if (logger.isLoggable(5, null)) {
        logger.log(
            5,
            null,
            "Could not deserialize error response from body:\n\"$rawErrorBodyJson\"",
            exception
        )
    }
    // A blank body, empty or only whitespace, gives null rather than an ApiError with no content.
    return if (rawErrorBodyJson.isNotBlank()) {
        ApiError(rawErrorBodyJson, null)
    } else null
}
