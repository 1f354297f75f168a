/*
 * Dialog composable whose ui resolves a ScreenViewModel from the current ViewModelStoreOwner and
 * passes it to ScreenWithContent, which renders screen with it. The owner lookup mirrors the
 * default parameter of screen, and passing the resolved instance explicitly means the content
 * reuses it instead of resolving its own.
 */
package app.screen2

import alertdialog.ScreenWithContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.SavedStateRegistryOwner
import app.dialogs.DialogComposable
import fragments.findFragment
import injection.ViewModelFactory

class ScreenComposable : DialogComposable() {
    override val ui: @Composable () -> Unit = {
        val viewModel = run {
            // Throws IllegalStateException when no owner is provided to the composition.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // The factory gets the activity extras or the fragment arguments as default arguments
            when {
                // Passing the owner scopes the view model to that store, so each back-stack entry
                // keeps its own instance.
                owner is NavBackStackEntry -> viewModel<ScreenViewModel>(
                    owner,
                    factory = ViewModelFactory.create(owner, owner.arguments, owner.defaultViewModelProviderFactory),
                )
                // An activity also passes the later SavedStateRegistryOwner test, so this check
                // must come first to use the intent extras rather than a fragment lookup.
                owner is ComponentActivity -> viewModel<ScreenViewModel>(
                    owner,
                    factory = ViewModelFactory.create(owner, owner.intent.extras, owner.defaultViewModelProviderFactory),
                )
                // For other saved-state owners the arguments come from findFragment and are null
                // when it finds no fragment.
                owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> viewModel<ScreenViewModel>(
                    owner,
                    factory = ViewModelFactory.create(owner, findFragment(owner)?.arguments, owner.defaultViewModelProviderFactory),
                )
                else -> viewModel<ScreenViewModel>()
            }
        }
        ScreenWithContent(this, viewModel) {
            screen(viewModel)
        }
    }
}
