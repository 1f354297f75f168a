package color

import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** Error texts for the backend's answers. */
object ColorResolver {
    /** The message that the answer carries, or a general one when it carries none. */
    fun resolveErrorMessage(apiErrorCode: Int?, errorMessage: String, resourceProvider: ResourceProvider): String =
        errorMessage.ifBlank { resourceProvider.getString(R.string.onekey_error_create_kit) }
}
