/*
 * Repository that forwards upload operations to the image upload API. The chunk upload suspends in
 * the caller's coroutine. The other three calls start async work in the injected scope and hand
 * back the Deferred at once, so callers must await it. Both mapping calls copy Error and Failure
 * results field by field, because the API's typed results cannot be returned as the new element
 * type.
 */
package app.uploads

import okhttp3.MultipartBody
import app.core.Result
import app.coroutines.ToolCoroutineScope
import app.uploads.model.Upload
import app.util.convert.toUploadResult
import images.api.ImageUploadApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import onekey.images.data.core.upload.UploadRequest

internal class UploadsRepositoryImpl(
    private val api: ImageUploadApi,
    private val scope: ToolCoroutineScope
) : UploadsRepository {

  /**
   * Returns the API's result unchanged, with no mapping or scope switch.
   */
  override suspend fun uploadChunk(id: Int, chunk: MultipartBody.Part): Result<Unit> {
    return api.uploadResource(id, chunk)
  }

  /**
   * async starts right away by default, so the delete runs even if nobody awaits the Deferred.
   */
  override fun deleteUpload(upload: Upload): Deferred<Result<Unit>> = with(scope) {
    async { api.deleteResource(upload.id) }
  }

  override fun getAllUploadsFromWeb(paginatedNo: Int): Deferred<Result<List<Upload>>> = with(scope) {
    async {
      // Only Success is reshaped. Records whose deleted flag is true are dropped, while null and
      // false are kept; for example, three records flagged null, false and true give two uploads.
      when (val result = api.fetchResources(paginatedNo)) {
        is Result.Success -> Result.Success(result.data.filter { it.deleted != true }.map { it.toUploadResult() })
        is Result.Error -> Result.Error(
            result.errorCode,
            result.errorMessage,
            result.apiErrorCode
        )
        is Result.Failure -> Result.Failure(result.errorMessage)
      }
    }
  }

  override fun editUpload(id: Long, title: String): Deferred<Result<Upload>> = with(scope) {
    async {
      // The new title goes out wrapped in an UploadRequest, and the updated record that comes back
      // is converted into an Upload.
      when (val result = api.updateResource(id, UploadRequest(title))) {
        is Result.Success -> Result.Success(result.data.toUploadResult())
        is Result.Error -> Result.Error(
            result.errorCode,
            result.errorMessage,
            result.apiErrorCode
        )
        is Result.Failure -> Result.Failure(result.errorMessage)
      }
    }
  }
}
