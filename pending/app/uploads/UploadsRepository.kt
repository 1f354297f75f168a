package app.uploads

import Bb.y_2
import app.core.Result
import app.uploads.model.Upload
import kotlinx.coroutines.Deferred

/**
 * Only uploadChunk suspends; the other operations start work and return a Deferred to await.
 */
interface UploadsRepository {

  suspend fun uploadChunk(id: Int, chunk: y_2.c_2): Result<Unit>
  fun deleteUpload(upload: Upload): Deferred<Result<Unit>>
  fun getAllUploadsFromWeb(paginatedNo: Int): Deferred<Result<List<Upload>>>
  fun editUpload(id: Long, title: String): Deferred<Result<Upload>>
}
