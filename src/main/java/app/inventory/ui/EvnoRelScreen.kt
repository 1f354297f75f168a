/*
 * Defines a screen whose UI resolves an EvnoRelViewModel from the current ViewModelStoreOwner,
 * collects its state and renders AlertListContent inside ScreenWithContent. The factory is chosen
 * by the kind of owner, so the injecting factory gets arguments from wherever that owner keeps
 * them. Each emission of the state recomposes the content with the new value.
 */
package app.inventory.ui

import alertdialog.ScreenWithContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel as composeViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.dialogs.BaseScreen
import backstack.BackStackEntry
import fragments.fragmentOf
import injection.InjectingViewModelFactory
import onekey.base.ui.navigation.results.ResultKeyGroup

class EvnoRelScreen : BaseScreen() {

    /**
     * Fails fast with an IllegalStateException when no owner is present in the composition.
     */
    override val ui: @Composable () -> Unit = {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The factory is built from the owner's saved state and its default arguments.
        val viewModel: EvnoRelViewModel = when {
            // The branches are tried in order and the first match wins. A back stack entry
            // supplies its own arguments.
            owner is BackStackEntry -> composeViewModel(
                EvnoRelViewModel::class.java,
                owner,
                factory = InjectingViewModelFactory.create(
                    owner,
                    owner.arguments,
                    owner.defaultViewModelProviderFactory,
                ),
                extras = owner.defaultViewModelCreationExtras,
            )
            // An activity supplies the extras of its launch intent, which may be null.
            owner is ComponentActivity -> {
                val factory = InjectingViewModelFactory.create(
                    owner,
                    owner.intent.extras,
                    owner.defaultViewModelProviderFactory,
                )
                composeViewModel(
                    EvnoRelViewModel::class.java,
                    owner,
                    factory = factory,
                    extras = owner.defaultViewModelCreationExtras,
                )
            }
            // Covers any other owner that has both saved state and a default factory. The
            // arguments come from the fragment that fragmentOf finds, or are null when it finds
            // none.
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> {
                val fragment = fragmentOf(owner)
                val factory = InjectingViewModelFactory.create(
                    owner,
                    fragment?.arguments,
                    owner.defaultViewModelProviderFactory,
                )
                composeViewModel(
                    EvnoRelViewModel::class.java,
                    owner,
                    factory = factory,
                    extras = owner.defaultViewModelCreationExtras,
                )
            }
            else -> {
                val currentOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                // No factory is passed here, so the library's default factory lookup for this
                // owner applies. The extras are empty when the owner offers no defaults.
                composeViewModel(
                    EvnoRelViewModel::class.java,
                    currentOwner,
                    extras = if (currentOwner is HasDefaultViewModelProviderFactory) {
                        currentOwner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    },
                )
            }
        }
        val state = viewModel
            .state
            .collectAsState()
            .value
        ScreenWithContent(
            screen = this,
            viewModel = viewModel,
        ) {
            // The argument of the content lambda is forwarded as the padding.
            AlertListContent(
                state = state,
                viewModel = viewModel,
                padding = it
            )
        }
    }

    /**
     * Builds screens from a result key group and an optional level.
     */
    interface Factory {
        fun create(
            resultKey: ResultKeyGroup<*>,
            level: Int?,
        ): EvnoRelScreen
    }

    /** The [Factory] as the add flow's purchase navigation takes it (its kit screen, opened with the kit id). */
    interface ToolDetailFragmentFactory : Factory

}
