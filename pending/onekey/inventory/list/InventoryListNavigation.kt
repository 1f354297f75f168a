package onekey.inventory.list

import app.inventorylist.EventCheckInAction
import app.inventorylist.ItemGroupFragmentAction
import actions.NavigationActions
import app.inventorylist.ParamFragmentAction
import android.os.Parcel
import android.os.Parcelable
import app.nav.core.AltFragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.data.routing.IntentClassification
import onekey.inventory.data.InventoryItemGroupSummary

interface  InventoryListNavigation : NavigationEffects {
    fun getManufacturers(): NavigationEffect
    fun browser(url: String): NavigationEffect
    fun itemDetail(id: Int): NavigationEffect
    fun itemEntries(summary: InventoryItemGroupSummary): NavigationEffect
    fun getAddFlow(): NavigationEffect
    fun getDetailFlow(id: Int): ItemGroupFragmentAction
    fun getBackFlow(): AltFragmentEffect
    fun getCategories(): NavigationActions.CategoriesAction
    fun getDivisions(): NavigationActions.DivisionsAction
    fun getEntryFlow(slot: Int, recordId: Long): ParamFragmentAction
    fun getEditFlow(recordId: Long): NavigationEffect
    fun getItemsFlow(): NavigationActions.ItemsAction
    fun getFilterFlow(): NavigationActions.KitActivityAction
    fun getSuppliersFlow(): NavigationActions.NewFeatureServiceCenterAction
    fun getSearchFlow(): NavigationActions.NearbyActivityAction
    fun searchFlow(query: String): IntentNavigationEffect
    fun getInventoryListFilter(): AltFragmentEffect
    fun checkInFlow(type: IntentClassification.EventCheckIn): EventCheckInAction
    fun getAlertsFlow(): NavigationActions.FragmentOpenAction
    fun getResultsFlow(): AltFragmentEffect
    fun getScanBarcode(): AltFragmentEffect

    /**
     * Result keys grouped under a string id, each typed by the result value it carries.
     */
    abstract class InventoryListResults<R>(
        id: String,
    ) : ResultKeyGroup<R>(id) {
    class BarcodeResult(id: String) : InventoryListResults<String>(id) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only a marker is written and the id is not, so any parcelled BarcodeResult is
            // restored as the shared instance.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class BarcodeResultCreator : Parcelable.Creator<BarcodeResult> {
            // Only a marker is parcelled; the shared instance is returned
            override fun createFromParcel(parcel: Parcel): BarcodeResult {
                // The marker is read to consume it. Its value is not checked.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<BarcodeResult?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            /**
             * The one instance that every parcel round trip returns.
             */
            @JvmField val instance: BarcodeResult = BarcodeResult("inventory barcode result")
            @JvmField val CREATOR: Parcelable.Creator<BarcodeResult> = BarcodeResultCreator()
        }

    }
    }

}
