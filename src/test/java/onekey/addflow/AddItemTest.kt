package onekey.addflow

import app.signin.remade
import android.content.DialogInterface
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import onekey.addflow.barcode.BarcodeFragment
import org.robolectric.shadows.ShadowDialog
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import app.category.CategoryListFragment
import app.places.search.PlaceListFragment
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import onekey.places.data.place
import person.model.InsertOrUpdatePersonCoroutine
import person.model.PersonEntity
import app.manufacturer.SearchableManufacturerFragment
import app.signin.dialogTexts
import app.signin.SignInUseCase
import app.signin.idleUntil
import app.signin.nodes
import app.signin.views
import app.signin.shownWholeOnceScrolledToEnd
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import addtoinventory.search.ProductComposeHost
import app.core.Result
import app.manufacturer.ManufacturerEntity
import serialnumber.scanner.ScannerFragment
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment
import com.fendetia.feature.item.detail.purchaseinformation.tapPurchaseDate
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment
import com.ralvalia.mymilwaukee.inventorylist.filter.InventoryListFilterDialogFragment
import com.ralvalia.mymilwaukee.inventorylist.filter.option
import com.ralvalia.mymilwaukee.people.management.online
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.job
import navigation.connected.AddItemNavigationAction
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelNavigation
import onekey.addflow.activity.AddFlowActivity
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.velreTra.VelreTraScreen
import onekey.addflow.add.item.EntryField
import onekey.addflow.add.item.LookupButton
import onekey.addflow.brivenex.BriveNexFragment
import onekey.addflow.selecttracker.SelectTrackerFragment
import onekey.addflow.selecttracker.AttachTrackerFragment
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.addflow.brivenex.BriveNexNavigation
import onekey.addflow.tick.SuccessAction
import onekey.data.permission.PermissionType
import onekey.inventory.list.InventoryListFragment
import onekey.kits.detail.pickFirstRow
import onekey.kits.detail.pickRow
import onekey.main.legacy.MainActivity
import onekey.manufacturers.data.ManufacturerRequest
import onekey.settings.main.openSettings
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import com.ralvalia.mymilwaukee.itemdetail.servicedate.pickInTheDatePicker
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.nav.core.addFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.camera.codePicture
import addflow.trackingtag.TrackingTagQrScanFragment
import com.google.zxing.BarcodeFormat
import android.Manifest
import android.bluetooth.BluetoothManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvalia.onekey.core.CoreApplication
import onekey.addflow.nearby.AddNearbyToolListFragment
import onekey.addflow.nearby.AddNearbyToolListNavigation
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import stubs.bluetooth.ScannedDevice
import onekey.location.permission.LocationPermissionView
import claim.ClaimOwnershipResult

/**
 * Adding a tool through the add flow: getting started's "Add your tools", the item type, then the add-item form
 * (with its purchase information), saved at the backend and in the inventory table.
 */
