/*
 * Implements the item-detail navigation contract by returning effect objects instead of navigating
 * directly, and each effect does its work only when it is later invoked with a host. Fragment
 * effects build a fragment, attach arguments and add it to a FragmentHost. AltFragmentEffect
 * routes show a fragment through showDialogOnce over android.R.id.content, and NavigationEffect
 * routes start an activity from the ContextHost's screenContext. Parameterless actions are created
 * once per navigator and reused, while routes with arguments build a new effect per call.
 * ClaimFlowNavigator members not overridden here are forwarded to navigation through Kotlin class
 * delegation.
 */
package app.itemdetail.nav2

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.about.AboutFragment
import app.addflow.routing.ClaimFlowNavigator
import addtracker.TrackingTagExistingItemFragment.FragmentFactory
import app.cellularcheckin.CellularCheckInFragment
import app.dorsaro.DorsaRo
import app.dorsaro.DorsaRoFragment
import app.createitem.CreateItemFragment
import app.dialogs.CheckInDialogFragment
import app.divisions.SearchableDivisionListFragment
import education.modal.EducationModalFragment
import app.featureflags.FeatureFlags
import app.inventory.ui.InventoryItemScreen.InventoryItemScreenFactory
import r9.ItemScanBarcodeFragment
import app.nav.args.putArguments
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ContextHost
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nav.core.showDialogOnce
import app.nav.intent.toIntentWrapper
import app.nav.keys.bundleKeyOf
import app.places.search.PlaceListFragment
import app.related.RelatedFragment
import app.service.ui.WarrantyServicesScreen.WarrantyScreenFactory
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateFragment
import com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInfoParams
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment
import onekey.base.searchable.SearchableParams
import onekey.compose.controls.EducationModalParams
import onekey.data.CellularGateWayCheckIn
import onekey.data.PurchaseInfo
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.images.view.ImagesViewFragment
import onekey.kits.detail.DetailFragment
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import onekey.openlink.toolcontrol.ui.ConnectedParams
import onekey.tools.legacy.tool.management.LegacyIxdaVexActivity
import onekey.tools.legacy.tool.management.LegacyIxdaVexParams

/**
 * The factories are public because effects that hold this navigator, such as
 * CellularGateWayCheckInAction and EducationModalAction, read them when those effects run, not
 * when they are built.
 */
