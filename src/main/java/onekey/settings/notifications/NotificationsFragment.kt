/*
 * Shows the notifications settings screen as a dialog fragment, with a Compose UI driven by a
 * NotificationsViewModel that is created lazily on first access. Both the back press and the first
 * option send the view model's finish navigation effect. A TradesSelector result, registered
 * through collectOnce, is turned into new view model state.
 */
package onekey.settings.notifications

import alertdialog.ScreenWithOptions
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.ui.components.BackHandler
import dialogs.BaseDialogFragment
import dispatchers.mainDispatcher
import settings.notifications.ui.NotificationsScreen
import settings.notifications.ui.NotificationsViewModel
import onekey.settings.notifications.NotificationsNavigation.NotificationsResults
import resources.stringResource
import app.results.Results
import scopes.LifecycleBoundScope
import ui.screen.AcceptsResult
import viewmodels.ArgumentsViewModelFactory

class NotificationsFragment(
    override val results: Results
) : BaseDialogFragment(), AcceptsResult<NotificationsResults<*>> {

    interface Factory {
        fun create(): NotificationsFragment
    }

    /**
     * Bound to this fragment's lifecycle and runs on the immediate main dispatcher.
     */
    override val coroutineScope: LifecycleBoundScope =
        LifecycleBoundScope(lifecycle, mainDispatcher().immediate)

    // Resolved from this fragment's own store, with a factory that also gets the fragment arguments.
    private val viewModel: NotificationsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val factory = ArgumentsViewModelFactory(this, arguments, defaultViewModelProviderFactory)
        ViewModelProvider(viewModelStore, factory).get(NotificationsViewModel::class.java)
    }

    /**
     * Back and the first option do the same thing, so both exits go through the view model's
     * finish effect.
     */
    override val ui: @Composable () -> Unit = {
        BackHandler { viewModel.effect(viewModel.navigation.finish) }

        ScreenWithOptions(
            fragment = this@NotificationsFragment,
            viewModel = viewModel,
            topTitle = stringResource(R.string.notification),
            firstOptionClicked = { viewModel.effect(viewModel.navigation.finish) },
            content = {
                NotificationsScreen(viewModel)
            }
        )
    }

    init {
        collectResults {
            // When a TradesSelector result arrives, builds a new state from the returned trades
            // and pushes it into the view model.
            collectOnce(NotificationsResults.TradesSelector) { trades ->
                viewModel.stateWithTrades(
                    trades = trades
                ).also { state ->
                    viewModel.updateState(state)
                }
            }
        }
    }
}
