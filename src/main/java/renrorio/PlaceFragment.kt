/*
 * Shows a dialog fragment whose Compose content obtains a StartOrderViewModel and hands it to
 * RenroRioScreen inside ScreenWithContent. The view model is looked up from the
 * ViewModelStoreOwner in the composition, with a factory given launch arguments taken from
 * wherever that owner keeps them. The nested Factory interface is how callers create the fragment
 * with a place id and a transfer flag.
 */
package renrorio

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import alertdialog.ScreenWithContent
import app.dialogs.BaseDialogFragment
import app.fragment.findFragment
import app.viewmodel.ArgumentsViewModelFactory

/**
 * A dialog whose Compose UI shows RenroRioScreen, backed by a StartOrderViewModel.
 */
class PlaceFragment : BaseDialogFragment() {

    /**
     * Runs on every composition; viewModel returns the instance already stored in the owner, so
     * recomposition keeps one StartOrderViewModel per owner, and a missing owner fails with
     * IllegalStateException.
     */
    override val ui: @Composable () -> Unit = {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The view model factory gets the owner's launch arguments as default arguments.
        val placeViewModel: StartOrderViewModel = when {
            // Branch order matters: a NavBackStackEntry and a ComponentActivity are also
            // SavedStateRegistryOwner and HasDefaultViewModelProviderFactory, so testing them
            // first makes their own arguments or intent extras win over the fragment lookup below.
            owner is androidx.navigation.NavBackStackEntry -> viewModel(
                StartOrderViewModel::class.java,
                owner,
                factory = ArgumentsViewModelFactory.create(
                    owner,
                    owner.arguments,
                    owner.defaultViewModelProviderFactory,
                ),
            )
            // An activity's launch arguments are the extras of its starting intent, which may be
            // null.
            owner is ComponentActivity -> viewModel(
                StartOrderViewModel::class.java,
                owner,
                factory = ArgumentsViewModelFactory.create(
                    owner,
                    owner.intent.extras,
                    owner.defaultViewModelProviderFactory,
                ),
            )
            // Other owners get their arguments from findFragment, and null is passed when it finds
            // none; owners matching no branch fall back to viewModel() with no arguments factory
            // at all.
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> viewModel(
                StartOrderViewModel::class.java,
                owner,
                factory = ArgumentsViewModelFactory.create(
                    owner,
                    findFragment(owner)?.arguments,
                    owner.defaultViewModelProviderFactory,
                ),
            )
            else -> viewModel<StartOrderViewModel>()
        }
        ScreenWithContent(this@PlaceFragment, placeViewModel) {
            RenroRioScreen(placeViewModel)
        }
    }

    /**
     * Implemented by FragmentFactoryImpl, which stores both values in the fragment's arguments
     * under their parameter names.
     */
    interface Factory {
        fun create(
            placeId: Int,
            transferFromEnabled: Boolean,
        ): PlaceFragment
    }
}
