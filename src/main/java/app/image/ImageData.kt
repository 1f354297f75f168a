package app.image

import android.net.Uri
import android.util.Base64

/**
 * The image that an icon's text names, as an image loader takes it: the bytes of a `data:` URI (base64), else the
 * address of a web, content or file URI; null for a blank text or any other one.
 */
fun String.toImageData(): Any? {
    if (startsWith("data:")) {
        return runCatching { Base64.decode(substringAfter("base64,", ""), Base64.DEFAULT) }.getOrNull()?.takeIf { it.isNotEmpty() }
    }
    val uri = Uri.parse(trim())
    return uri.takeIf { it.scheme in setOf("http", "https", "content", "file", "android.resource") }
}
