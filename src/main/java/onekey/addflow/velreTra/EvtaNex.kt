package onekey.addflow.velreTra

import app.addflow.navigation3.EditUniqueInfoAction
import app.addflow.navigation3.KitDetailAction
import app.addflow.navigation3.KitResultAction
import app.addflow.navigation3.PhotoAction
import kotlinx.parcelize.Parcelize
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import onekey.addflow.editUniqueInfo.EditUniqueInfoParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.data.PurchaseInfo

/**
 * Navigation effects used by the add/edit items screen.
 */
interface EvtaNex : NavigationEffects {

  /** Keys for the results returned to this navigator */
  abstract class ResultsKey<T>(qualifier: String) :
    ResultKeyGroup<T>("add_edit_items_navigation_$qualifier") {
    /**
     * Each key is named "add_edit_items_navigation_" plus its qualifier, e.g.
     * "add_edit_items_navigation_kit", so qualifiers must stay distinct to keep results apart.
     */
    @Parcelize object KitId : ResultsKey<Long>("kit")
    @Parcelize object PersonId : ResultsKey<Long>("person")
    @Parcelize object CategoryId : ResultsKey<Long>("category")
    @Parcelize object PlaceId : ResultsKey<Long>("place")
    @Parcelize object DivisionId : ResultsKey<Long>("division")
    @Parcelize object ManufacturerId : ResultsKey<Long>("manufacturer")
    @Parcelize object UniqueInfo : ResultsKey<EditUniqueInfoParams>("unique_info")
    @Parcelize object PurchaseInfoResult : ResultsKey<PurchaseInfo>("purchase_info")
    @Parcelize object SerialScanner : ResultsKey<String>("serial_scanner")
    @Parcelize object Barcode : ResultsKey<String>("barcode")
  }

  /**
   * Exposed as properties, not functions, because these effects take no arguments.
   */
  val itemResults: FragmentEffect
  val appSettings: NavigationEffect

  fun navigateToItemDetail(kid: Long): KitDetailAction
  fun navigateToManufacturer(mid: Long?): KitResultAction
  fun navigateToEditUniqueInfo(params: EditUniqueInfoParams): EditUniqueInfoAction
  fun navigateToPurchaseInfo(purchaseInfo: PurchaseInfo): FragmentEffect

  fun openBarcodeScanner(resultKey: String): PhotoAction
  val searchableKitList: FragmentEffect
  val searchablePersonList: FragmentEffect
  val searchableCategoryList: FragmentEffect
  val searchableDivisionList: FragmentEffect
  val searchableManufacturerList: FragmentEffect

  /** The barcode scanner ([itemResults]), by the name that the barcode menu's Change calls. */
  fun navigationEffect(): FragmentEffect = itemResults

  /** The barcode scanner ([itemResults]), by the name that an item's barcode row calls when it has none. */
  fun scanBarcode(): FragmentEffect = itemResults

  /** The kit picker ([navigateToManufacturer]), by the name that the kit row's continuation calls. */
  fun kitScreen(kitId: Long?): KitResultAction = navigateToManufacturer(kitId)

  /** The person picker, by the name that the group's person row calls. */
  fun personList(): FragmentEffect = searchablePersonList

  /** The place picker, by the name that the group's place row calls (`EvtaNexImpl` gives it as `searchableKitList`). */
  fun placeList(): FragmentEffect = searchableKitList
}
