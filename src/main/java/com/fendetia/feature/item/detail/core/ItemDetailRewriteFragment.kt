/*
 * Shows an item's detail screen in Compose inside a dialog fragment and feeds navigation results
 * back into it. The init block registers one handler per result type: most launch a suspending
 * view-model call on the view model's scope, while uploads size, service-record count and the
 * tracker results go straight to the last composed state. The ui lambda copies the view model's
 * state into state on each composition and picks one of two layouts from it. Handlers that read
 * state throw if they run before the first composition.
 */
package com.fendetia.feature.item.detail.core

import alertdialog.ScreenWithListContent
import alertdialog.ScreenWithOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.coroutines.LifecycleBoundScope
import app.di.Dependencies
import app.dialogs.BaseDialogFragment
import app.devicedetail.ItemDetailRewriteState
import app.devicedetail.ItemDetailRewriteViewModel
import app.devicedetail.onPersonIdResult
import app.devicedetail.onPlaceIdResult
import app.devicedetail.onPurchaseInfoResult
import app.devicedetail.onStartOrderInformation
import app.devicedetail.onTrackableItemSelected
import app.devicedetail.placesInventoryRepository
import app.results.Results
import app.viewmodel.ArgumentsViewModelFactory
import com.fendetia.feature.item.detail.R
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation.ItemDetailResults
import kotlinx.coroutines.launch
import ui.screen.AcceptsResult

class ItemDetailRewriteFragment(
    override val results: Results,
) : BaseDialogFragment(), AcceptsResult<ItemDetailResults<*>> {

    /**
     * Ties launched work to the fragment's lifecycle, run on the dispatcher from the shared
     * dependencies.
     */
    override val coroutineScope = LifecycleBoundScope(lifecycle, Dependencies.get().dispatcher)

    /**
     * Created lazily on first access; the factory hands the fragment's arguments to the view
     * model.
     */
    internal val viewModel: ItemDetailRewriteViewModel by viewModels {
        ArgumentsViewModelFactory(this, arguments, defaultViewModelProviderFactory)
    }
    /**
     * Assigned only inside ui on each composition, so it holds the last composed value; reading it
     * before the first composition throws UninitializedPropertyAccessException. It is snapshot state,
     * so that the composables that read it from the fragment recompose when it changes.
     */
    var state: ItemDetailRewriteState
        get() = composedState.value ?: throw UninitializedPropertyAccessException("state")
        set(value) { composedState.value = value }
    private val composedState = mutableStateOf<ItemDetailRewriteState?>(null)

    init {
        // Registered at construction, before any view exists; viewModel is only touched once a
        // handler runs.
        collectResults {
            collect(ItemDetailResults.DivisionId) { divisionId ->
                viewModel.coroutineScope.launch { viewModel.placesInventoryRepository(divisionId) }
            }

            collect(ItemDetailResults.PersonId) { personId ->
                viewModel.coroutineScope.launch { viewModel.onPersonIdResult(personId) }
            }

            collect(ItemDetailResults.PlaceId) { placeId ->
                viewModel.coroutineScope.launch { viewModel.onPlaceIdResult(placeId) }
            }

            collect(ItemDetailResults.PurchaseInfoResult) { info ->
                viewModel.coroutineScope.launch { viewModel.onPurchaseInfoResult(info) }
            }

            collect(ItemDetailResults.StartOrderInformation) { info ->
                viewModel.coroutineScope.launch { viewModel.onStartOrderInformation(info) }
            }

            // This goes to the composed state rather than the view model, so it needs a prior
            // composition.
            collect(ItemDetailResults.UploadsSize) { size ->
                state.uploads.onSizeChanged(size)
            }

            collect(ItemDetailResults.ServiceRecordCount) { count ->
                state.serviceRecords.onCountChanged(count)
            }

            collect(ItemDetailResults.ChooseTrackableItemResult) { item ->
                viewModel.coroutineScope.launch { viewModel.onTrackableItemSelected(item) }
            }

            collect(ItemDetailResults.TrackerQrScanResult) { qr ->
                state.tracker.onQrClaimParams(qr)
            }

            // The result's payload is ignored; only its arrival matters.
            collect(ItemDetailResults.TrackerBriveVexResult) {
                state.tracker.onBriveVexResult()
            }
        }
    }

    /**
     * collectAsState subscribes to the view model's state flow, so each new value recomposes and
     * is copied into state before layout is chosen.
     */
    override val ui: @Composable () -> Unit = {
        state = viewModel.state.collectAsState().value
        if (state.useListContent) {
            // Used when useListContent is true; the fragment itself is the navigation target, and
            // list and edit button both read from it.
            ScreenWithListContent(
                navigation = this@ItemDetailRewriteFragment,
                viewModel = viewModel,
                screenTitle = stringResource(R.string.empty_label),
                onNavigateBack = { viewModel.onNavigateBack() },
                listContent = { paddings, lazyState, onToolbarHeight -> ItemDetailContent(this@ItemDetailRewriteFragment, paddings, lazyState, onToolbarHeight) },
                fabContent = { EditIconContent(this@ItemDetailRewriteFragment) },
            )
        } else {
            // Fallback layout without list content; the first option navigates back, like the list
            // layout's back action.
            ScreenWithOptions(
                fragment = this@ItemDetailRewriteFragment,
                viewModel = viewModel,
                topTitle = stringResource(R.string.empty_label),
                firstOptionClicked = { viewModel.onNavigateBack() },
                content = { paddings -> TopBarContent(this@ItemDetailRewriteFragment, paddings) },
            )
        }
    }

    /**
     * A fun interface, so a lambda taking the params can serve as the factory.
     */
    fun interface Factory {
        fun create(params: ItemDetailRewriteParams): ItemDetailRewriteFragment
    }
}
