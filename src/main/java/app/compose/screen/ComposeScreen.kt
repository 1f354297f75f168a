/*
 * Builds the Compose content of a dialog: it picks a RowsViewModel stored in whatever
 * ViewModelStoreOwner the composition provides, then renders ScreenWithContent with ButtonStyle.
 * The owner's type decides where the ViewModel's arguments come from, and those arguments are
 * passed into ArgsViewModelFactory. An owner that matches none of the known types gets a plain
 * viewModel() call with no arguments.
 */
package app.compose.screen

import alertdialog.ScreenWithContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.dialogs.BaseDialog
import fragmentlookup.findFragment
import navigation.BackStackEntry
import viewmodel.ArgsViewModelFactory

class ComposeScreen : BaseDialog() {
    /**
     * checkNotNull stops composition with an IllegalStateException when no owner is in scope. The
     * when branches are tried top to bottom, so an owner that matches several types takes the
     * argument source of the first branch that matches.
     */
    override val ui: @Composable () -> Unit = {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }

        val viewModel: RowsViewModel = when {
            // A navigation back-stack entry supplies its own arguments, which may be null.
            owner is BackStackEntry -> viewModel(
                viewModelStoreOwner = owner,
                factory = ArgsViewModelFactory.create(owner, owner.arguments, owner.defaultViewModelProviderFactory)
            )

            // An activity owner passes its launch intent's extras, which are null when the intent
            // carried none.
            owner is ComponentActivity -> viewModel(
                viewModelStoreOwner = owner,
                factory = ArgsViewModelFactory.create(
                    owner,
                    owner.intent.extras,
                    owner.defaultViewModelProviderFactory
                )
            )

            // Both type checks are needed because the smart cast must expose
            // defaultViewModelProviderFactory and also let the owner itself go into create.
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> {
                // Arguments of the hosting fragment, if any, are handed to the factory
                val fragment = findFragment(owner)

                // When findFragment finds no fragment, the factory receives null arguments.
                viewModel(
                    viewModelStoreOwner = owner,
                    factory = ArgsViewModelFactory.create(
                        owner,
                        fragment?.arguments,
                        owner.defaultViewModelProviderFactory
                    )
                )
            }

            else -> viewModel()
        }

        ScreenWithContent(this, viewModel) {
            // ButtonStyle gets the same ViewModel instance that was chosen above.
            ButtonStyle(viewModel)
        }
    }
}
