/*
 * Contract for managing uploads. A chunk upload suspends the caller, while delete, paged fetch and
 * title edit hand back Deferred results.
 */
package app.uploads

import okhttp3.MultipartBody
import app.core.Result
import app.uploads.model.Upload
import kotlinx.coroutines.Deferred

interface UploadsRepository {

  suspend fun uploadChunk(id: Int, chunk: MultipartBody.Part): Result<Unit>
  fun deleteUpload(upload: Upload): Deferred<Result<Unit>>
  fun getAllUploadsFromWeb(paginatedNo: Int): Deferred<Result<List<Upload>>>
  fun editUpload(id: Long, title: String): Deferred<Result<Upload>>
}
