package app.camera

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/** Builds a new [ImageRepo] on each get(), from the upload service and the scope that its providers give. */
class ImageRepo_Factory(
  private val service: Provider<images.ImageRepo.Service>,
  private val scope: Provider<CoroutineScope>,
) : Factory<ImageRepo> {
  override fun `get`(): ImageRepo = newInstance(service.`get`(), scope.`get`())

  companion object {
    @JvmStatic
    fun create(service: Provider<images.ImageRepo.Service>, scope: Provider<CoroutineScope>): ImageRepo_Factory =
        ImageRepo_Factory(service, scope)

    @JvmStatic
    fun newInstance(service: images.ImageRepo.Service, scope: CoroutineScope): ImageRepo = ImageRepo(service, scope)
  }
}
