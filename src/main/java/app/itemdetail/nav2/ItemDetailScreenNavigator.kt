package app.itemdetail.nav2

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.dorsaro.DorsaRo
import app.dorsaro.DorsaRoFragment
import app.division.DivisionListFragment
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ContextHost
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.addFragment
import app.route.NavigationActions
import app.service.ui.WarrantyServicesScreen.WarrantyScreenFactory
import app.util.convert.ValueHelpers.Companion.bundleKeyOf
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation.ItemDetailResults
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import education.modal.EducationModalFragment
import intents.toIntentWrapper
import navigation.showDialogOnce
import onekey.base.searchable.SearchableParams
import onekey.compose.controls.EducationModalParams
import onekey.data.CellularGateWayCheckIn
import onekey.data.PurchaseInfo
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.images.view.ImagesViewFragment
import onekey.inventory.data.InventoryItemTrackingTagSummary

/**
 * Stands in for ItemDetailNavigator (pending/, beside this file), which can't compile while most of
 * the screens that it opens are held by no file or wait in pending/. The routes whose screens are in
 * the build open them as that navigator's actions do: the item detail of another item, web pages,
 * the division picker, the firmware versions (ViewBinder), the education modal, the item's photo
 * (the attachments action), the warranty screen (PurchaseInfoAction) and the item's service records
 * (ServiceRecordListAction); pop and finish are the
 * navigation core's. Every other route opens nothing until its screen comes in.
 */
class ItemDetailScreenNavigator(
    private val attachmentsFactory: WarrantyScreenFactory,
    private val detailRouteFactory: DorsaRoFragment.FirmwareFragmentFactory,
    private val educationRouter: EducationModalFragment.EducationModalFragmentFactory,
    private val attachmentRouter: ImagesViewFragment.Factory,
) : ItemDetailRewriteNavigation, NavigationEffects by NavigationActions() {

    private val waiting = FragmentEffect { }
    private val waitingDialog = object : AltFragmentEffect {
        override fun invoke(navigator: FragmentHost) = Unit
    }
    private val waitingActivity = object : NavigationEffect {
        override fun invoke(host: ContextHost) = Unit
    }

    override val aboutAction: AltFragmentEffect = waitingDialog
    override val relatedAction: AltFragmentEffect = waitingDialog

    override val searchableDivisionList = FragmentEffect { host ->
        // The DivisionId key tells the list which result it reports the chosen division under.
        val params = SearchableParams(ItemDetailResults.DivisionId, null, 30)
        val fragment = host.fragmentFactory.instantiate(
            DivisionListFragment::class.java.classLoader!!,
            DivisionListFragment::class.java.name
        ) as DivisionListFragment
        w4_2.A(fragment, BundlePair(fragment.BUNDLE_KEY, params))
        host.addFragment(fragment, true)
    }

    override val searchablePersonList: FragmentEffect = waiting
    override val searchablePlaceList: FragmentEffect = waiting
    override val trackableItemAction: FragmentEffect = waiting

    override fun itemDetail(itemId: Int) = object : NavigationEffect {
        override fun invoke(host: ContextHost) {
            val intent = Intent(host.screenContext, ItemDetailActivity::class.java)
            intent.putExtras(bundleOf(bundleKeyOf<ItemDetailParams>(ItemDetailActivity::class).key to ItemDetailParams(itemId)))
            host.screenContext.startActivity(intent)
        }
    }

    override fun itemLocationHistory(
        showAppBar: Boolean,
        ownerProfileId: Int,
        itemMpbid: Mpbid,
        itemLabel: String,
        itemDescription: String,
        itemProductId: ProductId,
        myItem: Boolean
    ): FragmentEffect = waiting

    override fun openUrlIntent(url: String): IntentNavigationEffect = toIntentWrapper(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    override fun openUrl(url: String): IntentNavigationEffect = toIntentWrapper(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun evnoRelRoute(mpbid: Mpbid, showAppBar: Boolean) = waitingActivity
    override fun legacyIxdaVex(mpbid: Mpbid) = waitingActivity
    override fun kitDetailRoute(kitProductId: Long, showUpdateAvailable: Boolean) = waiting
    override fun uploadsRoute(itemId: Int, toolId: Int) = waiting
    override fun noteListRoute(itemId: Int) = waiting
    override fun createItemRoute(itemId: Int) = waiting

    override fun photoRoute(itemId: Int) = FragmentEffect { host ->
        host.addFragment(attachmentsFactory.create(itemId), true)
    }

    override fun purchaseInfoRoute(purchaseInfo: PurchaseInfo) = waiting
    override fun attachmentsRoute(itemOrToolId: Int) = waiting

    override fun attachmentsAction(itemId: String, productId: String) = object : AltFragmentEffect {
        // As the first commit's action does, the images screen gets the item id and an empty second value.
        override fun invoke(navigator: FragmentHost) = navigator.showDialogOnce(
            ImagesViewFragment::class.java.name,
            attachmentRouter.create(itemId, ""),
            android.R.id.content
        )
    }

    override fun itemScanBarcode(itemId: Int) = waiting
    override fun createItemAction(itemId: Int) = waiting
    override fun serviceDateRoute(itemId: Int) = waiting
    override fun detailRoute(itemId: Int) = ServiceRecordListAction(itemId)

    override fun itemDetailRoute(detail: DorsaRo) = FragmentEffect { host ->
        host.addFragment(detailRouteFactory.create(detail), true)
    }

    override fun educationModal(params: EducationModalParams) = object : AltFragmentEffect {
        override fun invoke(navigator: FragmentHost) =
            navigator.showDialogOnce(EducationModalFragment::class.java.name, educationRouter.create(params), android.R.id.content)
    }

    override fun cellularGateWayCheckIn(cellularGateWayCheckIn: CellularGateWayCheckIn) = waiting

    override fun toolDetails(toolId: Int) = waitingActivity
    override fun trackingTagDetails(summary: InventoryItemTrackingTagSummary) = waiting
    override fun trackerDetails(
        hasPerformedActiveBluetoothAction: Boolean,
        itemId: Int,
        mpbid: Mpbid?,
        productNumber: String?,
        serialNumber: String?,
        categoryName: String?,
        isTrackingEnabled: Boolean,
    ) = waiting
    override fun purchaseDate(itemId: Int) = waiting
    override fun purchaseReceipt(itemId: Int) = waiting
}
