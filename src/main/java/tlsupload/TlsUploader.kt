package tlsupload

import kotlinx.coroutines.CoroutineScope

/** Uploads the tool locations that the app has gathered, with work in its [scope]. */
interface TlsUploader {
    val scope: CoroutineScope

    suspend fun upload()
}
