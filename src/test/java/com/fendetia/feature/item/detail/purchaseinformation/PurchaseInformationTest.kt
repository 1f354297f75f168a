package com.fendetia.feature.item.detail.purchaseinformation

import android.Manifest
import android.app.Activity
import android.provider.MediaStore
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CalendarView
import androidx.compose.ui.node.RootForTest
import app.signin.nodes
import app.signin.remade
import app.signin.views
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.devicedetail.openItemDetail
import app.photo.picker.crop
import app.photo.picker.photo
import app.photo.picker.started
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.servicedate.pickInTheDatePicker
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import onekey.data.permission.PermissionType
import onekey.images.view.ImagesViewFragment
import onekey.places.transfer.cart.forgetFileProviderRoots
import onekey.settings.main.dialogNodes
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.graph

/** The purchase information's date, a text that takes a tap (no click action in its semantics): a touch at its middle. */
fun tapPurchaseDate(info: PurchaseInformationFragment) = touchText(info, "purchase_date_field")

/** The purchase information's text tagged [tag], touched at its middle; below the screen's end, the screen is scrolled to it first. */
fun touchText(info: PurchaseInformationFragment, tag: String) {
    val root = views(info.requireView()).filterIsInstance<RootForTest>().single()
    val text = { nodes(root.semanticsOwner.rootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
    idleUntil { text() != null }
    if (text()!!.boundsInRoot.isEmpty) {
        nodes(root.semanticsOwner.rootSemanticsNode).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
        repeat(2) { (root as View).requestLayout().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) } }
    }
    val (x, y) = text()!!.boundsInRoot.center.let { it.x to it.y }
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { (root as View).dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
}

/** An item's purchase information, opened from its detail's purchase information, in North America (US). */
@RunWith(RobolectricTestRunner::class)
class PurchaseInformationTest {

    private val defaultLocale = Locale.getDefault().also { Locale.setDefault(Locale.US) }
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() {
        server.close()
        Locale.setDefault(defaultLocale)
    }

    /**
     * Signed in as an editor of items (or with [permissions]), item 7 (bought on 5 March 2024 at a hardware store for 45.50, its order's
     * picture at [orderImage]; none of them stored unless [bought]) opens its purchase information from its detail's row, after the deep link's sync has stored
     * the item as the backend sends it (without its purchase).
     */
    private fun openPurchaseInformation(orderImage: String? = null, bought: Boolean = true, permissions: List<PermissionType> = listOf(PermissionType.EDIT_ITEMS)): ItemDetailActivity {
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "Drill")
        graph.rolePermissions.updatePermissionTypes(permissions)
        runBlocking {
            graph.accountService.register("ann@example.com", "Secret-1", null)
            graph.signInUseCase.execute("ann@example.com", "Secret-1")
        }
        graph.inventoryDatabase.writableDatabase.execSQL(
            "INSERT INTO InventoryItem (itemId, modelNumber, datePurchased, purchaseLocation, price, orderInformationImageUrl) VALUES (7, 'Drill', ?, ?, ?, ?)",
            if (bought) arrayOf<Any?>(GregorianCalendar(2024, 2, 5).timeInMillis, "Hardware store", 45.5, orderImage) else arrayOf<Any?>(null, null, null, orderImage),
        )
        val activity = openItemDetail(7)
        idleUntil { "Purchase information" in screenNodes(activity).texts() }
        tap(screenNodes(activity), "Purchase information")
        idleUntil { activity.supportFragmentManager.fragments.any { it is PurchaseInformationFragment && it.isResumed } }
        return activity
    }

    /** The screen's text fields, each with the text that it holds. */
    private fun fields(activity: ItemDetailActivity): Map<String, SemanticsNode> =
        screenNodes(activity).mapNotNull { node -> node.config.getOrNull(SemanticsProperties.EditableText)?.let { it.text to node } }.toMap()

    private fun SemanticsNode.type(text: String) = config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /** Leaves the purchase information (back), which hands it to the item detail. */
    private fun leave(activity: ItemDetailActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.supportFragmentManager.fragments.none { it is PurchaseInformationFragment } }
    }

    private fun stored(column: String): Any? =
        graph.inventoryDatabase.readableDatabase.rawQuery("SELECT $column FROM InventoryItem WHERE itemId = ?", arrayOf("7")).use {
            it.moveToFirst()
            if (it.isNull(0)) null else if (column == "price") it.getDouble(0) else it.getString(0)
        }

    @Test
    fun theStoredPurchaseIsShownAndAChangedPriceDateAndPlaceAreSaved() {
        val activity = openPurchaseInformation(orderImage = "${server.baseUrl}images/1.jpg")
        idleUntil { "Hardware store" in fields(activity) }
        val texts = screenNodes(activity).texts()
        assertTrue("Mar 5, 2024" in texts)
        assertTrue("45.50" in fields(activity))
        // The order picture is there, the itemization's is still to add.
        assertEquals(listOf("None", "Add"), listOf("Order information", "Itemization").map { texts[texts.indexOf(it) + 1] })

        fields(activity).getValue("45.50").type("60.25")
        fields(activity).getValue("Hardware store").type("Tool shop")
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.EDIT_ITEMS, PermissionType.CREATE_PEOPLE)) // the date opens for an active role
        tapPurchaseDate(activity.supportFragmentManager.fragments.filterIsInstance<PurchaseInformationFragment>().single())
        pickInTheDatePicker(2025, Calendar.MARCH, 31)
        idleUntil { "Mar 31, 2025" in screenNodes(activity).texts() }
        leave(activity)

        idleUntil { stored("price") == 60.25 }
        assertEquals("Tool shop", stored("purchaseLocation"))
        assertEquals("2025-03-31", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date((stored("datePurchased") as String).toLong())))
        assertEquals("${server.baseUrl}images/1.jpg", stored("orderInformationImageUrl"))
    }

    /** An item whose purchase was never told says so: its date "Unknown", its place and price "Not set". */
    @Test
    fun aPurchaseNeverToldShowsTheDateUnknownAndThePlaceAndPriceNotSet() {
        val activity = openPurchaseInformation(bought = false)
        idleUntil { "Unknown" in screenNodes(activity).texts() }
        assertEquals(listOf("Not set", "Not set"), screenNodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
    }

    /** A role that may not edit items sees no place of purchase and is refused the itemization's picker; one that isn't active, the date's and the order information's. */
    @Test
    fun aRoleThatMayNotEditItemsSeesNoPlaceAndIsRefusedTheDate() {
        val activity = openPurchaseInformation(permissions = listOf(PermissionType.VIEW_ALL))
        idleUntil { "45.50" in fields(activity) }
        assertEquals(setOf("45.50"), fields(activity).keys)

        tapPurchaseDate(activity.supportFragmentManager.fragments.filterIsInstance<PurchaseInformationFragment>().single())
        idleUntil { dialogNodes().isNotEmpty() }
        assertTrue(views(ShadowDialog.getLatestDialog().window!!.decorView).none { it is CalendarView })
        tap(dialogNodes(), "OK")

        touchText(activity.supportFragmentManager.fragments.filterIsInstance<PurchaseInformationFragment>().single(), "itemization_add_button")
        idleUntil { dialogNodes().isNotEmpty() }
        assertTrue("Choose from gallery" !in screenNodes(activity).texts())
        tap(dialogNodes(), "OK")

        touchText(activity.supportFragmentManager.fragments.filterIsInstance<PurchaseInformationFragment>().single(), "order_information_add_button")
        idleUntil { dialogNodes().isNotEmpty() }
        assertTrue("Choose from gallery" !in screenNodes(activity).texts())
    }

    /** An editor's order picture, removed in the order information's picker, then another picked from the gallery: the new one is saved. */
    @Test
    fun anOrderPictureRemovedAndAnotherPickedIsSaved() {
        val activity = openPurchaseInformation(orderImage = "${server.baseUrl}images/9.jpg", permissions = listOf(PermissionType.EDIT_ITEMS, PermissionType.CREATE_PEOPLE))
        idleUntil { "Hardware store" in fields(activity) }
        val info = activity.supportFragmentManager.fragments.filterIsInstance<PurchaseInformationFragment>().single()
        val order = { screenNodes(activity).texts().let { it[it.indexOf("Order information") + 1] } }
        touchText(info, "order_information_add_button")
        idleUntil { "Remove image" in screenNodes(activity).texts() }
        tap(screenNodes(activity), "Remove image")
        idleUntil { order() == "Add" }

        touchText(info, "order_information_add_button")
        idleUntil { "Choose from gallery" in screenNodes(activity).texts() }
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tap(screenNodes(activity), "Choose from gallery")
        shadowOf(activity).receiveResult(started(activity) { it.action == Intent.ACTION_PICK }, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo(40, 20))))
        crop(activity)
        idleUntil { order() == "None" }
        leave(activity)

        idleUntil { stored("orderInformationImageUrl") == "${server.baseUrl}images/1.jpg" }
    }

    /** A photo taken for the order (the phone's camera writes it where it is asked to), cropped square: the cropped one is saved. */
    @Test
    fun anOrderPhotoTakenAndCroppedIsSaved() {
        forgetFileProviderRoots()
        val activity = openPurchaseInformation(permissions = listOf(PermissionType.EDIT_ITEMS, PermissionType.CREATE_PEOPLE))
        idleUntil { "Hardware store" in fields(activity) }
        val info = activity.supportFragmentManager.fragments.filterIsInstance<PurchaseInformationFragment>().single()
        touchText(info, "order_information_add_button")
        idleUntil { "Take photo" in screenNodes(activity).texts() }
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        tap(screenNodes(activity), "Take photo")
        val camera = started(activity) { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // The file that the app's file provider hands the camera, in the app's cache.
        File(activity.cacheDir, camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).writeBytes(photo(40, 20).readBytes())
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)

        val cropped = crop(activity)
        assertEquals(20 to 20, cropped.width to cropped.height)
        idleUntil { screenNodes(activity).texts().let { it[it.indexOf("Order information") + 1] } == "None" }
        leave(activity)
        idleUntil { stored("orderInformationImageUrl") == "${server.baseUrl}images/1.jpg" }
        assertTrue(server.images.getValue("${server.baseUrl}images/1.jpg").second.isNotEmpty())
    }

    @Test
    fun aPriceThatIsNoNumberIsSavedAsNone() {
        val activity = openPurchaseInformation()
        idleUntil { "45.50" in fields(activity) }

        fields(activity).getValue("45.50").type("12,5")
        idleUntil { "12,5" in fields(activity) }
        leave(activity)

        idleUntil { stored("price") == null }
        assertEquals("Hardware store", stored("purchaseLocation"))
        assertNull(stored("orderInformationImageUrl"))
    }

    /** The place of purchase (a store's name), once it has the focus, opens the keyboard for text, not the number pad. */
    @Test
    fun thePlaceOfPurchaseIsTypedOnTheKeyboardForText() {
        val activity = openPurchaseInformation()
        idleUntil { "Hardware store" in fields(activity) }
        fields(activity).getValue("Hardware store").config[SemanticsActions.RequestFocus].action!!.invoke()
        val keyboard = EditorInfo()
        idleUntil {
            val root = views(activity.window.decorView).filterIsInstance<RootForTest>()
                .firstOrNull { root -> nodes(root.semanticsOwner.rootSemanticsNode).any { it.config.getOrNull(SemanticsProperties.Focused) == true } }
            (root as View?)?.onCreateInputConnection(keyboard.apply { inputType = 0 }) != null
        }

        assertEquals(InputType.TYPE_CLASS_TEXT, keyboard.inputType and InputType.TYPE_MASK_CLASS)
    }

    /** The order's picture, tapped, shows full size; its Close takes it away and leaves the purchase information. */
    @Test
    fun theOrderPictureShownFullSizeClosesBackToThePurchaseInformation() {
        val activity = openPurchaseInformation(orderImage = "${server.baseUrl}images/1.jpg")
        val picture = screenNodes(activity).single { it.config.getOrNull(SemanticsProperties.TestTag) == "order_information_image" }
        picture.children.single().config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { activity.supportFragmentManager.fragments.any { it is ImagesViewFragment && it.isResumed } }
        assertEquals("${server.baseUrl}images/1.jpg", activity.supportFragmentManager.fragments.filterIsInstance<ImagesViewFragment>().single().requireArguments().getString("PhotoUrl"))

        tap(screenNodes(activity), "Close")

        idleUntil { activity.supportFragmentManager.fragments.none { it is ImagesViewFragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is PurchaseInformationFragment && it.isResumed })
    }

    /** Made again from its saved state (after a rotation, or the end of its process), the screen shows the stored purchase again. */
    @Test
    fun theScreenIsMadeAgainFromItsSavedState() {
        val again = remade(openPurchaseInformation())
        idleUntil { "Hardware store" in fields(again) }
    }
}
