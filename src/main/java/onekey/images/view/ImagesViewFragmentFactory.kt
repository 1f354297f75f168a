/*
 * Creates the image fragment with an arguments bundle holding PhotoUrl and TopBarTitle, the same
 * keys that ImagesViewModelFactory reads; a null URL is stored as an empty string.
 */
package onekey.images.view

import androidx.core.os.bundleOf

class ImagesViewFragmentFactory : ImagesViewFragment.Factory {
  private val provider: ImagesViewFragmentProvider = ImagesViewFragmentProvider

  override fun create(photoUrl: String?, topBarTitle: String): ImagesViewFragment {
    val bundle = bundleOf(
      "PhotoUrl" to photoUrl.orEmpty(),
      "TopBarTitle" to topBarTitle,
    )

    return provider.get().apply {
      arguments = bundle
    }
  }
}
