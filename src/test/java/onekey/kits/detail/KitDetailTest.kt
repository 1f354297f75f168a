package onekey.kits.detail

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import app.core.Result
import app.division.DivisionListFragment
import app.photo.picker.crop
import app.photo.picker.photo
import app.photo.picker.started
import app.photo.picker.tapSheetRow
import app.signin.idleUntil
import app.signin.signedInMain
import app.signin.shownWholeOnceScrolledTo
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.runBlocking
import onekey.data.permission.PermissionType
import onekey.data.InventoryFilterOptions
import onekey.inventory.list.NDKitListFragment
import onekey.inventory.list.openInventoryList
import onekey.kits.change.items.ChangeItemsFragment
import onekey.kits.activity.KitDetailActivity
import onekey.kits.edit.EditKitFragment
import onekey.kits.transfer.KitTransferFragment
import onekey.kits.data.core.KitRequest
import onekey.people.data.PersonImpl
import onekey.places.data.place
import onekey.people.data.PersonRequest
import onekey.settings.main.dialogNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Before
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Environment
import android.widget.CheckBox
import com.google.zxing.BarcodeFormat
import java.io.File
import onekey.kits.audit.AuditKitFragment
import onekey.kits.barcode.KitBarcodeScannerFragment
import onekey.places.transfer.cart.forgetFileProviderRoots
import stubs.camera.codePicture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.graph

