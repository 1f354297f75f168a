/*
 * Shows the transfer summary screen in a dialog fragment: its ui looks up the current view model
 * store owner, gets a TransferSummaryViewModel from that owner's store, and renders the screen
 * with it inside ScreenWithContent.
 */
package transfersummary

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialogs.BaseDialogFragment
import app.ui.screens.ScreenWithContent

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "PARAMETER_NAME_CHANGED_ON_OVERRIDE",
		"DEPRECATION", "DEPRECATED_IDENTITY_EQUALS", "LocalVariableName", "MemberVisibilityCanBePrivate",
		"CanBeVal")
class TransferSummaryFragment : BaseDialogFragment() {

	override val ui: @Composable () -> Unit = {

		val owner = checkNotNull(LocalViewModelStoreOwner.current) {
			"No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
		}

		// The factory and its default arguments depend on the kind of store owner
		val viewModel: TransferSummaryViewModel = when {
			// Back stack entries pass their own arguments as the view model factory's defaults.
			owner is androidx.navigation.NavBackStackEntry -> viewModel(
					viewModelStoreOwner = owner,
					factory = yu.b_2.a_2.a(owner, owner.arguments, owner.defaultViewModelProviderFactory)
			)
			// Activities pass their intent extras, which may be null.
			owner is ComponentActivity -> viewModel(
					viewModelStoreOwner = owner,
					factory = yu.b_2.a_2.a(owner, owner.intent.extras, owner.defaultViewModelProviderFactory)
			)
			// Other owners must offer saved state and a default factory; the arguments then come
			// from the fragment returned below, or are null when it returns none.
			owner is androidx.savedstate.SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> {
				val fragment = xu.a_2.a(owner, currentComposer)
				viewModel(
						viewModelStoreOwner = owner,
						factory = yu.b_2.a_2.a(owner, fragment?.arguments, owner.defaultViewModelProviderFactory)
				)
			}
			else -> viewModel()
		}

		ScreenWithContent(this, viewModel) {
			TransferSummaryScreen(viewModel)
		}
	}

	interface ParamsFactory {
		fun create(params: TransferSummaryParams): TransferSummaryFragment
	}
}
