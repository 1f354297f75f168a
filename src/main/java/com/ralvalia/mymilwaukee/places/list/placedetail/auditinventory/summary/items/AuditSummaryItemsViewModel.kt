/*
 * Shows one fixed list of an audit summary, built entirely from its params: the summary type picks
 * the title and the rule for each row's status text, and the items never change after
 * construction. A tap on a row opens that item's detail by id, and back pops the screen.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import java.util.Date
import onekey.places.data.PlacesInventoryItemSummary

/** One of an audit summary's lists ([AuditSummaryItemsParams]): its items, each opening the item's detail. */
class AuditSummaryItemsViewModel(
    coroutineScope: CoroutineScope2,
    private val navigation: AuditSummaryItemsNavigation,
    private val resourceProvider: ResourceProvider,
    params: AuditSummaryItemsParams,
) : ActivityAwareViewModel<AuditSummaryItemsViewModel.AuditSummaryItemsViewState>(coroutineScope) {

    /**
     * Has to be initialized before viewState, because the view state's title reads it while the
     * view state is being constructed; declared below viewState, it would still be null at that
     * point.
     */
    val summaryType = params.summaryType

    override val viewState = AuditSummaryItemsViewState()

    /**
     * Holds the list exactly as passed in; nothing here reloads or posts a new value.
     */
    val exposedItems: LiveData<List<PlacesInventoryItemSummary>> = MutableLiveData(params.items)

    /** A row's status before the list's own: an item not detected that was never seen says so. */
    fun showStatus(lastSeenDate: Date?, assignedTo: String?): String? = when (summaryType) {
        // A null return leaves the row's own status in place; only an item with no last seen date
        // gets the "never seen" text.
        SummaryType.NOT_DETECTED -> if (lastSeenDate == null) resourceProvider.getString(R.string.audit_never_seen) else null
        // Only an item with no assignee gets the "not assigned here" text.
        SummaryType.NOT_ASSIGNED_HERE -> if (assignedTo == null) resourceProvider.getString(R.string.audit_not_assigned_here) else null
        // Detected rows always get the "found" text, whatever the arguments are.
        SummaryType.DETECTED -> resourceProvider.getString(R.string.audit_found)
    }

    fun onItemClicked(id: Int) = sendViewEffect(navigation.itemDetail(id))

    fun onNavigateBack() = sendViewEffect(navigation.pop)

    inner class AuditSummaryItemsViewState : BaseViewModel.ViewState {
        // Worked out once, when the view state is created; summaryType cannot change afterwards.
        val titleResId: Int = when (summaryType) {
            SummaryType.DETECTED -> R.string.audit_items_detected
            SummaryType.NOT_DETECTED -> R.string.audit_items_not_detected
            SummaryType.NOT_ASSIGNED_HERE -> R.string.audit_items_not_assigned_here
        }
    }
}
