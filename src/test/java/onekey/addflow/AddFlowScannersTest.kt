package onekey.addflow

import addflow.navigation.ProductSearchNavigationFactory
import addtracker.TrackingTagKitItemsFragment
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.manufacturer.ManufacturerEntity
import app.nortalia.NortaLiaFragmentProvider
import app.signin.idleUntil
import app.signin.nodes
import app.signin.views
import com.google.zxing.BarcodeFormat
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import com.ralvalia.mymilwaukee.people.management.online
import kititems.KitItemsScreen
import kotlinx.coroutines.runBlocking
import onekey.addflow.activity.AddFlowActivity
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.add.item.EntryField
import onekey.addflow.add.item.LookupButton
import onekey.addflow.brivenex.BriveNexFragment
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.addflow.data.ProductSummary
import onekey.addflow.product.search.NortaLiaFragment
import onekey.addflow.selecttracker.AddTrackingTagNavigation.AddTrackingTagResults
import onekey.addflow.selecttracker.AttachTrackerFragment
import onekey.addflow.selecttracker.ProductSearchFragment
import onekey.addflow.selecttracker.SelectTrackerFragment
import onekey.data.permission.PermissionType
import onekey.settings.main.openSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.camera.codePicture
import trackingtag.TrackingTagQrScanComposeFragment

