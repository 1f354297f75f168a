/*
 * Hosts the inventory item UI in a fragment: the composable body obtains an
 * InventoryItemViewModel, collects its state and hands it to EvnoRelPanel with callbacks that
 * route search, add, back and date selection into the view model. The view model is resolved from
 * whichever ViewModelStoreOwner the composition provides. The injecting factory receives the
 * arguments that suit that owner's kind. A nested factory interface describes building the screen
 * from an item id and a place id.
 */
package app.inventory.ui

import alertdialog.ScreenWithContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.dialogs.BaseComposeFragment
import fragmenthost.findHostFragment
import injection.InjectingViewModelFactory
import kotlinx.coroutines.launch
import navigation.BackStackEntry
import onekey.kits.data.KitFilterOptions

class InventoryItemScreen : BaseComposeFragment() {

    /**
     * State is read through collectAsState, so each new emission recomposes the panel. In the
     * search callback, filterOptions is assigned before search is called, so anything read during
     * the search already sees a KitFilterOptions built from the new query.
     */
    override val ui: @Composable (() -> Unit) = {
        val viewModel = inventoryItemViewModel()
        val state = viewModel.state.collectAsState().value
        ScreenWithContent(this, viewModel) { padding ->
            EvnoRelPanel(
                state,
                onSearch = { query ->
                    viewModel.filterOptions.value = KitFilterOptions(query)
                    viewModel.search { query }
                },
                onAdd = {
                    viewModel.effect(viewModel.actionFactory.add())
                },
                onBack = {
                    viewModel.effect(viewModel.actionFactory.pop)
                },
                onDateSelected = {
                    viewModel.coroutineScope.launch {
                        // Launched in the view model's coroutine scope, so the click handler does
                        // not wait for the reducer to apply the DateSelectedUpdate.
                        viewModel.uiReducer.update(viewModel, DateSelectedUpdate(it))
                    }
                }
            )
        }
    }

    // Uses the injecting factory when the owner can provide saved state, otherwise the default one.
    @Composable
    private fun inventoryItemViewModel(): InventoryItemViewModel {
        // Fails with this message when no owner is in scope, since every branch below needs one.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Branches are tested in order and the first match wins. For example, an owner that is a
        // BackStackEntry and also a SavedStateRegistryOwner uses its own arguments rather than a
        // host fragment's.
        return when {
            // A BackStackEntry supplies its own arguments, default factory and default creation
            // extras.
            viewModelStoreOwner is BackStackEntry -> viewModel(
                InventoryItemViewModel::class.java,
                viewModelStoreOwner,
                factory = InjectingViewModelFactory.create(
                    viewModelStoreOwner,
                    viewModelStoreOwner.arguments,
                    viewModelStoreOwner.defaultViewModelProviderFactory
                ),
                extras = viewModelStoreOwner.defaultViewModelCreationExtras
            )
            viewModelStoreOwner is ComponentActivity -> {
                // For an activity, the arguments are the launching intent's extras, which can be
                // null.
                val extras = viewModelStoreOwner.intent.extras
                val factory = InjectingViewModelFactory.create(
                    viewModelStoreOwner,
                    extras,
                    viewModelStoreOwner.defaultViewModelProviderFactory
                )
                viewModel(
                    InventoryItemViewModel::class.java,
                    viewModelStoreOwner,
                    factory = factory,
                    extras = viewModelStoreOwner.defaultViewModelCreationExtras
                )
            }
            // Any other owner with saved state and a default factory takes its arguments from
            // findHostFragment. When no host fragment is found, the factory gets null arguments.
            viewModelStoreOwner is SavedStateRegistryOwner &&
                viewModelStoreOwner is HasDefaultViewModelProviderFactory -> {
                val arguments = findHostFragment(viewModelStoreOwner)?.arguments
                val factory = InjectingViewModelFactory.create(
                    viewModelStoreOwner,
                    arguments,
                    viewModelStoreOwner.defaultViewModelProviderFactory
                )
                viewModel(
                    InventoryItemViewModel::class.java,
                    viewModelStoreOwner,
                    factory = factory,
                    extras = viewModelStoreOwner.defaultViewModelCreationExtras
                )
            }
            else -> {
                // This is the fallback with no injecting factory: a null factory leaves the choice
                // of provider to viewModel. The extras are the owner's defaults when it offers
                // them, otherwise CreationExtras.Empty.
                val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                viewModel(
                    InventoryItemViewModel::class.java,
                    owner,
                    factory = null,
                    extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                )
            }
        }
    }

    /**
     * Builds a screen for one inventory item at one place. InventoryItemScreenFactoryImpl stores
     * both ids in the fragment arguments.
     */
    interface InventoryItemScreenFactory {
        fun create(inventoryItemId: Int, inventoryItemPlaceId: Int): InventoryItemScreen
    }
}
