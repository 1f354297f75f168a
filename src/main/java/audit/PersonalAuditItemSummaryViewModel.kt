/*
 * Loads the items that the params name from the local inventory each time the screen resumes, and
 * turns taps into navigation effects. Ids with no item left in the inventory are dropped, and the
 * rest keep the params' order. The title is fixed at creation from the params.
 */
package audit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.places.local.PlacesInventoryItems
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import coroutines.CoroutineScope2
import onekey.people.audit.PersonalAuditItemSummaryParams
import onekey.places.data.PlacesInventoryItem

/** Items of a person's audit's summary ([params]), each opening the item's detail ([ItemDetailNavigator]). */
class PersonalAuditItemSummaryViewModel(
    coroutineScope: CoroutineScope2,
    private val placesInventoryItems: PlacesInventoryItems,
    private val navigation: ItemDetailNavigator,
    private val params: PersonalAuditItemSummaryParams,
) : ActivityAwareViewModel<PersonalAuditItemSummaryViewModel.PersonalAuditItemSummaryViewState>(coroutineScope) {

    override val viewState = PersonalAuditItemSummaryViewState()

    private val mutableItems = MutableLiveData<List<PlacesInventoryItem>>()

    /** The items that the inventory still holds, in the summary's order. */
    val items: LiveData<List<PlacesInventoryItem>> get() = mutableItems

    /**
     * mapNotNull drops each id for which getItemById gives null: ids 4, 9 and 7 with item 9 gone
     * post the items of 4 and 7. postValue lets the list be handed over from the coroutine's
     * thread.
     */
    override suspend fun onResume() = mutableItems.postValue(params.itemIds.mapNotNull { placesInventoryItems.getItemById(it) })

    fun onItemClicked(id: Int) = sendViewEffect(navigation.itemDetail(id))

    fun onNavigateBack() = sendViewEffect(navigation.pop)

    inner class PersonalAuditItemSummaryViewState : BaseViewModel.ViewState {
        // The title is read once from the params, so nothing in this state changes later.
        val titleRes: Int = params.titleRes
    }

    /**
     * Builds the factory for one set of params; the fragment calls it when its view model is first
     * needed.
     */
    fun interface Source {
        fun create(params: PersonalAuditItemSummaryParams): ViewModelProvider.Factory
    }
}
