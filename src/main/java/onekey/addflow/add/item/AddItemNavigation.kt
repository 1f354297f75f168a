/*
 * Declares the screens the add-item form can open: fixed effects as properties, and functions
 * where the effect needs an argument. Each result key below pairs a distinct id string with the
 * type of the answer that comes back under it.
 */
package onekey.addflow.add.item

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import firmware.update.UpdateInfo
import kotlinx.parcelize.Parcelize
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.data.PurchaseInfo
import onekey.data.primitive.Mpbid
import results.ClaimOwnershipResult

/**
 * The add-item form's ways out, as its navigator (app.addflow.navigation.AddItemNavigator)
 * gives them: the pickers, the scanners and the claim, each answering under one of [AddItemResults].
 */
interface AddItemNavigation : NavigationEffects {
    val searchableManufacturerList: FragmentEffect
    val searchableDivisionList: FragmentEffect
    val searchableCategoryList: FragmentEffect
    val scanBarcode: FragmentEffect

    fun searchablePersonList(): FragmentEffect

    fun searchablePlaceList(): FragmentEffect

    /**
     * AddItemViewModel opens this only when tracking is switched on.
     */
    fun trackingOptions(): AltFragmentEffect

    /**
     * AddItemViewModel passes the purchase details already in its request, so the screen opens
     * with them.
     */
    fun getPurchaseInformation(purchaseInfo: PurchaseInfo): FragmentEffect

    /**
     * AddItemViewModel passes the serial number typed so far.
     */
    fun nearbySerialNumber(serialNumber: String): AltFragmentEffect

    /**
     * AddItemViewModel passes an empty photoUri.
     */
    fun serialNumberScanner(photoUri: String): AltFragmentEffect

    /** The system's settings of the app (its permissions). */
    val appSettings: NavigationEffect

    fun briveVex(params: ClaimOwnershipParams): AltFragmentEffect

    fun createToolUpdate(type: Int, mpbid: Mpbid, updateInfo: UpdateInfo): AltFragmentEffect

    /** The keys that the screens opened from the form answer under. */
    abstract class AddItemResults<T>(id: String) : ResultKeyGroup<T>(id) {
        @Parcelize
        data object Barcode : AddItemResults<String>("add item barcode result")
        @Parcelize
        data object CategoryId : AddItemResults<Long>("add item category id result")
        @Parcelize
        data object DivisionId : AddItemResults<Long>("add item division id result")
        @Parcelize
        data object ManufacturerId : AddItemResults<Long>("add item manufacturer id result")
        @Parcelize
        data object NearbySerialNumber : AddItemResults<String>("add item nearby serial number result")
        @Parcelize
        data object PersonId : AddItemResults<Long>("add item person id result")
        @Parcelize
        data object PlaceId : AddItemResults<Long>("add item place id result")
        /**
         * Carries a whole PurchaseInfo rather than an id.
         */
        @Parcelize
        data object PurchaseInformationResult : AddItemResults<PurchaseInfo>("add item purchase information result")
        @Parcelize
        data object TrackingOptions : AddItemResults<Boolean>("add item tracking options result")
        @Parcelize
        data object SerialNumberScannerResult : AddItemResults<String>("add item serial number scanner result")
        @Parcelize
        data object ToolUpdate : AddItemResults<Boolean>("add item tool update result")
        /**
         * Answers with a ClaimOwnershipResult; its id string names the claim ownership result.
         */
        @Parcelize
        data object BriveVex : AddItemResults<ClaimOwnershipResult>("add item claim ownership result")
    }
}
