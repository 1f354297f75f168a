/*
 * Declares the navigation effects the inventory list can trigger, such as item detail, entries,
 * add and edit flows, categories, divisions, search, check-in, filters and barcode scanning. It
 * also defines result keys for results returned to the list. The one concrete key, BarcodeResult,
 * carries String results and is used through a single shared instance. Its parcel form holds no
 * data beyond one int, so unparcelling hands back that shared instance rather than building a new
 * object.
 */
package onekey.inventory.list

import app.inventorylist.CategoriesAction
import app.inventorylist.DivisionsAction
import app.inventorylist.EventCheckInAction
import app.inventorylist.FragmentOpenAction
import app.inventorylist.ItemGroupFragmentAction
import app.inventorylist.KitActivityAction
import app.inventorylist.NearbyActivityAction
import app.inventorylist.NewFeatureServiceCenterAction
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
    val manufacturers: NavigationEffect
    fun browser(url: String): NavigationEffect
    fun itemDetail(id: Int): NavigationEffect
    fun itemEntries(summary: InventoryItemGroupSummary): NavigationEffect
    val addFlow: NavigationEffect
    fun getDetailFlow(id: Int): ItemGroupFragmentAction
    fun getBackFlow(): AltFragmentEffect
    val categories: CategoriesAction
    val divisions: DivisionsAction
    fun getEntryFlow(slot: Int, recordId: Long): ParamFragmentAction
    fun getEditFlow(recordId: Long): NavigationEffect
    fun getItemsFlow(): AltFragmentEffect
    fun getKitsFlow(): KitActivityAction
    fun getSuppliersFlow(): NewFeatureServiceCenterAction
    fun getAlertsFlow(): NearbyActivityAction
    fun searchFlow(query: String): IntentNavigationEffect
    val inventoryListFilter: AltFragmentEffect
    fun checkInFlow(type: IntentClassification.EventCheckIn): EventCheckInAction
    fun getFilterFlow(): FragmentOpenAction
    fun getResultsFlow(): AltFragmentEffect
    val scanBarcode: AltFragmentEffect

    /**
     * Base for result keys whose result type is R; the id string is passed to ResultKeyGroup.
     */
    abstract class InventoryListResults<R>(
        id: String,
    ) : ResultKeyGroup<R>(id) {
    class BarcodeResult(id: String) : InventoryListResults<String>(id) {

        /**
         * The id is not written, so a BarcodeResult made with any other id still comes back from a
         * parcel as instance.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class BarcodeResultCreator : Parcelable.Creator<BarcodeResult> {
            // Only a marker is parcelled; the shared instance is returned
            override fun createFromParcel(parcel: Parcel): BarcodeResult {
                // Reads the int that writeToParcel wrote, so the parcel position advances past
                // this object.
                parcel.readInt()
                return instance
            }

            /**
             * Returns an array of nulls of the requested size for the caller to fill.
             */
            override fun newArray(size: Int): Array<BarcodeResult?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField val instance: BarcodeResult = BarcodeResult("inventory barcode result")
            @JvmField val CREATOR: Parcelable.Creator<BarcodeResult> = BarcodeResultCreator()
        }

    }
    }

}
