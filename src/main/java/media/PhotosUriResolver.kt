package media

import android.content.Context
import android.net.Uri
import photos.PhotoUtils

/** The local path of a picture that a photos app hands over by its content address. */
object PhotosUriResolver {
    /** A copy of the picture in the app's cache, or the empty path when it can't be read. */
    fun resolve(context: Context, uri: Uri): String = PhotoUtils(context).resolve(uri.toString()).orEmpty()
}