@RunWith(RobolectricTestRunner::class)
class AddItemTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Signed in as an admin: Settings → Getting started → Add your tools; the main screen and the flow at its item type choice. */
    private fun openTypes(): Pair<MainActivity, AddFlowActivity> {
        online()
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.ADMIN))
        val (controller, settings) = graph.openSettings()
        runBlocking { graph.manufacturers.create(ManufacturerRequest("Maple Tools")).await() }
        settings.binding.btnGettingStarted.performClick()
        val main = controller.get()
        idleUntil { main.supportFragmentManager.findFragmentByTag(GettingStartedDialogFragment::class.java.name)?.view != null }
        val gettingStarted = main.supportFragmentManager.findFragmentByTag(GettingStartedDialogFragment::class.java.name)!!
        gettingStarted.requireView().findViewById<android.view.ViewGroup>(R.id.gettingStartedSteps)!!.let { steps ->
            (0 until steps.childCount).map { steps.getChildAt(it) }.single { it is Button && it.text == "Add your tools" }.performClick()
        }
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        return main to Robolectric.buildActivity(AddFlowActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The item type choice's Power tool: the main screen, the flow and its add-item form. */
    private fun addTool(): Triple<MainActivity, AddFlowActivity, AddItemFragment> {
        val (main, flow) = openTypes()
        flow.shown<BriveNexFragment>().requireView().findViewById<Button>(R.id.menuOptionItem4)!!.performClick()
        return Triple(main, flow, flow.shown())
    }

    private inline fun <reified F : androidx.fragment.app.Fragment> AddFlowActivity.shown(): F {
        idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun AddItemFragment.type(id: Int, text: String) = requireView().findViewById<EntryField>(id)!!.textField.setText(text)

    /** Save, pressed in the activity's action bar. */
    private fun AddFlowActivity.save() = MenuBuilder(this).let {
        assertTrue(supportActionBar!!.isShowing)
        onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, it)
        onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, it.findItem(R.id.addItemOptionsAction)!!)
    }

    @Test
    fun aToolTypedAndSavedIsAtTheBackendAndInFavorites() {
        val (main, flow, form) = addTool()
        form.type(R.id.nameEditText, "Cordless drill")
        form.type(R.id.modelNumberEditText, "CD-18")
        form.type(R.id.serialNumberEditText, "SN-0042")
        form.requireView().findViewById<LookupButton>(R.id.manufacturerLookup)!!.performClick()
        flow.shown<SearchableManufacturerFragment>().requireView().pickFirstRow()
        val picked = flow.shown<AddItemFragment>()
        val manufacturer = picked.requireView().findViewById<LookupButton>(R.id.manufacturerLookup)!!.binding.buttonText
        idleUntil { manufacturer.text == "Maple Tools" }
        picked.requireView().findViewById<View>(R.id.purchaseInfoLayout)!!.performClick()
        flow.shown<PurchaseInformationFragment>()
        flow.onBackPressedDispatcher.onBackPressed()
        flow.shown<AddItemFragment>()

        flow.save()
        idleUntil { flow.isFinishing }

        val sent = server.inventoryItems.single()
        assertEquals(listOf("Cordless drill", "CD-18", "SN-0042"), listOf(sent["itemDescription"], sent["modelNumber"], sent["serialNumber"]))
        assertEquals(runBlocking { graph.manufacturers.getByName("Maple Tools").await() }!!.id, (sent["manufacturerId"] as Number).toLong())
        main.findViewById<Button>(R.id.main_favorites)!!.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is InventoryListFragment && it.viewModel.viewState.items != null } }
        val list = main.supportFragmentManager.fragments.filterIsInstance<InventoryListFragment>().single().binding.lvInventoryItems
        assertEquals(listOf("CD-18 Cordless drill"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }

    /** The item type choice's ONE-KEY button: the add flow and its list of the tools nearby. */
    private fun openNearbyTools(): Pair<AddFlowActivity, AddNearbyToolListFragment> {
        val (_, flow) = openTypes()
        flow.shown<BriveNexFragment>().requireView().findViewById<View>(R.id.menuOptionCreateKit)!!.performClick()
        return flow to flow.shown()
    }

    /** Without location allowed, the list of tools nearby asks for it in the tools' place. */
    @Test
    fun withoutLocationTheToolsNearbyAskForIt() {
        val (flow, nearby) = openNearbyTools()
        val asking = nearby.requireView().findViewById<LocationPermissionView>(R.id.locationPermissionView)!!
        idleUntil { asking.visibility == View.VISIBLE }
        assertEquals(View.GONE, nearby.requireView().findViewById<View>(R.id.locationGrantedContainer)!!.visibility)

        asking.button1.performClick()
        assertTrue(Manifest.permission.ACCESS_COARSE_LOCATION in shadowOf(flow).lastRequestedPermission.requestedPermissions)
    }

    /**
     * The item type choice's ONE-KEY tools: a tool that the phone's scan sees nearby, tapped, is claimed; a claim that
     * waits for the tool's information opens the add-item form, which puts the tool in the inventory.
     */
    @Test
    fun aToolFoundNearbyAndClaimedIsAddedThroughTheForm() {
        shadowOf(CoreApplication.instance).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        shadowOf(CoreApplication.instance.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val (flow, nearby) = openNearbyTools()
        val rows = nearby.requireView().findViewById<RecyclerView>(R.id.rvNearbyDevices)!!
        graph.bluetoothScan.report(ScannedDevice(Mpbid(ProductId(0x10), 1), "Site drill"))
        idleUntil { rows.childCount == 2 && rows.getChildAt(0).findViewById<TextView>(R.id.nameText)?.text == "Site drill" }
        rows.getChildAt(0).performClick()
        val claim = flow.shown<ClaimOwnershipFragment>()
        assertEquals(Mpbid(ProductId(0x10), 1).hexValue, claim.requireArguments().getParcelable<ClaimOwnershipParams>(claim.BUNDLE_KEY_2.key)!!.mpbid!!.hexValue)

        // The claim (a screen that no file holds) answers that it waits for the tool's information.
        graph.results.setResult(AddNearbyToolListNavigation.AddNearbyToolListResults.BriveVex, ClaimOwnershipResult.RequireSupplyInfo)
        flow.shown<AddItemFragment>().type(R.id.nameEditText, "Site drill")
        flow.shown<AddItemFragment>().requireView().findViewById<LookupButton>(R.id.manufacturerLookup)!!.performClick()
        flow.shown<SearchableManufacturerFragment>().requireView().pickFirstRow()
        val manufacturer = flow.shown<AddItemFragment>().requireView().findViewById<LookupButton>(R.id.manufacturerLookup)!!.binding.buttonText
        idleUntil { manufacturer.text == "Maple Tools" }
        flow.save()
        idleUntil { flow.isFinishing }

        assertEquals("Site drill", server.inventoryItems.single()["itemDescription"])
    }

    /** The purchase date picked on the form's purchase information goes with the new tool into the inventory, which its purchase information reads. */
    @Test
    fun aPurchaseDatePickedOnTheFormIsKeptWithTheTool() {
        val (_, flow, form) = addTool()
        form.type(R.id.nameEditText, "Cordless drill")
        form.requireView().findViewById<LookupButton>(R.id.manufacturerLookup)!!.performClick()
        flow.shown<SearchableManufacturerFragment>().requireView().pickFirstRow()
        val manufacturer = flow.shown<AddItemFragment>().requireView().findViewById<LookupButton>(R.id.manufacturerLookup)!!.binding.buttonText
        idleUntil { manufacturer.text == "Maple Tools" }
        flow.shown<AddItemFragment>().requireView().findViewById<View>(R.id.purchaseInfoLayout)!!.performClick()
        val info = flow.shown<PurchaseInformationFragment>()
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.ADMIN, PermissionType.CREATE_PEOPLE)) // the date opens for an active role
        tapPurchaseDate(info)
        pickInTheDatePicker(2025, Calendar.MARCH, 5)
        idleUntil { "Mar 5, 2025" in composeNodes(info).texts() }
        flow.onBackPressedDispatcher.onBackPressed()
        flow.shown<AddItemFragment>()

        flow.save()
        idleUntil { flow.isFinishing }

        val kept = graph.inventoryDatabase.readableDatabase.rawQuery("SELECT datePurchased FROM InventoryItem", null).use {
            it.moveToFirst()
            if (it.isNull(0)) null else Calendar.getInstance().apply { timeInMillis = it.getLong(0) }
        }
        assertEquals(listOf(2025, Calendar.MARCH, 5), kept?.let { listOf(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH]) })
    }

    /** The form's [id] row: its picker's first row picked, then the row's label once it shows [name]. */
    private fun AddFlowActivity.pickOn(id: Int, name: String) {
        shown<AddItemFragment>().requireView().findViewById<View>(id)!!.performClick()
        supportFragmentManager.executePendingTransactions()
        val picker = supportFragmentManager.fragments.last { it !is AddItemFragment && it.isAdded }
        idleUntil { picker.isResumed }
        picker.requireView().pickFirstRow()
        val label = shown<AddItemFragment>().requireView().findViewById<LookupButton>(id)!!.binding.buttonText
        idleUntil { label.text == name }
    }

    @Test
    fun aPlacePersonAndDivisionPickedOnTheFormGoWithTheToolIntoTheInventory() {
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            InsertOrUpdatePersonCoroutine(graph.persons, PersonEntity(
                1, "Ada Lee", "Ada", "Lee", "ada@example.com", null, null, null, null, null, null, null, 1, 1,
                null, null, true, true, null, null,
            ))()
        }
        val (_, flow, form) = addTool()
        val divisionId = runBlocking { (graph.divisions.addDivision("West Coast").await() as Result.Success).data.divisionId }
        form.type(R.id.nameEditText, "Cordless drill")
        flow.pickOn(R.id.manufacturerLookup, "Maple Tools")
        flow.pickOn(R.id.placeLayout, "Warehouse")
        flow.pickOn(R.id.personLayout, "Ada Lee")
        flow.pickOn(R.id.divisionLayout, "West Coast")

        flow.save()
        idleUntil { flow.isFinishing }

        val sent = server.inventoryItems.single()
        assertEquals(listOf(7L, 1L, divisionId), listOf("placeId", "personId", "divisionId").map { (sent[it] as Number?)?.toLong() })
        val kept = runBlocking { graph.inventoryDatabase.loadItemById((sent["itemId"] as Number).toInt()) }!!
        assertEquals(listOf(7L, 1L, divisionId), listOf(kept.placeId, kept.personId, kept.divisionId))
    }

    /** Ada Lee (id 1) in the person table, whom the person picker lists before Unassigned. */
    private fun storeAdaLee() = runBlocking {
        InsertOrUpdatePersonCoroutine(graph.persons, PersonEntity(
            1, "Ada Lee", "Ada", "Lee", "ada@example.com", null, null, null, null, null, null, null, 1, 1,
            null, null, true, true, null, null,
        ))()
    }

    /** A person picked on the form, then the person picker's Unassigned (its second row): the form's person is Select again. */
    @Test
    fun unassignedPickedAfterAPersonLeavesTheFormWithoutThem() {
        storeAdaLee()
        val (_, flow, _) = addTool()
        flow.pickOn(R.id.personLayout, "Ada Lee")

        flow.shown<AddItemFragment>().requireView().findViewById<View>(R.id.personLayout)!!.performClick()
        flow.shown<SearchablePersonListFragment>().requireView().pickRow(1)
        val label = flow.shown<AddItemFragment>().requireView().findViewById<LookupButton>(R.id.personLayout)!!.binding.buttonText
        idleUntil { label.text == "Select" }
    }

    /** The backend dates a new tool ("createdDate"); the row that the save keeps reads it, so the tool counts as added this week. */
    @Test
    fun aToolJustAddedCountsInTheFiltersPastWeek() {
        val (main, flow, form) = addTool()
        form.type(R.id.nameEditText, "Cordless drill")
        flow.pickOn(R.id.manufacturerLookup, "Maple Tools")
        flow.save()
        idleUntil { flow.isFinishing }

        main.findViewById<Button>(R.id.main_favorites)!!.performClick()
        val list = { main.supportFragmentManager.fragments.filterIsInstance<InventoryListFragment>().single() }
        idleUntil { main.supportFragmentManager.fragments.any { it is InventoryListFragment && it.viewModel.viewState.items?.size == 1 } }
        list().binding.btnFilter.performClick()
        val filter = { list().let { it.parentFragmentManager.fragments + it.childFragmentManager.fragments }.filterIsInstance<InventoryListFilterDialogFragment>().singleOrNull() }
        val pastWeek = { listOf("Past week (0)", "Past week (1)").firstNotNullOfOrNull { filter()?.option(it) }?.text }
        idleUntil { pastWeek() != null }
        assertEquals("Past week (1)", pastWeek())
    }

    @Test
    fun aSaveOfTheFormThatReachesNoBackendSaysWhyAndKeepsTheForm() {
        val (_, flow, form) = addTool()
        form.type(R.id.nameEditText, "Cordless drill")
        flow.pickOn(R.id.manufacturerLookup, "Maple Tools")
        server.close()

        flow.save()

        idleUntil { "OK" in dialogTexts() }
        assertTrue(dialogTexts().any { it.startsWith("Failed to connect") })
        assertFalse(flow.isFinishing)
        assertTrue(server.inventoryItems.isEmpty())
        assertTrue(runBlocking { graph.inventoryDatabase.loadAllItems() }.isEmpty())
    }

    @Test
    fun theQrScanOfATrackerAccountOpensTheTrackerChoiceForANewItem() {
        server.featureFlags["tracker"] = true
        online()
        idleUntil { graph.featureFlagSource.isAccountLinked }
        val (_, flow) = openTypes()
        flow.shown<BriveNexFragment>().requireView().findViewById<View>(R.id.menuOptionQrScan)!!.let { assertTrue(it.isShown); it.performClick() }

        // Without the cellular tracker switch the claim flow's navigator picks the tracker choice (a placeholder).
        val choice = flow.shown<SelectTrackerFragment>()
        assertEquals(SuccessAction.NewItem, choice.requireArguments().getParcelable<SuccessAction>("action"))
    }

    /** With trackers synced, the type choice's QR scan reads the tracker's QR code (its tool id's link) that the camera sees. */
    private fun scanTracker(toolId: String = "ABC123456_A1B2C3D4"): AddFlowActivity {
        server.trackers.tags["ABC123456_A1B2C3D4"] = "0A01000001"
        server.featureFlags["tracker"] = true
        server.featureFlags["cellulartracker"] = true
        online()
        idleUntil { graph.featureFlagSource.isSyncEnabled }
        val (_, flow) = openTypes()
        flow.shown<BriveNexFragment>().requireView().findViewById<View>(R.id.menuOptionQrScan)!!.performClick()
        flow.shown<TrackingTagQrScanFragment>()
        // The scan beeps at each code that it reads: Robolectric's media player takes any sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        graph.camera.show(codePicture(BarcodeFormat.QR_CODE, "https://toollink.example/$toolId"))
        return flow
    }

    /**
     * A tag that the backend finds unowned opens its attachment, where an inventory item is chosen for it and Save
     * attaches the tag to that item at the backend.
     */
    private fun scanTrackerAndChooseItem(): Pair<AddFlowActivity, AttachTrackerFragment> {
        runBlocking { graph.inventoryDatabase.upsertItems(arrayListOf(app.inventory.dao.InventoryItemDetails(9, "2804-20", "Hammer drill", "SN-1"))) }
        // Picasso takes the app's context from its own provider, which Robolectric doesn't start.
        runCatching { com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(org.robolectric.RuntimeEnvironment.getApplication()).build()) }
        val flow = scanTracker()

        val attach = flow.shown<AttachTrackerFragment>()
        idleUntil { "ABC123456_A1B2C3D4" in composeNodes(attach).texts() }
        composeNodes(attach).tagged("attach_to_item").config[SemanticsActions.OnClick].action!!()
        val rows = flow.shown<addtracker.TrackingTagExistingItemFragment>().binding.recyclerView
        idleUntil { rows.childCount == 1 }
        rows.getChildAt(0).findViewById<Button>(R.id.btnSelect)!!.performClick()
        idleUntil { "2804-20 Hammer drill" in composeNodes(flow.shown<AttachTrackerFragment>()).texts() }
        return flow to flow.shown()
    }

    @Test
    fun aTrackersQrCodeThatTheCameraSeesIsAttachedToTheItemChosenForIt() {
        val (flow, attach) = scanTrackerAndChooseItem()
        composeNodes(attach).tagged("save_tracker").config[SemanticsActions.OnClick].action!!()

        idleUntil { flow.supportFragmentManager.fragments.none { it is AttachTrackerFragment } }
        assertEquals(mapOf("ABC123456_A1B2C3D4" to 9), server.trackers.attached.toMap())
    }

    @Test
    fun aTagAlreadyOwnedIsRefusedByTheScan() {
        server.trackers.attached["ABC123456_A1B2C3D4"] = 3
        val flow = scanTracker()

        idleUntil { "This tag can't be added. Scan another tag." in dialogTexts() }
        flow.shown<TrackingTagQrScanFragment>()
        assertTrue(flow.supportFragmentManager.fragments.none { it is AttachTrackerFragment })
        assertEquals(mapOf("ABC123456_A1B2C3D4" to 3), server.trackers.attached.toMap())
    }

    @Test
    fun aTagThatTheBackendDoesNotKnowIsRefusedByTheScan() {
        val flow = scanTracker("ZZZ123456_A1B2C3D4")

        // The backend answers an unknown code with 404, an error that the scan reports as the service's.
        idleUntil { "Something went wrong. Try again." in dialogTexts() }
        flow.shown<TrackingTagQrScanFragment>()
        assertTrue(server.trackers.attached.isEmpty())
    }

    /** A manufacturer that the searchable list answers to the type choice opens the add-item form with it. */
    @Test
    fun aManufacturerPickedForTheTypeChoiceOpensTheFormWithIt() {
        val (_, flow) = openTypes()
        flow.shown<BriveNexFragment>()
        val maple = runBlocking { graph.manufacturers.getByName("Maple Tools").await() }!!
        graph.results.setResult(BriveNexNavigation.BriveNexResults.ManufacturerId, maple.id)
        val label = flow.shown<AddItemFragment>().requireView().findViewById<LookupButton>(R.id.manufacturerLookup)!!.binding.buttonText
        idleUntil { label.text == "Maple Tools" }
    }

    /** The type choice's QR scan answers (the camera's scan isn't had: its answer is handed in as the scan hands it). */
    @Test
    fun aScannedTrackersOwnershipIdOpensItsAttachmentAndAnyOtherTagItsClaim() {
        val (_, flow) = openTypes()
        flow.shown<BriveNexFragment>()
        graph.results.setResult(BriveNexNavigation.BriveNexResults.QrScanResult, ClaimOwnershipParams(tagId = "ABC123456_A1B2C3D4"))
        assertEquals("ABC123456_A1B2C3D4", flow.shown<AttachTrackerFragment>().requireArguments().getString("cell_tool_id"))

        flow.onBackPressedDispatcher.onBackPressed()
        flow.shown<BriveNexFragment>()
        graph.results.setResult(BriveNexNavigation.BriveNexResults.QrScanResult, ClaimOwnershipParams(tagId = "A1B2C3D4"))
        val claim = flow.shown<ClaimOwnershipFragment>()
        assertEquals("A1B2C3D4", claim.requireArguments().getParcelable<ClaimOwnershipParams>(claim.BUNDLE_KEY_2.key)!!.tagId)
        assertTrue(flow.supportFragmentManager.fragments.none { it is AttachTrackerFragment })
        // The claim (it starts as its screen shows) is answered before the test ends, so that its answer doesn't reach
        // Compose's app-wide dispatcher while Robolectric clears the main looper for the next test.
        idleUntil { claim.viewModel.state.value != onekey.addflow.claimownership.ClaimOwnershipViewModel.State.Claiming }
    }

    @Test
    fun aCategoryPickedFromTheSyncedOnesIsSavedWithTheTool() {
        server.categories += mapOf("id" to 7, "name" to "Drills")
        val (_, flow, form) = addTool()
        form.type(R.id.nameEditText, "Cordless drill")
        form.requireView().findViewById<LookupButton>(R.id.manufacturerLookup)!!.performClick()
        flow.shown<SearchableManufacturerFragment>().requireView().pickFirstRow()
        // The picker reads the categories that the bulk sync has kept.
        idleUntil { graph.categories.observe.value.isNotEmpty() }
        flow.shown<AddItemFragment>().requireView().findViewById<View>(R.id.categoryLayout)!!.performClick()
        flow.shown<CategoryListFragment>().requireView().pickFirstRow()
        flow.shown<AddItemFragment>()

        flow.save()
        idleUntil { flow.isFinishing }

        assertEquals(7L, (server.inventoryItems.single()["categoryId"] as Number).toLong())
    }

    @Test
    fun aSerialNumberPickedFromThePhotosTextFillsTheForm() {
        // The form opens the scan without a photo of its own (the camera isn't had): the stand-in's text for "".
        graph.textRecognizer.report("", "MAPLE TOOLS", "SN-7731")
        val (_, flow, form) = addTool()
        form.requireView().findViewById<View>(R.id.btnSerialScan)!!.let { assertTrue(it.isShown); it.performClick() }
        val scanner = flow.shown<ScannerFragment>()
        val texts = { views(scanner.requireView()).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "SN-7731" } }
        idleUntil { texts().any() }
        generateSequence(texts().first()) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

        val serial = form.requireView().findViewById<EntryField>(R.id.serialNumberEditText)!!.textField
        idleUntil { serial.text.toString() == "SN-7731" }
        assertEquals("SN-7731", serial.text.toString())
        assertFalse(flow.supportFragmentManager.fragments.any { it is ScannerFragment })
    }

    /** A photo of many texts: the scan's list of them scrolls down to its last, which can be picked. */
    @Test
    fun aPhotoOfManyTextsScrollsToItsLast() {
        graph.textRecognizer.report("", *Array(40) { "SN-${it + 1}" })
        val (_, flow, form) = addTool()
        form.requireView().findViewById<View>(R.id.btnSerialScan)!!.performClick()
        val scanner = flow.shown<ScannerFragment>()
        val last = { views(scanner.requireView()).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "SN-40" } }
        idleUntil { last() != null }

        assertTrue(shownWholeOnceScrolledToEnd(flow, generateSequence(last()) { it.parent }.first { SemanticsActions.OnClick in it.config }))
    }

    /** The form's barcode button: no camera reads a barcode here, so after its wait the scan shows its error tray, whose tap enters [barcode] by hand. */
    private fun AddFlowActivity.enterBarcodeByHand(form: AddItemFragment, barcode: String): AlertDialog {
        form.requireView().findViewById<View>(R.id.btnAssignBarcode)!!.performClick()
        val tray = shown<BarcodeFragment>().requireView().findViewById<View>(R.id.scanBarcodeErrorTray)!!
        idleUntil { tray.isShown }
        tray.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.manualBarcodeField)!!.setText(barcode)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return dialog
    }

    @Test
    fun aBarcodeEnteredByHandFromTheScanIsTheForms() {
        val (_, flow, form) = addTool()
        flow.enterBarcodeByHand(form, "0123456789012")

        idleUntil { flow.supportFragmentManager.fragments.none { it is BarcodeFragment } }
        val barcode = flow.shown<AddItemFragment>().requireView().findViewById<TextView>(R.id.barcodeTextView)!!
        idleUntil { barcode.text.toString() == "0123456789012" }
        // Saved, the tool carries it.
        flow.shown<AddItemFragment>().type(R.id.nameEditText, "Cordless drill")
        flow.pickOn(R.id.manufacturerLookup, "Maple Tools")
        flow.save()
        idleUntil { flow.isFinishing }
        assertEquals("0123456789012", server.inventoryItems.single()["barcode"])
    }

    /** The scan reads the barcode that the camera sees: the form's barcode, saved with the tool. */
    @Test
    fun aBarcodeThatTheCameraSeesIsTheForms() {
        val (_, flow, form) = addTool()
        form.requireView().findViewById<View>(R.id.btnAssignBarcode)!!.performClick()
        flow.shown<BarcodeFragment>()
        graph.camera.show(codePicture(BarcodeFormat.CODE_128, "0123456789012"))

        idleUntil { flow.supportFragmentManager.fragments.none { it is BarcodeFragment } }
        val barcode = flow.shown<AddItemFragment>().requireView().findViewById<TextView>(R.id.barcodeTextView)!!
        idleUntil { barcode.text.toString() == "0123456789012" }
        // Saved, the tool carries it into the inventory.
        flow.shown<AddItemFragment>().type(R.id.nameEditText, "Cordless drill")
        flow.pickOn(R.id.manufacturerLookup, "Maple Tools")
        flow.save()
        idleUntil { flow.isFinishing }
        assertEquals("0123456789012", server.inventoryItems.single()["barcode"])
    }

    /** A picture without a barcode leaves the scan open, and the camera's next picture is read. */
    @Test
    fun aPictureWithoutABarcodeLeavesTheScanToTheNextPicture() {
        val (_, flow, form) = addTool()
        form.requireView().findViewById<View>(R.id.btnAssignBarcode)!!.performClick()
        val scan = flow.shown<BarcodeFragment>()
        graph.camera.show(android.graphics.Bitmap.createBitmap(IntArray(400 * 160) { android.graphics.Color.WHITE }, 400, 160, android.graphics.Bitmap.Config.ARGB_8888))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(scan.isResumed)
        graph.camera.show(codePicture(BarcodeFormat.CODE_128, "0123456789012"))

        val barcode = flow.shown<AddItemFragment>().requireView().findViewById<TextView>(R.id.barcodeTextView)!!
        idleUntil { barcode.text.toString() == "0123456789012" }
    }

    @Test
    fun aBlankBarcodeEnteredByHandIsRefused() {
        val (_, flow, form) = addTool()
        val entry = flow.enterBarcodeByHand(form, "   ")

        idleUntil { ShadowDialog.getLatestDialog() !== entry }
        val texts = views((ShadowDialog.getLatestDialog() as AlertDialog).window!!.decorView).filterIsInstance<TextView>()
        assertEquals(listOf("Error", "Enter a valid barcode.", "OK"), texts.filter { it.isShown }.map { it.text.toString() }.toList())
        assertTrue(entry.isShowing)
        assertTrue(flow.supportFragmentManager.fragments.any { it is BarcodeFragment })
    }

    @Test
    fun withoutAManufacturerOrANameSaveShowsItsErrorAndSavesNothing() {
        val (_, flow, form) = addTool()
        form.type(R.id.nameEditText, "Cordless drill")

        flow.save()

        val label: TextView = form.requireView().findViewById<LookupButton>(R.id.manufacturerLookup)!!.binding.buttonText
        assertEquals("Manufacturer is required", label.error?.toString())
        // With the manufacturer picked, a blank name is the one refused.
        flow.pickOn(R.id.manufacturerLookup, "Maple Tools")
        val screen = flow.shown<AddItemFragment>()
        val shown = screen.requireView()
        val name = shown.findViewById<EntryField>(R.id.nameEditText)!!.textField
        name.setText("  ")
        flow.save()
        assertEquals(listOf(null, "Name is required"), listOf(shown.findViewById<LookupButton>(R.id.manufacturerLookup)!!.binding.buttonText.error, name.error?.toString()))
        // A save runs in the form's scope: wait until any that the taps started has ended.
        idleUntil { screen.viewModel.coroutineContext.job.children.none() }
        assertTrue(server.inventoryItems.isEmpty())
        assertFalse(flow.isFinishing)
        // Left by the up arrow, the form gives back the item type choice, whose own up arrow ends the flow.
        flow.up()
        idleUntil { flow.supportFragmentManager.fragments.none { it is AddItemFragment } }
        assertFalse(flow.isFinishing)
        flow.up()
        idleUntil { flow.isFinishing }
        assertTrue(server.inventoryItems.isEmpty())
    }

    private fun AddFlowActivity.up() = onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, MenuBuilder(this).add(0, android.R.id.home, 0, ""))

    /** The item type choice's Search products, with [query] typed and searched: the search and its texts. */
    private fun searchProducts(query: String): Pair<AddFlowActivity, () -> List<SemanticsNode>> {
        val (_, flow) = openTypes()
        flow.shown<BriveNexFragment>().requireView().findViewById<View>(R.id.btnProducts)!!.performClick()
        val search = flow.shown<ProductComposeHost>()
        val nodes = { views(search.requireView()).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.toList() }
        idleUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "product_search_field" } }
        nodes.search(query)
        return flow to nodes
    }

    private fun (() -> List<SemanticsNode>).search(query: String) {
        this().first { it.config.getOrNull(SemanticsProperties.TestTag) == "product_search_field" }.config[SemanticsActions.SetText].action!!(AnnotatedString(query))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        this().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("search") }.config[SemanticsActions.OnClick].action!!()
    }

    private fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** The Compose nodes of [fragment]'s view. */
    private fun composeNodes(fragment: androidx.fragment.app.Fragment) =
        views(fragment.requireView()).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.toList()

    private fun List<SemanticsNode>.tagged(tag: String) = first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** The catalog's drill found and added: the multi-item add, its one item's serial number typed as [serialNumber]. */
    private fun addFoundDrill(serialNumber: String): Pair<AddFlowActivity, VelreTraScreen> {
        server.products += mapOf("modelNumber" to "2804-20", "description" to "Hammer drill", "hasRadio" to true)
        server.products += mapOf("modelNumber" to "48-22-7100", "description" to "Tape measure")
        runBlocking { graph.manufacturers.insert(ManufacturerEntity(40, "Ralvalia", true)).await() }
        val (flow, nodes) = searchProducts("drill")
        idleUntil { "Hammer drill" in nodes().texts() }
        assertFalse("Tape measure" in nodes().texts())
        nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("ADD") }.config[SemanticsActions.OnClick].action!!()

        // The multi-item add, with one group for the product and one item in it.
        val add = flow.shown<VelreTraScreen>()
        idleUntil { "Ralvalia 2804-20 Hammer drill" in composeNodes(add).texts() }
        assertTrue("Add 1 item" in composeNodes(add).texts())
        composeNodes(add).tagged("unique_info_serial_number_value").config[SemanticsActions.SetText].action!!(AnnotatedString(serialNumber))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return flow to add
    }

    private fun VelreTraScreen.save() = composeNodes(this).tagged("save_button").config[SemanticsActions.OnClick].action!!()

    @Test
    fun aProductFoundInTheCatalogIsAddedThroughTheMultiItemAdd() {
        server.categories += mapOf("id" to 7, "name" to "Drills")
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            InsertOrUpdatePersonCoroutine(graph.persons, PersonEntity(
                1, "Ada Lee", "Ada", "Lee", "ada@example.com", null, null, null, null, null, null, null, 1, 1,
                null, null, true, true, null, null,
            ))()
        }
        val (flow, add) = addFoundDrill("SN-77")
        // Its category, from the synced ones.
        idleUntil { graph.categories.observe.value.isNotEmpty() }
        composeNodes(add).tagged("category_row").config[SemanticsActions.OnClick].action!!()
        flow.shown<CategoryListFragment>().requireView().pickFirstRow()
        // Its place and person.
        composeNodes(flow.shown<VelreTraScreen>()).tagged("place_row").config[SemanticsActions.OnClick].action!!()
        flow.shown<PlaceListFragment>().requireView().pickFirstRow()
        idleUntil { "Warehouse" in composeNodes(flow.shown<VelreTraScreen>()).texts() }
        composeNodes(flow.shown<VelreTraScreen>()).tagged("person_row").config[SemanticsActions.OnClick].action!!()
        flow.shown<SearchablePersonListFragment>().requireView().pickFirstRow()
        idleUntil { "Ada Lee" in composeNodes(flow.shown<VelreTraScreen>()).texts() }
        // Its purchase information: the price typed (the screen's last field), handed back on leaving.
        composeNodes(flow.shown<VelreTraScreen>()).tagged("purchase_info_row").config[SemanticsActions.OnClick].action!!()
        composeNodes(flow.shown<PurchaseInformationFragment>()).last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("60.50"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        flow.onBackPressedDispatcher.onBackPressed()
        idleUntil { "$60.50" in composeNodes(flow.shown<VelreTraScreen>()).texts() }
        flow.shown<VelreTraScreen>().save()

        idleUntil { "Items saved" in dialogTexts() }
        assertEquals(listOf("Items saved", "The items are in your inventory.", "OK"), dialogTexts())
        val sent = server.inventoryItems.single()
        assertEquals(listOf("Hammer drill", "2804-20", "SN-77", 60.5, 40L, 7L, 7L, 1L), listOf(sent["itemDescription"], sent["modelNumber"], sent["serialNumber"], sent["price"]) +
            listOf("manufacturerId", "categoryId", "placeId", "personId").map { (sent[it] as Number?)?.toLong() })
        assertEquals(listOf(1), runBlocking { graph.inventoryDatabase.countByName("SN-77") })
    }

    /** In the multi-item add, a person picked for the group, then the person picker's Unassigned: the group's person is none. */
    @Test
    fun unassignedPickedAfterAPersonLeavesTheMultiItemAddsGroupWithoutThem() {
        storeAdaLee()
        val (flow, add) = addFoundDrill("SN-78")
        composeNodes(add).tagged("person_row").config[SemanticsActions.OnClick].action!!()
        flow.shown<SearchablePersonListFragment>().requireView().pickFirstRow()
        idleUntil { "Ada Lee" in composeNodes(flow.shown<VelreTraScreen>()).texts() }

        composeNodes(flow.shown<VelreTraScreen>()).tagged("person_row").config[SemanticsActions.OnClick].action!!()
        flow.shown<SearchablePersonListFragment>().requireView().pickRow(1)
        idleUntil { "Ada Lee" !in composeNodes(flow.shown<VelreTraScreen>()).texts() }
    }

    /** Taps the shown dialog's [label]. */
    private fun answer(label: String) = ShadowDialog.getLatestDialog()!!.window!!.decorView.let { views(it) }.filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(label) }
        .config[SemanticsActions.OnClick].action!!()

    @Test
    fun aSerialNumberAlreadyInTheInventoryIsAskedAboutAndSavedOnYesNotOnCancel() {
        runBlocking { graph.inventoryDatabase.upsertItems(arrayListOf(app.inventory.dao.InventoryItemDetails(9, "2804-20", "Hammer drill", "SN-1"))) }
        val (_, add) = addFoundDrill("SN-1")
        add.save()

        idleUntil { "Duplicate serial number" in dialogTexts() }
        assertTrue(server.inventoryItems.isEmpty())
        // Cancel saves nothing; saved again, Yes saves the one item.
        val asked = ShadowDialog.getLatestDialog()
        answer("Cancel")
        idleUntil { !asked.isShowing }
        add.save()
        idleUntil { ShadowDialog.getLatestDialog() !== asked && "Duplicate serial number" in dialogTexts() }
        answer("Yes")
        idleUntil { server.inventoryItems.isNotEmpty() }
        idleUntil { "Items saved" in dialogTexts() }
        assertEquals("SN-1", server.inventoryItems.single()["serialNumber"])
    }

    @Test
    fun aSaveThatReachesNoBackendKeepsTheItemAndSaysWhy() {
        val (flow, add) = addFoundDrill("SN-5")
        server.close()
        add.save()

        idleUntil { "Error" in dialogTexts() }
        assertTrue(server.inventoryItems.isEmpty())
        assertEquals(add, flow.shown<VelreTraScreen>())
        assertTrue(runBlocking { graph.inventoryDatabase.countByName("SN-5") }.isEmpty())
    }

    @Test
    fun aServiceDatePickedInTheMultiItemAddIsSentWithItsItem() {
        val (flow, add) = addFoundDrill("SN-9")
        composeNodes(add).tagged("service_date_row").config[SemanticsActions.OnClick].action!!()
        pickInTheDatePicker(2026, Calendar.JUNE, 1)
        idleUntil { "Jun 1, 2026" in composeNodes(flow.shown<VelreTraScreen>()).texts() }
        flow.shown<VelreTraScreen>().save()
        idleUntil { server.inventoryItems.isNotEmpty() }
        val sent = server.inventoryItems.single()["serviceDate"] as String
        assertEquals(java.time.LocalDate.of(2026, 6, 1), java.time.Instant.parse(sent).atZone(java.time.ZoneId.systemDefault()).toLocalDate())
    }

    /** The multi-item add's + adds an item to the group: each item goes to the backend with its serial and tool number. */
    @Test
    fun anItemAddedToTheGroupIsSavedWithItsOwnSerialAndToolNumber() {
        val (flow, add) = addFoundDrill("SN-21")
        composeNodes(add).tagged("tool_number").config[SemanticsActions.SetText].action!!(AnnotatedString("T-1"))
        composeNodes(add).tagged("add_item").config[SemanticsActions.OnClick].action!!()
        idleUntil { composeNodes(flow.shown<VelreTraScreen>()).count { it.config.getOrNull(SemanticsProperties.TestTag) == "tool_number" } == 2 }
        val second = { tag: String -> composeNodes(flow.shown<VelreTraScreen>()).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }[1] }
        second("unique_info_serial_number_value").config[SemanticsActions.SetText].action!!(AnnotatedString("SN-22"))
        second("tool_number").config[SemanticsActions.SetText].action!!(AnnotatedString("T-2"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        flow.shown<VelreTraScreen>().save()

        idleUntil { "Items saved" in dialogTexts() }
        assertEquals(setOf(listOf("SN-21", "T-1", "Hammer drill"), listOf("SN-22", "T-2", "Hammer drill")),
            server.inventoryItems.map { listOf(it["serialNumber"], it["itemNumber"], it["itemDescription"]) }.toSet())
    }

    /** The multi-item add's - takes the group's last item off: only the first goes to the backend. */
    @Test
    fun theItemTakenOffTheGroupIsNotSaved() {
        val (flow, add) = addFoundDrill("SN-41")
        val toolNumbers = { composeNodes(flow.shown<VelreTraScreen>()).count { it.config.getOrNull(SemanticsProperties.TestTag) == "tool_number" } }
        composeNodes(add).tagged("add_item").config[SemanticsActions.OnClick].action!!()
        idleUntil { toolNumbers() == 2 }
        composeNodes(add).tagged("remove_item").config[SemanticsActions.OnClick].action!!()
        idleUntil { toolNumbers() == 1 }
        add.save()
        idleUntil { "Items saved" in dialogTexts() }
        assertEquals(listOf("SN-41"), server.inventoryItems.map { it["serialNumber"] })
    }

    /** The multi-item add's kit row opens the kit picker. */
    @Test
    fun theMultiItemAddsKitRowOpensTheKitPicker() {
        val (flow, add) = addFoundDrill("SN-51")
        composeNodes(add).tagged("kit_row").config[SemanticsActions.OnClick].action!!()
        flow.shown<app.kits.KitFragment>()
    }

    /** Save with an item that has neither a serial number nor a barcode says what it lacks and sends nothing. */
    @Test
    fun anItemWithoutASerialNumberOrABarcodeIsNotSaved() {
        val (_, add) = addFoundDrill("")
        add.save()
        idleUntil { "Add a serial number or a barcode to each item." in dialogTexts() }
        assertEquals("Error", dialogTexts().first())
        assertTrue(server.inventoryItems.isEmpty())
    }

    /** An item's barcode row: with a barcode, its menu, whose Clear takes it off; without one, the barcode scan. */
    @Test
    fun theBarcodeRowOffersItsBarcodesMenuOrTheScan() {
        val (flow, add) = addFoundDrill("SN-61")
        composeNodes(add).first { it.config.getOrNull(SemanticsActions.OnClick) != null && "SN-61" in listOf(it).texts() && "Barcode" in listOf(it).texts() }
            .config[SemanticsActions.OnClick].action!!()
        idleUntil { screenNodes(flow).texts().containsAll(listOf("Search", "Change", "Clear", "Close")) }
        tap(screenNodes(flow), "Clear")
        idleUntil { composeNodes(add).any { it.config.getOrNull(SemanticsProperties.TestTag) == "assign_button" } }
        assertFalse("SN-61" in composeNodes(add).texts())

        composeNodes(add).tagged("assign_button").config[SemanticsActions.OnClick].action!!()
        flow.shown<BarcodeFragment>()
    }

    /** Back from the multi-item add with its product in it asks first: Cancel keeps the screen, Exit leaves it unsaved. */
    @Test
    fun backFromTheMultiItemAddAsksBeforeItsItemsAreDiscarded() {
        val (flow, add) = addFoundDrill("SN-31")
        flow.onBackPressedDispatcher.onBackPressed()
        idleUntil { "Discard changes?" in dialogTexts() }
        val asked = ShadowDialog.getLatestDialog()
        answer("Cancel")
        idleUntil { !asked.isShowing }
        assertEquals(add, flow.shown<VelreTraScreen>())

        flow.onBackPressedDispatcher.onBackPressed()
        idleUntil { ShadowDialog.getLatestDialog() !== asked && "Discard changes?" in dialogTexts() }
        answer("Exit")
        idleUntil { flow.supportFragmentManager.fragments.none { it is VelreTraScreen } }
        assertTrue(server.inventoryItems.isEmpty())
    }

    @Test
    fun aProductsVariationsAreCountedAndASearchWithoutMatchesSaysSo() {
        server.products += mapOf("modelNumber" to "2767-20", "description" to "Impact wrench", "variations" to listOf(mapOf("modelNumber" to "2767-21"), mapOf("modelNumber" to "2767-22")))
        server.products += mapOf("description" to "Wrench sockets") // without a model number
        val (flow, nodes) = searchProducts("WRENCH")
        idleUntil { "Impact wrench" in nodes().texts() }
        assertTrue("2767-20 (2 variations)" in nodes().texts())
        assertTrue("N/A" in nodes().texts())

        nodes.search("wrench") // searched again, and another search sent before its answer: only the latest shows
        shadowOf(android.os.Looper.getMainLooper()).idle()
        nodes.search("saw")
        idleUntil { "No products found." in nodes().texts() }
        assertFalse("Impact wrench" in nodes().texts())
        // Clear empties the field and the answer; the back arrow gives back the item type choice.
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("clear") }.config[SemanticsActions.OnClick].action!!()
        idleUntil { "No products found." !in nodes().texts() }
        assertEquals("", nodes().tagged("product_search_field").config[SemanticsProperties.EditableText].text)
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("back") }.config[SemanticsActions.OnClick].action!!()
        idleUntil { flow.supportFragmentManager.fragments.none { it is ProductComposeHost } }
        flow.shown<BriveNexFragment>()
    }

    @Test
    fun aSearchThatTheBackendRefusesSaysWhyAndOneThatReachesNoBackendSaysThereIsNoNetwork() {
        val (_, nodes) = searchProducts("drill")
        idleUntil { "No products found." in nodes().texts() }
        // The session gone, the backend refuses the search: the dialog gives its message.
        graph.sharedPreferences.edit().remove(SignInUseCase.ACCESS_TOKEN).commit()
        nodes.search("drill")
        idleUntil { dialogTexts().isNotEmpty() }
        assertEquals(listOf("Alert", "Sign in first.", "OK"), dialogTexts())
        val refused = ShadowDialog.getLatestDialog()
        answer("OK")
        idleUntil { !refused.isShowing }

        server.close()
        nodes.search("drill")
        idleUntil { ShadowDialog.getLatestDialog() !== refused && dialogTexts().isNotEmpty() }
        assertEquals(listOf("Alert", "No network connection. Check your connection and try again.", "OK"), dialogTexts())
    }

    /** The connected tool's add-item action opens the form with FINISH: leaving it by its up arrow ends the flow's activity. */
    @Test
    fun theConnectedToolsAddItemFormEndsItsActivityWhenLeft() {
        val (_, flow) = openTypes()
        AddItemNavigationAction(4, popBack = false).invoke(flow)
        val form = flow.shown<AddItemFragment>()
        assertEquals(EvnoRelNavigation.Results.AddItemResult, form.requireArguments().getParcelable<Parcelable>(form.BUNDLE_KEY_2.name))
        form.onMenuItemSelected(MenuBuilder(flow).add(0, android.R.id.home, 0, ""))
        idleUntil { flow.isFinishing }
    }

    /** The serial number scan, made again from its saved state (after a rotation, or the end of its process), shows again. */
    @Test
    fun theScanIsMadeAgainFromItsSavedState() {
        val (_, flow, form) = addTool()
        form.requireView().findViewById<View>(R.id.btnSerialScan)!!.performClick()
        flow.shown<ScannerFragment>()
        remade(flow).shown<ScannerFragment>()
    }

    /** The multi-item add, made again from its saved state, shows its product again. */
    @Test
    fun theMultiItemAddIsMadeAgainFromItsSavedState() {
        val again = remade(addFoundDrill("SN-1").first).shown<VelreTraScreen>()
        idleUntil { "Ralvalia 2804-20 Hammer drill" in composeNodes(again).texts() }
    }

    /** The attach screen's choice of an item for a scanned tag: a search narrows the inventory's items, and the one selected is the tag's. */
    @Test
    fun anItemSearchedAndSelectedForATrackingTagIsTheOneThatItIsAttachedTo() {
        runBlocking { graph.inventoryDatabase.upsertItems(arrayListOf(
            app.inventory.dao.InventoryItemDetails(9, "2804-20", "Hammer drill", "SN-1"),
            app.inventory.dao.InventoryItemDetails(10, "CD-18", "Cordless drill", "SN-2"),
        )) }
        // Picasso takes the app's context from its own provider, which Robolectric doesn't start.
        runCatching { com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(org.robolectric.RuntimeEnvironment.getApplication()).build()) }
        val flow = scanTracker()
        val attach = flow.shown<AttachTrackerFragment>()
        idleUntil { "ABC123456_A1B2C3D4" in composeNodes(attach).texts() }
        composeNodes(attach).tagged("attach_to_item").config[SemanticsActions.OnClick].action!!()
        val choice = flow.shown<addtracker.TrackingTagExistingItemFragment>()
        val rows = choice.binding.recyclerView
        idleUntil { rows.adapter?.itemCount == 2 }
        choice.binding.searchView.setQuery("cordless", false)
        idleUntil { rows.adapter?.itemCount == 1 && rows.childCount == 1 }
        assertEquals("CD-18 | SN-2", rows.getChildAt(0).findViewById<TextView>(R.id.tvNumber)!!.text.toString())
        rows.getChildAt(0).findViewById<Button>(R.id.btnSelect)!!.performClick()

        idleUntil { "CD-18 Cordless drill" in composeNodes(flow.shown<AttachTrackerFragment>()).texts() }
    }

}