/** A kit's detail, opened from the main screen's Kits destination. */
@RunWith(RobolectricTestRunner::class)
class KitDetailTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @Before
    fun start() = forgetFileProviderRoots()

    @After
    fun stop() = server.close()

    /**
     * Signed in with two kits stored (the second holding two inventory items), the Kits destination's
     * row [position] is tapped, and the kit detail activity that it starts shows its screen.
     */
    private fun openKit(position: Int, vararg permissions: PermissionType): DetailFragment {
        graph.rolePermissions.updatePermissionTypes(permissions.toList())
        val main = graph.signedInMain {
            graph.kits.createKit(KitRequest("K-1", "Drywall kit", null, null, null))
            graph.kits.createKit(KitRequest("K-2", "Plumbing kit", null, 7, null))
            for ((itemId, description, kitId) in listOf(Triple(6, "Drywall saw", 1), Triple(7, "Pipe wrench", 2), Triple(8, "Pipe cutter", 2))) {
                graph.inventoryDatabase.writableDatabase.execSQL(
                    "INSERT INTO InventoryItem (itemId, modelNumber, itemDescription, kitId) VALUES (?, 'Tool', ?, ?)",
                    arrayOf<Any>(itemId, description, kitId)
                )
            }
        }.get()
        main.findViewById<Button>(R.id.main_kits)!!.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is NDKitListFragment } }
        val list = main.supportFragmentManager.fragments.filterIsInstance<NDKitListFragment>().single().binding.lvKits
        idleUntil { list.adapter?.count == 2 }

        list.performItemClick(null, position, position.toLong())
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(KitDetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(KitDetailActivity::class.java, started).setup().get()
        return detail.shown()
    }

    private inline fun <reified F> KitDetailActivity.shown(): F {
        idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    @Test
    fun tappingAKitShowsItsDetailWithItsItems() {
        val binding = openKit(1).binding
        idleUntil { binding.lvKitItems.adapter?.count == 2 }

        assertEquals("Plumbing kit", binding.tvKitName.text.toString())
        assertEquals("K-2", binding.tvKitNumber.text.toString())
        assertEquals("2 items", binding.tvItemCount.text.toString())
        assertEquals(View.GONE, binding.tvEmptyState.visibility)
        assertEquals(listOf("Tool Pipe wrench", "Tool Pipe cutter"), (0 until 2).map { binding.lvKitItems.adapter.getItem(it) })
    }

    /** An item stored with an empty model number shows its description alone, with no space before it, in the kit's rows and in change items. */
    @Test
    fun anItemWithAnEmptyModelNumberShowsItsDescriptionAlone() {
        graph.inventoryDatabase.writableDatabase.execSQL("INSERT INTO InventoryItem (itemId, modelNumber, itemDescription, kitId) VALUES (9, '', 'Hacksaw', 2)")
        val detail = openKit(1, PermissionType.CREATE_ITEMS)
        idleUntil { detail.binding.lvKitItems.adapter?.count == 3 }
        assertEquals(listOf("Tool Pipe wrench", "Tool Pipe cutter", "Hacksaw"), (0 until 3).map { detail.binding.lvKitItems.adapter.getItem(it) })

        detail.binding.btnChangeItems.performClick()
        val change = (detail.requireActivity() as KitDetailActivity).shown<ChangeItemsFragment>().binding
        idleUntil { change.lvItems.adapter?.count == 3 }
        assertEquals("Hacksaw", change.lvItems.adapter.getItem(2))
    }

    /**
     * The detail's change-items control opens the change-items screen with the kit's items; with all items
     * shown, an item of the other kit is tapped and saved: the kit holds it, and the detail and Favorites filtered by the kit list it.
     */
    @Test
    fun changingTheItemsGivesTheKitTheSelectedItem() {
        val favorites = graph.openInventoryList()
        val detail = openKit(0, PermissionType.CREATE_ITEMS)
        // The kit stands at no place, and says so.
        idleUntil { detail.binding.tvKitName.text.toString() == "Drywall kit" }
        assertEquals("No place", detail.binding.tvPlaceName.text.toString())
        graph.filterOptions.updateInventoryFilters(InventoryFilterOptions(kitIds = listOf(1L)))
        idleUntil { favorites.viewModel.viewState.items?.map { it.itemId } == listOf(6) }
        val activity = detail.requireActivity() as KitDetailActivity
        detail.binding.btnChangeItems.performClick()
        val change = activity.shown<ChangeItemsFragment>().binding
        idleUntil { change.lvItems.adapter?.count == 1 && change.tvSelectedItems.text.toString() == "1 selected" }
        assertEquals("1 selected", change.tvSelectedItems.text.toString())

        change.cbAllItems.performClick()
        idleUntil { change.lvItems.adapter?.count == 3 }
        // Unchecked, the list is the kit's items again.
        change.cbAllItems.performClick()
        idleUntil { change.lvItems.adapter?.count == 1 }
        change.cbAllItems.performClick()
        idleUntil { change.lvItems.adapter?.count == 3 }
        assertEquals("Tool Pipe wrench", change.lvItems.adapter.getItem(1))
        // A tapped row joins the selection, and tapped again leaves it.
        change.lvItems.performItemClick(null, 1, 1)
        idleUntil { change.tvSelectedItems.text.toString() == "2 selected" }
        change.lvItems.performItemClick(null, 1, 1)
        idleUntil { change.tvSelectedItems.text.toString() == "1 selected" }
        change.lvItems.performItemClick(null, 1, 1)
        idleUntil { change.tvSelectedItems.text.toString() == "2 selected" }
        assertEquals("2 selected", change.tvSelectedItems.text.toString())
        change.btnSave.performClick()

        val binding = activity.shown<DetailFragment>().binding
        idleUntil { binding.lvKitItems.adapter?.count == 2 }
        assertEquals(listOf("Tool Drywall saw", "Tool Pipe wrench"), (0 until 2).map { binding.lvKitItems.adapter.getItem(it) })
        assertEquals(1L, runBlocking { graph.inventoryDatabase.loadItemById(7) }!!.kitId)
        idleUntil { favorites.viewModel.viewState.items?.map { it.itemId } == listOf(6, 7) }
    }

    @Test
    fun aKitsItemThatTheSyncMarksDeletedLeavesTheDetailThatShows() {
        val binding = openKit(1).binding
        idleUntil { binding.lvKitItems.adapter?.count == 2 }

        // The start's refresh has ended: its viewable ids, read after the deletion, would start a download that turns the test's away.
        idleUntil { graph.mobileBulk.loadingFlow.value && !graph.mobileBulk.isRunning }
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "Tool", "itemDescription" to "Pipe cutter", "deleted" to true)
        val sync = graph.mobileBulk.getBulkData()

        idleUntil { binding.lvKitItems.adapter?.count == 1 }
        assertEquals("Tool Pipe wrench", binding.lvKitItems.adapter.getItem(0))

        // Its last item gone too (a sync turns away another while it runs), the kit says that it is empty.
        idleUntil { sync.isCompleted }
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "Tool", "itemDescription" to "Pipe wrench", "deleted" to true)
        graph.mobileBulk.getBulkData()
        idleUntil { binding.lvKitItems.adapter?.count == 0 }
        assertEquals(View.VISIBLE, binding.tvEmptyState.visibility)
    }

    @Test
    fun aKitsItemThatTheSyncStoresChangesBesideTheRowsInView() {
        for (itemId in 9..68) {
            graph.inventoryDatabase.writableDatabase.execSQL("INSERT INTO InventoryItem (itemId, modelNumber, itemDescription, kitId) VALUES (?, 'Tool', ?, 2)", arrayOf<Any>(itemId, "Saw $itemId"))
        }
        val list = openKit(1).binding.lvKitItems
        idleUntil { list.adapter?.count == 62 }

        // Scrolled down the kit's items, the sync stores one anew, and the rows in view stay.
        list.setSelection(50)
        // A sync still running would turn the test's away.
        idleUntil { !list.isLayoutRequested && graph.mobileBulk.loadingFlow.value && !graph.mobileBulk.isRunning }
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "Tool", "itemDescription" to "Tube cutter")
        graph.mobileBulk.getBulkData()
        idleUntil { list.adapter.getItem(1) == "Tool Tube cutter" && !list.isLayoutRequested }
        assertEquals(50, list.firstVisiblePosition)
    }

    /** A kit without items opens its change items on all the items, as its checked All items says. */
    @Test
    fun anEmptyKitsChangeItemsListsAllItems() {
        val detail = openKit(0, PermissionType.CREATE_ITEMS)
        graph.inventoryDatabase.writableDatabase.execSQL("UPDATE InventoryItem SET kitId = NULL WHERE itemId = 6")
        detail.binding.btnChangeItems.performClick()
        val change = (detail.requireActivity() as KitDetailActivity).shown<ChangeItemsFragment>().binding
        idleUntil { change.cbAllItems.isChecked && change.lvItems.adapter?.count == 3 }

        assertEquals("0 selected", change.tvSelectedItems.text.toString())
    }

    /** Scrolled near the end of the first page of all the items, the next page comes below the rows in view. */
    @Test
    fun theItemsPastTheFirstPageJoinTheChangeItemsBelowTheRowsInView() {
        val detail = openKit(0, PermissionType.CREATE_ITEMS)
        graph.inventoryDatabase.writableDatabase.execSQL("UPDATE InventoryItem SET kitId = NULL WHERE itemId = 6")
        for (itemId in 9..66) {
            graph.inventoryDatabase.writableDatabase.execSQL("INSERT INTO InventoryItem (itemId, modelNumber, itemDescription) VALUES (?, 'Tool', ?)", arrayOf<Any>(itemId, "Saw $itemId"))
        }
        detail.binding.btnChangeItems.performClick()
        val change = (detail.requireActivity() as KitDetailActivity).shown<ChangeItemsFragment>().binding
        idleUntil { change.cbAllItems.isChecked && change.lvItems.adapter?.count == 60 }

        change.lvItems.setSelection(50)
        idleUntil { change.lvItems.adapter.count == 61 && !change.lvItems.isLayoutRequested }
        assertEquals("Tool Saw 66", change.lvItems.adapter.getItem(60))
        assertEquals(50, change.lvItems.firstVisiblePosition)
    }

    /** Without the permission to manage kits, the detail offers no change-items control. */
    @Test
    fun withoutTheManageKitsPermissionTheItemsCantBeChanged() {
        val binding = openKit(0).binding
        idleUntil { binding.lvKitItems.adapter?.count == 1 }

        // The resume reads the permission and hides the control.
        idleUntil { binding.btnChangeItems.visibility == View.GONE }
    }

    /**
     * The plumbing kit's Transfer opens its transfer; a division is picked in the division picker and a person in
     * the person picker: the backend gets the kit's items from its place for them, and the next sync assigns them to
     * the person.
     */
    @Test
    fun transferringAKitSendsItsItemsToThePickedPersonAndDivision() {
        val detail = openKit(1)
        val activity = detail.requireActivity() as KitDetailActivity
        server.inventoryItems += listOf(mapOf("itemId" to 7), mapOf("itemId" to 8))
        val (personId, divisionId) = runBlocking {
            (graph.persons.createPerson(PersonRequest(firstName = "Grace", lastName = "Hopper")).await() as Result.Success<PersonImpl>).data.id to
                graph.divisions.addDivision("West Coast").await().let { (it as Result.Success).data.divisionId }
        }
        detail.binding.btnTransfer.performClick()
        val transfer = activity.shown<KitTransferFragment>()
        idleUntil { transfer.binding.tvKitItemCount.text.toString() == "2 items" }
        assertEquals("K-2", transfer.binding.tvKitNumber.text.toString())

        transfer.binding.btnDivision.performClick()
        activity.shown<DivisionListFragment>().requireView().pickFirstRow()
        activity.shown<KitTransferFragment>().binding.btnPerson.performClick()
        activity.shown<SearchablePersonListFragment>().requireView().pickFirstRow()
        val picked = activity.shown<KitTransferFragment>()
        idleUntil { picked.binding.btnDivision.text.toString() == "West Coast" && picked.binding.btnPerson.text.toString() == "Grace Hopper" }
        picked.binding.btnTransfer.performClick()

        idleUntil { server.transfers.isNotEmpty() }
        val sent = server.transfers.single()
        assertEquals(listOf(7.0, 8.0), (sent["items"] as List<*>).map { it as Double }.sorted())
        assertEquals(listOf(personId.toDouble(), divisionId.toDouble(), 7.0), listOf(sent["userId"], sent["divisionId"], sent["originPlaceId"]))
        activity.shown<DetailFragment>()
        // A sync still running (its page perhaps fetched before the transfer) turns the test's away: wait for it to end.
        idleUntil { graph.mobileBulk.loadingFlow.value && !graph.mobileBulk.isRunning }
        runBlocking { graph.mobileBulk.getBulkData().join() }
        assertEquals(2, runBlocking { graph.inventoryDatabase.getAssignedItemCount(personId) })
    }

    /**
     * A person picked for the transfer, then the person picker's Unassigned (its second row): the transfer's person
     * goes back to none, "Person", and the request names Unassigned (-1), as the pick sets it.
     */
    @Test
    fun unassignedPickedAfterAPersonLeavesTheTransferWithoutThem() {
        val detail = openKit(1)
        val activity = detail.requireActivity() as KitDetailActivity
        runBlocking { graph.persons.createPerson(PersonRequest(firstName = "Grace", lastName = "Hopper")).await() }
        detail.binding.btnTransfer.performClick()
        activity.shown<KitTransferFragment>().binding.btnPerson.performClick()
        activity.shown<SearchablePersonListFragment>().requireView().pickFirstRow()
        idleUntil { activity.shown<KitTransferFragment>().binding.btnPerson.text.toString() == "Grace Hopper" }

        activity.shown<KitTransferFragment>().binding.btnPerson.performClick()
        activity.shown<SearchablePersonListFragment>().requireView().pickRow(1)
        val transfer = activity.shown<KitTransferFragment>()
        idleUntil { transfer.binding.btnPerson.text.toString() == "Person" }
        assertEquals(-1L, transfer.viewModel.transferRequest.userId)
    }

    /** A transfer to no person is refused by the backend: the transfer stays and says why. */
    @Test
    fun aTransferToNoOneShowsTheBackendsRefusal() {
        val detail = openKit(1)
        val activity = detail.requireActivity() as KitDetailActivity
        server.inventoryItems += listOf(mapOf("itemId" to 7), mapOf("itemId" to 8))
        detail.binding.btnTransfer.performClick()
        val transfer = activity.shown<KitTransferFragment>()
        idleUntil { transfer.binding.tvKitItemCount.text.toString() == "2 items" }

        transfer.binding.btnTransfer.performClick()
        idleUntil { "Transfer to a place or a person." in dialogNodes().texts() }
        assertTrue("Transfer to a place or a person." in dialogNodes().texts())
        assertTrue(server.transfers.isEmpty())
        assertTrue(transfer.isResumed)
    }

    /**
     * Editing the drywall kit, whose notes, photo and place the sync brought (it is in no transfer, so no notice shows): its
     * photo is removed among the photo choices, and Save stores the kit without it, at its place.
     */
    @Test
    fun editingAKitSavesItWithoutItsRemovedPhoto() {
        runBlocking { graph.places.insertPlaceEntity(place(7, "Garage")) }
        server.kits += mapOf("id" to 1, "kitNumber" to "K-1", "kitName" to "Drywall kit", "notes" to "Top shelf", "placeId" to 7, "imageUrl" to server.baseUrl + "images/kit.png")
        val detail = openKit(0)
        val activity = detail.requireActivity() as KitDetailActivity
        idleUntil { runBlocking { graph.kits.getKit(1) }!!.imageUrl != null } // synced
        detail.binding.btnEdit.performClick()
        val edit = activity.shown<EditKitFragment>().binding
        idleUntil { edit.btnChangeImage.visibility == View.VISIBLE && listOf(edit.tvKitNumber, edit.tvKitName, edit.tvNotes).all { it.text.isNotEmpty() } }
        assertFalse(edit.btnAddImage.isShown)
        assertEquals(listOf("K-1", "Drywall kit", "Top shelf", "Garage"), listOf(edit.tvKitNumber, edit.tvKitName, edit.tvNotes, edit.tvPlaceName).map { it.text.toString() })
        assertEquals(View.GONE, edit.tvTransferDisclaimer.visibility)

        edit.btnChangeImage.performClick()
        tapSheetRow("Remove image")
        idleUntil { edit.btnAddImage.visibility == View.VISIBLE }
        edit.btnSave.performClick()

        idleUntil { runBlocking { graph.kits.getKit(1) }!!.imageUrl == "" }
        assertEquals("", runBlocking { graph.kits.getKit(1) }!!.imageUrl)
        assertEquals("Top shelf" to 7L, runBlocking { graph.kits.getKit(1) }!!.let { it.notes to it.placeId })
    }

    /** A photo picked from the gallery in the edit's photo sheet is cropped square, uploaded on Save and stored as the kit's photo. */
    @Test
    fun aPhotoPickedAndCroppedForAKitIsSavedWithIt() {
        val detail = openKit(0)
        val activity = detail.requireActivity() as KitDetailActivity
        detail.binding.btnEdit.performClick()
        val edit = activity.shown<EditKitFragment>().binding
        idleUntil { edit.btnAddImage.visibility == View.VISIBLE && edit.tvKitNumber.text.isNotEmpty() }

        edit.btnAddImage.performClick()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tapSheetRow("Choose from gallery")
        // The gallery answers with the media store's address of a photo that it holds.
        val picked = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "kit.png") })!!
        activity.contentResolver.openOutputStream(picked)!!.use { it.write(photo(40, 20).readBytes()) }
        shadowOf(activity).receiveResult(started(activity) { it.action == Intent.ACTION_PICK }, Activity.RESULT_OK, Intent().setData(picked))
        crop(activity)
        idleUntil { edit.btnChangeImage.visibility == View.VISIBLE }
        edit.btnSave.performClick()

        idleUntil { runBlocking { graph.kits.getKit(1) }!!.imageUrl == server.baseUrl + "images/1.jpg" }
        val stored = server.images.getValue(server.baseUrl + "images/1.jpg").second
        assertEquals(20 to 20, BitmapFactory.decodeByteArray(stored, 0, stored.size).let { it.width to it.height })
    }

    /** On a small phone a kit with a photo and long notes keeps its edit's Save in reach: scrolled to, it shows whole. */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    fun aKitsLongNotesLeaveItsEditsSaveInReach() {
        val detail = openKit(0)
        val activity = detail.requireActivity() as KitDetailActivity
        val notes = List(12) { "Check the blades before each job." }.joinToString("\n")
        runBlocking { graph.kits.updateKit(1, KitRequest("K-1", "Drywall kit", notes, null, server.baseUrl + "images/kit.png")) }
        detail.binding.btnEdit.performClick()
        val edit = activity.shown<EditKitFragment>().binding
        idleUntil { edit.btnChangeImage.visibility == View.VISIBLE && edit.tvNotes.text.toString() == notes }
        assertEquals("No place", edit.tvPlaceName.text.toString())

        assertTrue(shownWholeOnceScrolledTo(edit.btnSave))
    }

    /** The plumbing kit's audit, from its detail's Audit, once its two items show. */
    private fun openAudit(): Pair<KitDetailActivity, AuditKitFragment> {
        val detail = openKit(1)
        val activity = detail.requireActivity() as KitDetailActivity
        detail.binding.btnAudit.performClick()
        val audit = activity.shown<AuditKitFragment>()
        idleUntil { audit.binding.llKitAuditItems.childCount == 2 && audit.binding.tvKitAuditFound.text.toString() == "0 of 2 found" }
        return activity to audit
    }

    /** An item tapped in the kit's audit is found, and Finish opens the backend's report of it in a PDF viewer. */
    @Test
    fun aKitsAuditReportsTheItemFound() {
        val (activity, audit) = openAudit()
        audit.binding.llKitAuditItems.getChildAt(0).performClick()
        idleUntil { audit.binding.tvKitAuditFound.text.toString() == "1 of 2 found" }
        val viewer = ComponentName("pdf.app", "pdf.app.View")
        shadowOf(activity.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(activity.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("application/pdf")
        })
        audit.binding.btnKitAuditFinish.performClick()
        var chooser: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }

        assertEquals("application/pdf", chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
        val report = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Kit Audit 2.pdf").readText()
        assertEquals("kitId: 2\nconfirmed: [7]", report)
    }

    /** The audit's scanner: the camera reads the pipe cutter's barcode, and back on the audit the cutter is found. */
    @Test
    fun anItemThatTheAuditsScannerFindsIsTicked() {
        val (activity, audit) = openAudit()
        graph.inventoryDatabase.writableDatabase.execSQL("UPDATE InventoryItem SET barcodeId = '888' WHERE itemId = 8")
        audit.binding.btnKitAuditScan.performClick()
        val scan = activity.shown<KitBarcodeScannerFragment>()
        graph.camera.show(codePicture(BarcodeFormat.CODE_128, "888"))
        idleUntil { scan.viewModel.viewState.menuCount == 1 }
        activity.onBackPressedDispatcher.onBackPressed()

        val rows = activity.shown<AuditKitFragment>().binding
        idleUntil { rows.tvKitAuditFound.text.toString() == "1 of 2 found" }
        assertTrue(rows.llKitAuditItems.getChildAt(1).findViewById<CheckBox>(R.id.cbKitAuditFound)!!.isChecked)
    }
}

/** Taps the first row of a picker's list, once it shows one. */
internal fun View.pickFirstRow() = pickRow(0)

/** Taps the row [position] of a picker's list, once it shows it. */
internal fun View.pickRow(position: Int) {
    val rows = findViewById<RecyclerView>(R.id.rvItems)!!
    idleUntil { rows.adapter!!.itemCount > position }
    rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    rows.layout(0, 0, 1000, 2000)
    rows.getChildAt(position).performClick()
}
