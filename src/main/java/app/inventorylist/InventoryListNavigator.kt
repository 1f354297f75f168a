/*
 * Maps each inventory-list navigation request to an effect object. Effects reached without
 * arguments, apart from pop and finish, are created once per navigator and shared across calls.
 * Methods that take arguments build a new action on every call. Dialog fragments go through
 * showDialogOnce on the host's content view. The three injected factories build the barcode
 * scanner, the ads filter screen and the item-group survey fragment. Link requests become
 * ACTION_VIEW intents wrapped by NavigationEffects.toIntentWrapper.
 */
package app.inventorylist

import ads.ui.AdsUiScreen
import ads.ui.ScreenFactory
import android.content.Intent
import android.net.Uri
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.showDialogOnce
import app.segmentation.SurveyFragmentFactory
import barcode.BarcodeFactory
import barcode.BarcodeFragment
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import onekey.base.vintage.EmptyResults
import onekey.data.routing.IntentClassification
import onekey.inventory.assignments.AssignmentsActivity
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.inventory.list.InventoryListNavigation
import tracking.PathToPurchaseFlags

/**
 * ItemGroupFragmentAction reads itemGroupFactory through its owner reference, which requires that
 * property to be visible outside this class. filterFactory and barcodeFactory are used only by the
 * two anonymous effects below.
 */
class InventoryListNavigator(val filterFactory: ScreenFactory, val barcodeFactory: BarcodeFactory, val itemGroupFactory: SurveyFragmentFactory) : InventoryListNavigation {

    override val addFlow: NavigationEffect = AddFlowStartAction()

    /**
     * categories, divisions and manufacturers all open AssignmentsActivity and differ only in the
     * initial list marker they pass.
     */
    override val categories = CategoriesAction(AssignmentsActivity.InitialFragment.SearchableCategoryList)

    override val divisions = DivisionsAction(AssignmentsActivity.InitialFragment.SearchableDivisionList)

    /**
     * Like pop, this getter creates a new effect on every read, unlike the stored effects around
     * it.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val inventoryListFilter: AltFragmentEffect = InventoryListFilterAction()

    override val manufacturers: NavigationEffect = ManufacturersAction(AssignmentsActivity.InitialFragment.SearchableManufacturerList)

    /**
     * These private actions are exposed only through the get...Flow methods below, and each of
     * those methods returns the same instance on every call.
     */
    private val kitAction = KitActivityAction()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    private val filterAction = FragmentOpenAction()

    private val gettingStartedAction = GettingStartedDialogAction()

    private val serviceCenterAction = NewFeatureServiceCenterAction()

    override val scanBarcode = object : AltFragmentEffect {

        override operator fun invoke(target: FragmentHost) {
            // A new barcode fragment is created on each invoke, configured with the BarcodeResult
            // instance, and tagged with BarcodeFragment's class name.
            val fragment = barcodeFactory.create(InventoryListNavigation.InventoryListResults.BarcodeResult.instance)
            showDialogOnce(target, BarcodeFragment::class.java.name,  fragment, android.R.id.content)
        }
    }

    /**
     * Returned by getResultsFlow. It shows TrackingOptionsFragment with the DoNothingUnit value
     * and REQUIRE_BACKGROUND mode.
     */
    private val trackingOptionsAction = TrackingOptionsAction(EmptyResults.DoNothingUnit)

    private val filterOpenAction = object : AltFragmentEffect {

        override operator fun invoke(target: FragmentHost) {
            // Returned by getItemsFlow. Each invoke creates a new filter screen with both
            // PathToPurchaseFlags values set to true, and the screen is tagged with AdsUiScreen's
            // class name.
            val fragment = filterFactory.create(PathToPurchaseFlags(true, true))
            showDialogOnce(target, AdsUiScreen::class.java.name,  fragment, android.R.id.content)
        }
    }

    private val nearbyAction = NearbyActivityAction()

    override fun getDetailFlow(infoResId: Int): ItemGroupFragmentAction {
        // Passing this navigator lets the action reach itemGroupFactory when invoked; infoResId
        // becomes the group id given to that factory.
        return ItemGroupFragmentAction(this, infoResId)
    }

    override fun checkInFlow(checkIn: IntentClassification.EventCheckIn): EventCheckInAction {
        return EventCheckInAction(checkIn)
    }

    override fun getFilterFlow(): FragmentOpenAction {
        return filterAction
    }

    override fun getBackFlow(): AltFragmentEffect {
        return gettingStartedAction
    }

    override fun getSuppliersFlow(): NewFeatureServiceCenterAction {
        return serviceCenterAction
    }

    override fun getResultsFlow(): AltFragmentEffect {
        return trackingOptionsAction
    }

    override fun getEntryFlow(slotId: Int, recordId: Long): ParamFragmentAction {
        // The argument order flips here: slotId is ParamFragmentAction's first parameter, but that
        // action stores recordId under the first bundle key.
        return ParamFragmentAction(slotId, recordId)
    }

    override fun getKitsFlow(): KitActivityAction {
        return kitAction
    }

    override fun browser(url: String): NavigationEffect {
        // Always opens the tool-kitting help page; the argument is not used.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/en/knowledge/android-tool-kitting"))
        // The wrapper is built from this navigator and the view intent; searchFlow uses the same
        // helper.
        return NavigationEffects.toIntentWrapper(this, intent)
    }

    override fun getItemsFlow(): AltFragmentEffect {
        return filterOpenAction
    }

    override fun getAlertsFlow(): NearbyActivityAction {
        return nearbyAction
    }

    override fun itemDetail(kitId: Int): NavigationEffect {
        // kitId is wrapped in ItemDetailParams, which ItemDetailAction then places in the intent
        // extras.
        return ItemDetailAction(ItemDetailParams(kitId))
    }

    override fun itemEntries(summary: InventoryItemGroupSummary): NavigationEffect {
        return ItemEntriesAction(summary)
    }

    override fun searchFlow(surveyUrl: String): IntentNavigationEffect {
        // surveyUrl is passed to Uri.parse as-is with no checks and becomes the ACTION_VIEW data.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(surveyUrl))
        return NavigationEffects.toIntentWrapper(this, intent)
    }

    override fun getEditFlow(recordId: Long): NavigationEffect {
        // recordId is handed to KitDetailAction, where it becomes the Long kit id extra.
        return KitDetailAction(recordId)
    }

}
