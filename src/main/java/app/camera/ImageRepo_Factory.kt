package app.camera

import dagger.internal.Factory
import L9.a_2
import kotlinx.coroutines.CoroutineScope

/** Builds a new [ImageRepo] on each get(), from the upload service and the scope that its providers give. */
class ImageRepo_Factory(
  private val service: a_2<images.ImageRepo.Service>,
  private val scope: a_2<CoroutineScope>,
) : Factory<ImageRepo> {
  override fun `get`(): ImageRepo = newInstance(service.`get`(), scope.`get`())

  companion object {
    @JvmStatic
    fun create(service: a_2<images.ImageRepo.Service>, scope: a_2<CoroutineScope>): ImageRepo_Factory =
        ImageRepo_Factory(service, scope)

    @JvmStatic
    fun newInstance(service: images.ImageRepo.Service, scope: CoroutineScope): ImageRepo = ImageRepo(service, scope)
  }
}
