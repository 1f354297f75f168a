package onekey.places.transfer.additemstotransfer

import app.transfer.ResultMap
import app.transfer.TransferListResult
import app.transfer.create.TransferDraft
import app.transfer.kit.ButtonVisibility
import app.transfer.nav.TransferNavigationActions
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kits.KitRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import transfer.TransferSelection

/**
 * The items of the transfer that the new transfer began ([TransferDraft]): gathered from the transfer list, a kit's
 * items and the scanner, each answering under its [AddItemsToTransferResults] key; then the transfer's summary.
 */
class AddItemsToTransferViewModel(
    coroutineScope: CoroutineScope,
    val navigation: TransferNavigationActions,
    private val draft: TransferDraft,
    private val kits: KitRepository,
    private val resources: ResourceProvider,
) : BaseViewModel<AddItemsToTransferViewModel.ViewState>(coroutineScope) {

    override val viewState = ViewState()

    val itemIds = LinkedHashSet<Long>()
    val kitIds = LinkedHashSet<Long>()

    fun onListClicked() = sendViewEffect(navigation.createTransferList(itemIds.toList(), kitIds.toList()))

    /** The scanner opens with the items gathered and the transfer's place, person, status, division, notes and date. */
    fun onScanClicked() = sendViewEffect(
        navigation.createTransferScanner(
            itemIds.toList(), kitIds.toList(), false, draft.fromPlaceId, draft.toPlaceId, draft.notes, draft.date,
            draft.personId, draft.statusId, draft.divisionId, emptyList(), emptyList(),
        ),
    )

    /** The summary of the transfer to its place (-1 for none), with its person, status and division as the scanner has them. */
    fun onNextClicked() = sendViewEffect(
        navigation.createTransferSummary(
            false, draft.toPlaceId ?: NO_PLACE, draft.notes, draft.date, draft.personId, draft.statusId, draft.divisionId,
            itemIds.toList(), kitIds.toList(),
        ),
    )

    fun onKitClicked(kitId: Long) = sendViewEffect(navigation.createTransferKitItems(kitId, ButtonVisibility.ADD_TO_CHECK_OUT_LIST))

    /** What stays selected in the transfer list is the transfer's. */
    fun onListResult(result: TransferListResult) {
        itemIds.clear()
        itemIds += result.itemIds
        kitIds.clear()
        kitIds += result.kitIds
        update()
    }

    fun onKitResult(result: ResultMap) {
        itemIds += result.itemIds
        kitIds += result.kitIds
        update()
    }

    fun onScannerResult(ids: Set<Long>) {
        itemIds += ids
        update()
    }

    fun onSelectedIds(selection: TransferSelection) {
        itemIds += selection.selectedIds
        kitIds += selection.selectedKitIds.orEmpty()
        update()
    }

    private fun update() = launch {
        viewState.countText = resources.getString(R.string.add_items_to_transfer_count, itemIds.size, kitIds.size)
        viewState.kits = kitIds.map { id -> id to (kits.getKit(id)?.kitName ?: id.toString()) }
    }

    inner class ViewState : BaseViewModel.ViewState {
        var countText: String by ObservableViewState(resources.getString(R.string.add_items_to_transfer_count, 0, 0))

        /** The kits gathered: each id with its name. */
        var kits: List<Pair<Long, String>> by ObservableViewState(emptyList())
    }

    private companion object {
        /** The place id of a transfer that goes to no place, as the place picker hands it back. */
        const val NO_PLACE = -1
    }
}
