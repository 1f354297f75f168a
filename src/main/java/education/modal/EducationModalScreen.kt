/*
 * Shows a single education modal as a dialog fragment whose Compose UI finds the nearest
 * ViewModelStoreOwner, builds SingleEducationModalViewModel with default arguments taken from that
 * owner, and renders the collected state as a bottom sheet. Each button handler runs an action
 * from the view model's params and then dismisses this fragment, while the toggle handler only
 * forwards the checked value. Only the dismiss handler is remembered across recompositions; the
 * other handlers are recreated each time.
 */
package education.modal

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.dialogs.BaseDialogFragment
import di.compose.findFragment
import di.viewmodel.DefaultArgsViewModelFactory
import onekey.compose.controls.SingleEducationModalParams

/**
 * Keeps a no-argument constructor so the fragment can be recreated; its input arrives only through
 * its arguments.
 */
class EducationModalScreen() : BaseDialogFragment() {
    /**
     * ScreenFactory is responsible for creating an instance of Screen.
     */
    interface ScreenFactory {
        /**
         * Creates an [EducationModalScreen] for the given [SingleEducationModalParams].
         */
        fun create(params: SingleEducationModalParams): EducationModalScreen
    }

    /**
     * Throws if the composition provides no ViewModelStoreOwner.
     */
    override val ui: @Composable () -> Unit = {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Resolves the view model from the nearest owner, using the activity extras
        // or the hosting fragment's arguments as default arguments.
        val viewModel: SingleEducationModalViewModel = when {
            // A navigation back stack entry supplies its own arguments as the default arguments
            // for the view model.
            owner is androidx.navigation.NavBackStackEntry -> viewModel(SingleEducationModalViewModel::class.java, owner,
                factory = DefaultArgsViewModelFactory.create(owner, owner.arguments, owner.defaultViewModelProviderFactory), extras = owner.defaultViewModelCreationExtras)
            // An activity owner passes the extras of its launching intent.
            owner is ComponentActivity -> {
                val factory = DefaultArgsViewModelFactory.create(
                    owner,
                    owner.intent.extras,
                    owner.defaultViewModelProviderFactory
                )
                viewModel(
                    SingleEducationModalViewModel::class.java,
                    owner,
                    factory = factory,
                    extras = owner.defaultViewModelCreationExtras
                )
            }
            // Back stack entries and activities also pass these checks, so their branches must
            // come first; here the hosting fragment's arguments are used, or none if no fragment
            // is found.
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> {
                val fragment = findFragment(owner)
                val factory = DefaultArgsViewModelFactory.create(
                    owner,
                    fragment?.arguments,
                    owner.defaultViewModelProviderFactory
                )
                viewModel(
                    SingleEducationModalViewModel::class.java,
                    owner,
                    factory = factory,
                    extras = owner.defaultViewModelCreationExtras
                )
            }
            else -> {
                // This fallback uses no default-arguments factory, and its creation extras fall
                // back to empty when the owner has no default factory.
                val currentOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                viewModel(
                    SingleEducationModalViewModel::class.java,
                    currentOwner,
                    extras = (currentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                )
            }
        }
        val state by viewModel.state.collectAsState()
        showBottomSheet(
            state = state,
            onDoNotShowMeAgainCheckedChange = ToggleChangeHandler(viewModel),
            onPrimaryButtonClicked = PrimaryActionHandler(viewModel, this),
            onSecondaryButtonClicked = SecondaryActionHandler(viewModel, this),
            onTeritaryButtonClicked = TertiaryActionHandler(viewModel, this),
            onCancelButtonClicked = QuaternaryActionHandler(viewModel, this),
            onDismiss = remember(this) { DismissHandler(this) }
        )
    }
}
