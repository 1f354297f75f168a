/*
 * Builds this dialog's UI by resolving an OptOutViewModel from the composition's
 * ViewModelStoreOwner and passing it to ScreenWithContent, which wraps OptOutContent. The kind of
 * owner decides which default arguments the injecting factory receives: an activity's intent
 * extras or a fragment's arguments.
 */
package app.optout

import alertdialog.ScreenWithContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.dialogs.ComposeDialog
import di.compose.findFragment
import injection.InjectingViewModelFactory
import scopes.ScopedViewModelStoreOwner

class OptOutComposeScreen : ComposeDialog() {
    /**
     * checkNotNull throws an IllegalStateException when no owner is provided, so the screen must
     * be composed inside an owner-providing host.
     */
    override val ui: @Composable () -> Unit = {
        val viewModelStoreOwner: ViewModelStoreOwner =
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        val viewModel: OptOutViewModel = when {
            // This kind of owner always fails
            viewModelStoreOwner is ScopedViewModelStoreOwner -> throw NullPointerException()
            // This branch must come before the next one, because a ComponentActivity also
            // implements SavedStateRegistryOwner and HasDefaultViewModelProviderFactory and would
            // otherwise get fragment arguments instead of its intent extras.
            viewModelStoreOwner is ComponentActivity -> viewModel<OptOutViewModel>(
                viewModelStoreOwner,
                factory = InjectingViewModelFactory.create(
                    viewModelStoreOwner,
                    viewModelStoreOwner.intent.extras,
                    viewModelStoreOwner.defaultViewModelProviderFactory,
                ),
            )
            // When findFragment returns null, the factory receives null arguments; owners that
            // match no branch fall back to viewModel() with its default factory.
            viewModelStoreOwner is SavedStateRegistryOwner &&
                viewModelStoreOwner is HasDefaultViewModelProviderFactory -> viewModel<OptOutViewModel>(
                viewModelStoreOwner,
                factory = InjectingViewModelFactory.create(
                    viewModelStoreOwner,
                    findFragment(viewModelStoreOwner)?.arguments,
                    viewModelStoreOwner.defaultViewModelProviderFactory,
                ),
            )
            else -> viewModel<OptOutViewModel>()
        }
        ScreenWithContent(this, viewModel) {
            // The content and ScreenWithContent get the same view model instance.
            OptOutContent(viewModel)
        }
    }
}
