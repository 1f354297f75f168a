package images.api

import app.core.Result
import okhttp3.MultipartBody
import onekey.images.data.core.upload.UploadRequest
import onekey.images.data.core.upload.UploadResource
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The items' uploaded files and photos (the uploads repository), in the form of the service records' uploads. */
interface ImageUploadApi {
    /** Uploads a file to the item [id]. */
    @Multipart
    @POST("/accounts/me/images/userItem/upload/{id}")
    suspend fun uploadResource(@Path("id") id: Int, @Part file: MultipartBody.Part): Result<Unit>

    @DELETE("/accounts/me/images/userItem/upload/{uploadId}")
    suspend fun deleteResource(@Path("uploadId") uploadId: Long): Result<Unit>

    /** The account's uploads, a page at a time (from page 1); a page past the last is empty. */
    @GET("/accounts/me/images/userItem/upload")
    suspend fun fetchResources(@Query("page") page: Int): Result<List<UploadResource>>

    @PUT("/accounts/me/images/userItem/upload/{uploadId}")
    suspend fun updateResource(@Path("uploadId") uploadId: Long, @Body request: UploadRequest): Result<UploadResource>
}
