/*
 * Hosts the kit item picker as a Compose dialog fragment. The ui lambda finds the nearest
 * ViewModelStoreOwner and builds KitItemsViewModel through InjectedViewModelFactory, seeded with
 * that owner's arguments: activity intent extras or the located fragment's arguments. It then
 * hands the view model to ScreenWithContent, which shows KitItemsContent. KitItemsScreenCreator is
 * the interface for getting a screen bound to one product summary.
 */
package kititems

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import dialogs.BaseComposeDialogFragment
import factory.InjectedViewModelFactory
import fragments.findFragment
import onekey.addflow.data.ProductSummary
import screen.ScreenWithContent

class KitItemsScreen : BaseComposeDialogFragment() {

    interface KitItemsScreenCreator {

        fun create(product: ProductSummary): KitItemsScreen

    }

    /**
     * checkNotNull throws IllegalStateException with the given message when composition provides
     * no owner.
     */
    override val ui: @Composable () -> Unit = {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Builds the view model with the host's arguments as default state.
        val viewModel: KitItemsViewModel = when {
            // Checked first because a ComponentActivity also implements both owner types tested by
            // the next branch, which would otherwise read fragment arguments instead of intent
            // extras.
            owner is ComponentActivity -> viewModel(
                viewModelStoreOwner = owner,
                factory = InjectedViewModelFactory.create(
                    owner,
                    owner.intent.extras,
                    owner.defaultViewModelProviderFactory
                ),
            )
            // For other owners with saved state, default arguments come from the fragment
            // findFragment locates, or are null when none is found.
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> viewModel(
                viewModelStoreOwner = owner,
                factory = InjectedViewModelFactory.create(
                    owner,
                    findFragment(owner)?.arguments,
                    owner.defaultViewModelProviderFactory
                ),
            )
            else -> viewModel()
        }
        ScreenWithContent(this, viewModel) {
            KitItemsContent(viewModel)
        }
    }

}
