/*
 * Shows the firmware version screen as a Compose fragment. The UI resolves a DorsaRoViewModel from
 * the nearest ViewModelStoreOwner and hands that owner's arguments to ArgumentsViewModelFactory.
 * It then renders DorsaRoScreen inside ScreenWithOptions with the firmware held in the ViewModel
 * state. The back action sends the navigator's pop as an effect through the ViewModel.
 */
package app.dorsaro

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import dialogs.ComposeFragment
import alertdialog.ScreenWithOptions
import hostfragment.findHostFragment
import viewmodelfactory.ArgumentsViewModelFactory

class DorsaRoFragment : ComposeFragment() {
    override val ui: @Composable () -> Unit = {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Default arguments come from the activity intent or the hosting fragment
        val viewModel: DorsaRoViewModel = when {
            // This branch is checked first because a NavBackStackEntry is also a
            // SavedStateRegistryOwner with a default factory. Placed lower, the entry would fall
            // to the host-fragment branch and lose its own arguments.
            owner is androidx.navigation.NavBackStackEntry -> viewModel(
                viewModelStoreOwner = owner,
                factory = ArgumentsViewModelFactory.create(
                    owner,
                    owner.arguments,
                    owner.defaultViewModelProviderFactory,
                ),
            )
            // ComponentActivity also satisfies the third branch, so this order keeps its intent
            // extras as the argument source.
            owner is ComponentActivity -> viewModel(
                viewModelStoreOwner = owner,
                factory = ArgumentsViewModelFactory.create(
                    owner,
                    owner.intent.extras,
                    owner.defaultViewModelProviderFactory,
                ),
            )
            // Any other saved-state owner takes the arguments of findHostFragment; if no host is
            // found, the arguments are null.
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> viewModel(
                viewModelStoreOwner = owner,
                factory = ArgumentsViewModelFactory.create(
                    owner,
                    findHostFragment(owner)?.arguments,
                    owner.defaultViewModelProviderFactory,
                ),
            )
            else -> viewModel()
        }
        val title = stringResource(id = R.string.firmware_version_label)
        val popBack = { viewModel.effect(viewModel.navigation.pop) }
        ScreenWithOptions(
            viewModel = viewModel,
            title = title,
            onBack = popBack
        ) { paddingValues ->
            DorsaRoScreen(
                padding = paddingValues,
                firmware = viewModel.state.collectAsState().value.dorsaRo,
            )
        }
    }

    /**
     * Builds a DorsaRoFragment for a firmware; FirmwareFragmentCreator stores it under the
     * firmware argument key.
     */
    interface FirmwareFragmentFactory {
        fun create(dorsaRo: DorsaRo): DorsaRoFragment
    }
}
