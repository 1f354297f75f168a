/*
 * Maps status codes 400, 404 and 409 to resource messages; any other code passes the given message
 * through, which may be null.
 */
package app.nortalia

import com.ralvalia.onekey.core.util.resources.ResourceProvider

fun requestStatusConverter(provider: ResourceProvider, code: Int, message: String?): String? =
    when (code) {
        400 -> provider.getString(R.string.no_product_found)
        404 -> provider.getString(R.string.already_associated_error)
        409 -> provider.getString(R.string.someone_already_owns)
        else -> message
    }
