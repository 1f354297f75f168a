package images

import app.core.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** An uploaded image: the address that a record stores. */
data class UploadedImage(val url: String) {
    /** The image's reference, which an item's request stores: its address. */
    val imageReferenceId: String get() = url

    /** The uploaded image's address. */
    val imageUrl: String? get() = url
}

/** Uploads images to the backend. */
class ImageRepo(private val service: Service, private val scope: CoroutineScope) {

    interface Service {
        @Multipart
        @POST("images")
        suspend fun upload(@Part image: MultipartBody.Part): Result<UploadedImage>
    }

    fun upload(image: MultipartBody.Part): Deferred<Result<UploadedImage>> = scope.async { service.upload(image) }

    /** [upload], under the name that the purchase information calls. */
    fun uploadImage(image: MultipartBody.Part) = upload(image)
}
