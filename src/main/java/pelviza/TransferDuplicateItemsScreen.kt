/*
 * Shows TransferDuplicateItemsContent inside ScreenWithContent for a
 * TransferDuplicateItemsViewModel that it obtains from the nearest ViewModelStoreOwner. The view
 * model is built through InjectingViewModelFactory, which receives the owner, a Bundle of default
 * arguments picked by the owner's kind, and the owner's own default factory. The order of the type
 * checks decides where those arguments come from.
 */
package pelviza

import alertdialog.ScreenWithContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import dialogs.ComposeScreen
import fragments.findFragment
import navigation.BackStackEntry
import onekey.places.transfer.transferkitduplicateitems.TransferDuplicateItemsParams
import viewmodels.InjectingViewModelFactory

class TransferDuplicateItemsScreen : ComposeScreen() {

    /**
     * Returns the content property, so the same lambda instance serves every read of ui.
     */
    override val ui: @Composable () -> Unit
        get() = content

    /**
     * Implemented by TransferDuplicateItemsScreenFactory, which places the params into the
     * screen's arguments.
     */
    interface Factory {
        fun create(
            params: TransferDuplicateItemsParams,
        ): TransferDuplicateItemsScreen
    }

    /**
     * Composing this without a LocalViewModelStoreOwner throws IllegalStateException from
     * checkNotNull.
     */
    val content: @Composable () -> Unit = {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The activity extras or the fragment arguments are handed to the factory as default arguments.
        val viewModel: TransferDuplicateItemsViewModel = when {
            // Checked first, so a back stack entry uses its own arguments even if it would also
            // match the later owner checks.
            owner is BackStackEntry -> viewModel(
                viewModelStoreOwner = owner,
                factory = InjectingViewModelFactory.create(
                    owner,
                    owner.arguments,
                    owner.defaultViewModelProviderFactory,
                ),
            )
            owner is ComponentActivity -> {
                val factory = InjectingViewModelFactory.create(
                    owner,
                    owner.intent.extras,
                    owner.defaultViewModelProviderFactory,
                )
                viewModel(viewModelStoreOwner = owner, factory = factory)
            }
            // Any owner matching none of these branches falls to viewModel() with its default
            // factory and no injected arguments.
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> {
                // findFragment may return null, in which case the factory gets null as the default
                // arguments.
                val fragment = findFragment(owner)
                val factory = InjectingViewModelFactory.create(
                    owner,
                    fragment?.arguments,
                    owner.defaultViewModelProviderFactory,
                )
                viewModel(viewModelStoreOwner = owner, factory = factory)
            }
            else -> viewModel()
        }
        ScreenWithContent(this@TransferDuplicateItemsScreen, viewModel) {
            // The same view model instance goes to both ScreenWithContent and the content.
            TransferDuplicateItemsContent(viewModel)
        }
    }
}
