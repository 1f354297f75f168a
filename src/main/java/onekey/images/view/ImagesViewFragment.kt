/*
 * Fragment that hosts the image screen. Its ui obtains an ImagesViewModel from the current view
 * model store owner and renders ImagesView inside ScreenWithContent. Factory is the contract
 * callers use to build it with a photo URL and a top bar title.
 */
package onekey.images.view

import alertdialog.ScreenWithContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.dialogs.BaseComposeFragment
import fragment.findFragment
import viewmodel.InjectingViewModelFactory

class ImagesViewFragment : BaseComposeFragment() {
  interface Factory {
    fun create(photoUrl: String?, topBarTitle: String): ImagesViewFragment
  }

  override val ui: @Composable () -> Unit = {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
      "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model factory gets its default arguments from the owning activity's intent or the owning fragment
    val viewModel: ImagesViewModel = when {
      // When the owner is an activity, the extras of its launching intent become the default
      // arguments of the injecting factory.
      owner is ComponentActivity -> viewModel(
        viewModelStoreOwner = owner,
        factory = InjectingViewModelFactory.create(
          owner,
          owner.intent.extras,
          owner.defaultViewModelProviderFactory,
        ),
      )
      // Other owners that have saved state and a default factory get the arguments of the fragment
      // found for them, if any. Owners that are neither fall back to the plain viewModel() call
      // with the default factory.
      owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> viewModel(
        viewModelStoreOwner = owner,
        factory = InjectingViewModelFactory.create(
          owner,
          findFragment(owner)?.arguments,
          owner.defaultViewModelProviderFactory,
        ),
      )
      else -> viewModel()
    }

    ScreenWithContent(this, viewModel) {
      ImagesView(viewModel = viewModel)
    }
  }
}