class ItemDetailNavigator(
    val featureFlags: FeatureFlags,
    val navigation: ClaimFlowNavigator,
    val cellularFactory: CellularCheckInFragment.CellularCheckInFactory,
    val checkInRouter: CheckInDialogFragment.CheckInDialogFactory,
    val educationRouter: EducationModalFragment.EducationModalFragmentFactory,
    val briveVexFactory: InventoryItemScreenFactory,
    val uploadsFactory: UploadsFragment.Factory,
    val scanBarcodeFactory: ItemScanBarcodeFragment.Factory,
    val createItemFactory: CreateItemFragment.CreateItemFactory,
    val purchaseInfoRouter: PurchaseInformationFragment.Factory,
    val serviceDateFactory: ServiceDateFragment.Factory,
    val detailRouteFactory: DorsaRoFragment.FirmwareFragmentFactory,
    val attachmentsFactory: WarrantyScreenFactory,
    val resultKeys: FragmentFactory,
    val attachmentRouter: ImagesViewFragment.Factory,
) : ItemDetailRewriteNavigation, ClaimFlowNavigator by navigation {

    /**
     * Created once at construction and returned to every caller; the action keeps no state of its
     * own, so one instance serves all calls.
     */
    override val aboutAction: AltFragmentEffect = NavigateToAboutAction()

    override val relatedAction: AltFragmentEffect = NavigateToRelatedAction()

    /**
     * The three searchable list actions differ only in the fragment class and in the
     * ItemDetailResults key wrapped in SearchableParams: DivisionId, PersonId or PlaceId.
     */
    override val searchableDivisionList: FragmentEffect = SearchableDivisionListAction()

    override val searchablePersonList: FragmentEffect = SearchablePersonListAction()

    override val searchablePlaceList: FragmentEffect = SearchablePlaceListAction()

    /**
     * Built inline because it needs this instance's resultKeys; it adds the fragment that factory
     * creates for the ChooseTrackableItemResult key.
     */
    override val trackableItemAction: FragmentEffect = object : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            t.addFragment(
                resultKeys.create(ItemDetailRewriteNavigation.ItemDetailResults.ChooseTrackableItemResult),
                true
            )
        }
    }

    /**
     * Starts a new ItemDetailActivity for itemId; unlike the connected and legacy launchers it
     * sets no SINGLE_TOP flag.
     */
    override fun itemDetail(itemId: Int): NavigationEffect {
        return ItemDetailActivityLauncher(ItemDetailParams(itemId))
    }

    /**
     * Arguments are forwarded positionally, so ownerProfileId lands in the action's second
     * parameter, itemOrToolId.
     */
    override fun itemLocationHistory(
        showAppBar: Boolean,
        ownerProfileId: Int,
        itemMpbid: Mpbid,
        itemLabel: String,
        itemDescription: String,
        itemProductId: ProductId,
        myItem: Boolean
    ): FragmentEffect {
        return ItemLocationHistoryAction(
            showAppBar,
            ownerProfileId,
            itemMpbid,
            itemLabel,
            itemDescription,
            itemProductId,
            myItem
        )
    }

    /**
     * Wraps an ACTION_VIEW intent for the parsed url; Uri.parse performs no validation, so a
     * malformed url is not rejected here.
     */
    override fun openUrlIntent(url: String): IntentNavigationEffect {
        return toIntentWrapper(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Launches ConnectedActivity with the caller's mpbid and showAppBar, and true as the third
     * ConnectedParams value.
     */
    override fun evnoRelRoute(mpbid: Mpbid, showAppBar: Boolean): NavigationEffect {
        return ConnectedActivityLauncher(
            ConnectedParams(
                mpbid,
                showAppBar,
                true
            )
        )
    }

    /**
     * The second LegacyIxdaVexParams value is always true on this route.
     */
    override fun legacyIxdaVex(mpbid: Mpbid): NavigationEffect {
        return LegacyIxdaVexLauncher(
            LegacyIxdaVexParams(
                mpbid,
                true
            )
        )
    }

    /**
     * Both arguments are passed explicitly, so the constructor's default of true never applies on
     * this route.
     */
    override fun kitDetailRoute(kitProductId: Long, showUpdateAvailable: Boolean): FragmentEffect {
        return KitDetailFragmentAction(kitProductId, showUpdateAvailable)
    }

    override fun uploadsRoute(itemId: Int, toolId: Int): FragmentEffect {
        return ScreenAdder(this, itemId, toolId)
    }

    /**
     * NoteListAction2, not NoteListAction, is the action that opens NoteListFragment.
     */
    override fun noteListRoute(itemId: Int): FragmentEffect {
        return NoteListAction2(itemId)
    }

    /**
     * NoteListAction adds ItemInfoFragment with itemId stored under that fragment's BUNDLE_KEY.
     */
    override fun createItemRoute(itemId: Int): FragmentEffect {
        return NoteListAction(itemId)
    }

    override fun photoRoute(itemId: Int): FragmentEffect {
        return PurchaseInfoAction(this, itemId)
    }

    /**
     * Built inline to reach purchaseInfoRouter; the fragment receives the purchase info together
     * with the PurchaseInfoResult key.
     */
    override fun purchaseInfoRoute(purchaseInfo: PurchaseInfo): FragmentEffect {
        return object : FragmentEffect {
            override fun invoke(t: FragmentHost) {
                t.addFragment(
                    purchaseInfoRouter.create(
                        PurchaseInfoParams(
                            purchaseInfo,
                            ItemDetailRewriteNavigation.ItemDetailResults.PurchaseInfoResult
                        )
                    ),
                    true
                )
            }
        }
    }

    override fun attachmentsRoute(itemOrToolId: Int): FragmentEffect {
        return OpenFragmentAction(this, itemOrToolId)
    }

    override fun attachmentsAction(itemId: String, productId: String): AltFragmentEffect {
        return NavigateToAttachmentsAction(this, itemId)
    }

    /**
     * Builds the same ACTION_VIEW intent as openUrlIntent.
     */
    override fun openUrl(url: String): IntentNavigationEffect {
        return toIntentWrapper(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The Long id is narrowed with toInt, which keeps only the low 32 bits; for example 4294967297
     * (2^32 + 1) becomes 1.
     */
    override fun trackItem(
        id: Long,
        trackerQrScanRequestCode: ResultKeyGroup<ClaimOwnershipParams>,
        trackerBriveVexRequestCode: ResultKeyGroup<results.ClaimOwnershipResult>,
    ) = chooseClaimAction(id.toInt(), trackerQrScanRequestCode, trackerBriveVexRequestCode)

    /**
     * Narrows the Long id to Int the same way as trackItem before handing off to resolveBriveVex.
     */
    override fun claimTrackerOwnership(itemId: Long, params: ClaimOwnershipParams, requestKey: ResultKeyGroup<results.ClaimOwnershipResult>) =
        resolveBriveVex(itemId.toInt(), params, requestKey)

    /**
     * The fragment is created inside invoke, so each run gets a fresh fragment from
     * scanBarcodeFactory.
     */
    override fun itemScanBarcode(itemId: Int): FragmentEffect {
        return object : FragmentEffect {
            override fun invoke(t: FragmentHost) {
                t.addFragment(scanBarcodeFactory.create(itemId), true)
            }
        }
    }

    override fun createItemAction(itemId: Int): FragmentEffect {
        return object : FragmentEffect {
            override fun invoke(t: FragmentHost) {
                t.addFragment(createItemFactory.create(itemId), true)
            }
        }
    }

    override fun serviceDateRoute(itemId: Int): FragmentEffect {
        return UploadsSizeAction(this, itemId)
    }

    override fun detailRoute(itemId: Int): FragmentEffect {
        return ServiceRecordListAction(itemId)
    }

    override fun itemDetailRoute(detail: DorsaRo): FragmentEffect {
        return ViewBinder(this, detail)
    }

    override fun educationModal(params: EducationModalParams): AltFragmentEffect {
        return EducationModalAction(this, params)
    }

    override fun cellularGateWayCheckIn(cellularGateWayCheckIn: CellularGateWayCheckIn): FragmentEffect {
        return CellularGateWayCheckInAction(this, cellularGateWayCheckIn)
    }

    /**
     * The intent targets the host's screenContext, and params are stored under the key bundleKeyOf
     * gives for the ItemDetailActivity class.
     */
    class ItemDetailActivityLauncher(private val params: ItemDetailParams) : NavigationEffect {
        override fun invoke(t: ContextHost) {
            val screenContext = t.screenContext
            val intent = Intent(t.screenContext, ItemDetailActivity::class.java)
            intent.putExtras(bundleOf(bundleKeyOf(ItemDetailActivity::class).key to params))
            screenContext.startActivity(intent)
        }
    }

    class ConnectedActivityLauncher(private val params: ConnectedParams) : NavigationEffect {
        override fun invoke(t: ContextHost) {
            val screenContext = t.screenContext
            val intent = Intent(t.screenContext, ConnectedActivity::class.java)
            intent.putExtras(bundleOf(bundleKeyOf(ConnectedActivity::class).key to params))
            // FLAG_ACTIVITY_SINGLE_TOP makes Android reuse a ConnectedActivity already at the top
            // of the task, delivering the intent to onNewIntent instead of creating a second
            // instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            screenContext.startActivity(intent)
        }
    }

    class LegacyIxdaVexLauncher(private val params: LegacyIxdaVexParams) : NavigationEffect {
        override fun invoke(t: ContextHost) {
            val screenContext = t.screenContext
            val intent = Intent(t.screenContext, LegacyIxdaVexActivity::class.java)
            intent.putExtras(bundleOf(bundleKeyOf(LegacyIxdaVexActivity::class).key to params))
            // Same SINGLE_TOP behaviour as ConnectedActivityLauncher, applied to
            // LegacyIxdaVexActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            screenContext.startActivity(intent)
        }
    }

    class KitDetailFragmentAction(
        private val kitProductId: Long,
        // The kit detail screen is opened with the flag the caller passed.
        private val showUpdateAvailable: Boolean = true,
    ) : FragmentEffect {

        override fun invoke(t: FragmentHost) {
            // The host's fragmentFactory creates the instance from the class name; the cast throws
            // ClassCastException if that factory returns another type.
            val fragment = t.fragmentFactory.instantiate(
                DetailFragment::class.java.classLoader!!,
                DetailFragment::class.java.name
            ) as DetailFragment
            fragment.putArguments(
                BundlePair(fragment.BUNDLE_KEY_1, kitProductId),
                BundlePair(fragment.BUNDLE_KEY_2, showUpdateAvailable)
            )
            t.addFragment(fragment, true)
        }
    }

    class NavigateToAboutAction : AltFragmentEffect {
        override fun invoke(t: FragmentHost) {
            val fragment = t.fragmentFactory.instantiate(
                AboutFragment::class.java.classLoader!!,
                AboutFragment::class.java.name
            ) as AboutFragment
            // Unlike the fragment routes, About and Related are shown through showDialogOnce in
            // android.R.id.content, keyed by their class name, instead of being added with
            // addFragment.
            t.showDialogOnce(AboutFragment::class.java.name, fragment, android.R.id.content)
        }
    }

    class NavigateToRelatedAction : AltFragmentEffect {
        override fun invoke(t: FragmentHost) {
            val fragment = t.fragmentFactory.instantiate(
                RelatedFragment::class.java.classLoader!!,
                RelatedFragment::class.java.name
            ) as RelatedFragment
            t.showDialogOnce(RelatedFragment::class.java.name, fragment, android.R.id.content)
        }
    }

    class SearchableDivisionListAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            // DivisionId is the ItemDetailResults key the division list is opened with; the person
            // and place actions below use PersonId and PlaceId.
            val params = SearchableParams(ItemDetailRewriteNavigation.ItemDetailResults.DivisionId)
            val fragment = t.fragmentFactory.instantiate(
                SearchableDivisionListFragment::class.java.classLoader!!,
                SearchableDivisionListFragment::class.java.name
            ) as SearchableDivisionListFragment
            fragment.putArguments(BundlePair(fragment.BUNDLE_KEY, params))
            t.addFragment(fragment, true)
        }
    }

    class SearchablePersonListAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val params = SearchableParams(ItemDetailRewriteNavigation.ItemDetailResults.PersonId)
            val fragment = t.fragmentFactory.instantiate(
                SearchablePersonListFragment::class.java.classLoader!!,
                SearchablePersonListFragment::class.java.name
            ) as SearchablePersonListFragment
            fragment.putArguments(BundlePair(fragment.BUNDLE_KEY, params))
            t.addFragment(fragment, true)
        }
    }

    class SearchablePlaceListAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            // Reuses SearchableParams with the PlaceId key but opens PlaceListFragment from the
            // places package.
            val params = SearchableParams(ItemDetailRewriteNavigation.ItemDetailResults.PlaceId)
            val fragment = t.fragmentFactory.instantiate(
                PlaceListFragment::class.java.classLoader!!,
                PlaceListFragment::class.java.name
            ) as PlaceListFragment
            fragment.putArguments(BundlePair(fragment.BUNDLE_KEY, params))
            t.addFragment(fragment, true)
        }
    }

    /**
     * itemId arrives as a String, unlike the Int ids on the other routes, and reaches
     * attachmentRouter only when the dialog is shown.
     */
    class NavigateToAttachmentsAction(
        private val navigator: ItemDetailNavigator,
        private val itemId: String,
    ) : AltFragmentEffect {
        // The second value handed to the images screen is always empty.
        private val productId = ""

        override fun invoke(t: FragmentHost) {
            val fragment = navigator.attachmentRouter.create(itemId, productId)
            t.showDialogOnce(ImagesViewFragment::class.java.name, fragment, android.R.id.content)
        }
    }

}