/** The add flow's scanners and choices: the tool-id search, the tracker choice, the tracking tag's product search and the tracker's Compose QR scan. */
@RunWith(RobolectricTestRunner::class)
class AddFlowScannersTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Signed in as an admin: Settings → Getting started → Add your tools, the flow at its item type choice. */
    private fun openFlow(): AddFlowActivity {
        online()
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.ADMIN))
        val (controller, settings) = graph.openSettings()
        settings.binding.btnGettingStarted.performClick()
        val main = controller.get()
        idleUntil { main.supportFragmentManager.findFragmentByTag(GettingStartedDialogFragment::class.java.name)?.view != null }
        main.supportFragmentManager.findFragmentByTag(GettingStartedDialogFragment::class.java.name)!!
            .requireView().findViewById<android.view.ViewGroup>(R.id.gettingStartedSteps)!!.let { steps ->
                (0 until steps.childCount).map { steps.getChildAt(it) }.single { it is Button && it.text == "Add your tools" }.performClick()
            }
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(AddFlowActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The backend's tracker switches [on], then the item type choice's QR scan button. */
    private fun scanFromItemTypes(vararg on: String): AddFlowActivity {
        on.forEach { server.featureFlags[it] = true }
        online()
        idleUntil { graph.featureFlagSource.isAccountLinked }
        val flow = openFlow()
        flow.shown<BriveNexFragment>().requireView().findViewById<View>(R.id.menuOptionQrScan)!!.performClick()
        return flow
    }

    private inline fun <reified F : androidx.fragment.app.Fragment> AddFlowActivity.shown(): F {
        idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun composeNodes(fragment: androidx.fragment.app.Fragment) =
        views(fragment.requireView()).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.toList()

    private fun List<SemanticsNode>.tagged(tag: String) = first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /**
     * A tool id typed in the tool-id search is added at the backend as its catalog product, whose card shows; OK opens
     * the new item's detail and ends the flow. Nothing in the program opens the search: its route
     * (ProductSearchNavigation.scannerRoute) is invoked on the flow.
     */
    @Test
    fun aToolIdTypedFindsItsProductAndOkOpensTheToolsDetail() {
        server.products += mapOf("modelNumber" to "2804-20", "description" to "Hammer drill", "toolId" to "ABC123XYZ")
        val flow = openFlow()
        ProductSearchNavigationFactory(NortaLiaFragmentProvider()).get().scannerRoute().invoke(flow)
        val search = flow.shown<NortaLiaFragment>()
        idleUntil { composeNodes(search).any { it.config.getOrNull(SemanticsProperties.TestTag) == "barcode_text_field" } }
        composeNodes(search).tagged("barcode_text_field").config[SemanticsActions.SetText].action!!(AnnotatedString("abc123xyz"))
        idleUntil { composeNodes(search).any { it.config.getOrNull(SemanticsProperties.TestTag) == "chevron_right_button" } }
        composeNodes(search).tagged("chevron_right_button").config[SemanticsActions.OnClick].action!!()

        idleUntil { "Hammer drill" in composeNodes(search).texts() }
        assertTrue("2804-20" in composeNodes(search).texts())
        val added = server.inventoryItems.single()
        assertEquals("ABC123XYZ", added["toolId"])
        composeNodes(search).first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("OK") }
            .config[SemanticsActions.OnClick].action!!()
        idleUntil { flow.isFinishing }
        val detail = shadowOf(flow).nextStartedActivity
        assertEquals(ItemDetailActivity::class.java.name, detail.component!!.className)
        @Suppress("DEPRECATION")
        val params = detail.extras!!.keySet().map { detail.extras!!.get(it) }.filterIsInstance<ItemDetailParams>().single()
        assertEquals((added["itemId"] as Number).toInt(), params.inventoryItemId)
    }

    /**
     * A kit chosen in the product search lists its products; one tapped opens its add-item form under the account's
     * primary manufacturer. Nothing in the program sends the search's kit route (ProductSearchNavigation.toProductDetail):
     * it is invoked on the flow.
     */
    @Test
    fun aKitsProductTappedOpensItsAddItemForm() {
        runBlocking { graph.manufacturers.insert(ManufacturerEntity(40, "Ralvalia", true)).await() }
        val flow = openFlow()
        val kit = ProductSummary(
            items = listOf(ProductSummary(title = "2804-20", subtitle = "Hammer drill"), ProductSummary(title = "2853-20", subtitle = "Impact driver")),
            title = "2997-22", isKit = true,
        )
        ProductSearchNavigationFactory(NortaLiaFragmentProvider()).get().toProductDetail(kit).invoke(flow)
        val items = flow.shown<KitItemsScreen>()
        // The list takes its rows once the view model has started: Robolectric draws no frame, so the Compose view is laid out again.
        idleUntil { views(items.requireView()).filterIsInstance<RootForTest>().forEach { (it as View).requestLayout() }; "2853-20" in composeNodes(items).texts() }
        assertTrue("2804-20" in composeNodes(items).texts())
        composeNodes(items).first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Impact driver" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!()

        val form = flow.shown<AddItemFragment>().requireView()
        val field = { id: Int -> form.findViewById<EntryField>(id)!!.textField.text.toString() }
        idleUntil { field(R.id.modelNumberEditText) == "2853-20" }
        assertEquals("Impact driver", field(R.id.nameEditText))
        idleUntil { form.findViewById<LookupButton>(R.id.manufacturerLookup)!!.binding.buttonText.text == "Ralvalia" }
    }

    /** With trackers on and no cellular tracking, the QR scan button opens the tracker choice: a row chosen is marked. */
    @Test
    fun aTrackerProductChosenIsMarked() {
        val choice = scanFromItemTypes("tracker").shown<SelectTrackerFragment>()
        val rows = choice.binding.recyclerView
        idleUntil { rows.childCount == 3 }
        rows.getChildAt(1).performClick()

        idleUntil { rows.getChildAt(1).findViewById<View>(R.id.badge)!!.visibility == View.VISIBLE }
        assertEquals("Equipment tracker", choice.viewModel.chosen.value?.title)
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById<View>(R.id.badge)!!.visibility)
    }

    /**
     * The tracking tag's product search, opened on a scanned tag's attachment with the backend's catalog holding
     * [product], and "drill" searched: its one row. Nothing in the program opens the search: its route (the tracker's
     * navigation's getProductSearchResult) is invoked from the attachment.
     */
    private fun searchTagProducts(product: Map<String, Any>): Pair<AddFlowActivity, View> {
        server.trackers.tags["ABC123456_A1B2C3D4"] = "0A01000001"
        server.products += product
        runBlocking { graph.manufacturers.insert(ManufacturerEntity(40, "Ralvalia", true)).await() }
        val flow = scanFromItemTypes("tracker", "cellulartracker")
        // The scan beeps at each code that it reads: Robolectric's media player takes any sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        graph.camera.show(codePicture(BarcodeFormat.QR_CODE, "https://toollink.example/ABC123456_A1B2C3D4"))
        val attach = flow.shown<AttachTrackerFragment>()
        attach.viewModel.effect(attach.viewModel.trackingTagNavigation.getProductSearchResult())

        val search = flow.shown<ProductSearchFragment>()
        search.binding.searchView.setQuery("drill", true)
        val rows = search.binding.recyclerView
        idleUntil { rows.childCount == 1 }
        return flow to rows.getChildAt(0)
    }

    /** The product answered under the tracking tag search's result key, once the search has closed. */
    private fun AddFlowActivity.searchAnswer(): ProductSummary {
        idleUntil { supportFragmentManager.fragments.none { it is ProductSearchFragment || it is TrackingTagKitItemsFragment } }
        return graph.results.resultMap.map[AddTrackingTagResults.ProductSearchResult]!!.value as ProductSummary
    }

    /** A tracking tag's product searched and tapped is answered under the search's result key, with the account's primary manufacturer. */
    @Test
    fun aProductPickedInTheTrackingTagsSearchIsAnswered() {
        val (flow, row) = searchTagProducts(mapOf("modelNumber" to "2804-20", "description" to "Hammer drill"))
        row.performClick()

        val answer = flow.searchAnswer()
        assertEquals(listOf("2804-20", "Hammer drill", 40L), listOf(answer.modelNumber, answer.description, answer.manufacturerId))
    }

    /** A product's more icon opens its detail (`TrackingTagKitItemsFragment`), which lists its versions; a version tapped is the search's answer. */
    @Test
    fun aVersionPickedInAProductsDetailIsAnswered() {
        val version = mapOf("modelNumber" to "2804-22", "description" to "Hammer drill kit")
        val (flow, row) = searchTagProducts(mapOf("modelNumber" to "2804-20", "description" to "Hammer drill", "variations" to listOf(version)))
        row.findViewById<View>(R.id.ivMore)!!.performClick()

        val versions = flow.shown<TrackingTagKitItemsFragment>().binding.recyclerView
        idleUntil { versions.childCount == 1 }
        assertEquals("2804-22", versions.getChildAt(0).findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        versions.getChildAt(0).performClick()

        val answer = flow.searchAnswer()
        assertEquals(listOf("2804-22", "Hammer drill kit", 40L), listOf(answer.modelNumber, answer.description, answer.manufacturerId))
    }

    /** With the local switch for it on, the QR scan button opens the Compose scan: a tag's code scanned opens its claim with the tag. */
    @Test
    fun aTagScannedInTheComposeScanIsClaimed() {
        server.trackers.tags["A1B2C3D4"] = "0A01000001"
        graph.sharedPreferences.edit().putBoolean("feature_toggle_local_show_compose_equipment_tracker_qr_scanner_enabled", true).commit()
        val flow = scanFromItemTypes("tracker", "cellulartracker")
        flow.shown<TrackingTagQrScanComposeFragment>()
        graph.camera.show(codePicture(BarcodeFormat.QR_CODE, "A1B2C3D4"))

        val claim = flow.shown<ClaimOwnershipFragment>()
        @Suppress("DEPRECATION")
        val params = claim.requireArguments().getParcelable<ClaimOwnershipParams>(claim.BUNDLE_KEY_2.name)!!
        assertEquals(listOf("A1B2C3D4", "0A01000001"), listOf(params.tagId, params.mpbid!!.hexValue))
        assertNotNull(params.claimKey)
    }
}
