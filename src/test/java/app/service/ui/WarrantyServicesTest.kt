/*
 * Tests the warranty screen of one inventory item with the default locale set to US. Items are
 * written straight into the InventoryItem table with a purchase date a given number of years and
 * one day back, and a five-year warranty. The screen is added to a signed-in main activity and
 * read through its Compose semantics. Its two buttons are clicked, and the URL of any ACTION_VIEW
 * intent it starts is checked. Two further tests cover the screen after a product search in the
 * add flow, and the status rules of the warranty loader itself.
 */
package app.service.ui

import app.signin.signedInMain
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.widget.Button
import androidx.compose.ui.text.AnnotatedString
import app.nav.core.addFragment
import app.signin.views
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment
import com.ralvalia.mymilwaukee.people.management.online
import onekey.addflow.activity.AddFlowActivity
import onekey.data.permission.PermissionType
import onekey.settings.main.openSettings
import org.robolectric.Robolectric
import app.signin.idleUntil
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import onekey.settings.main.screenNodes
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/** The warranty services screen of an item of the inventory, in North America (US). */
@RunWith(RobolectricTestRunner::class)
class WarrantyServicesTest {

    /**
     * Saves the locale in force before switching to US; stop() restores it after every test,
     * including the test that changes it to Germany.
     */
    private val defaultLocale = Locale.getDefault().also { Locale.setDefault(Locale.US) }
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() {
        server.close()
        Locale.setDefault(defaultLocale)
    }

    /** An item bought [yearsAgo] years ago, registered under [serialNumber], with a five-year warranty. */
    private fun addItem(itemId: Int, serialNumber: String?, yearsAgo: Int?) {
        // A null yearsAgo leaves datePurchased null. Otherwise the date is yearsAgo years and one
        // more day before now. For example, 5 gives five years and a day, just past a five-year
        // warranty.
        val purchased = yearsAgo?.let { Calendar.getInstance().apply { add(Calendar.YEAR, -it); add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis }
        graph.inventoryDatabase.writableDatabase.execSQL(
            "INSERT INTO InventoryItem (itemId, modelNumber, serialNumber, datePurchased, warrantyLength) VALUES (?, 'Drill', ?, ?, 5)",
            arrayOf(itemId, serialNumber, purchased),
        )
    }

    /** Signed in, the main screen shows the item's warranty screen as the item detail's purchase info opens it. */
    private fun openWarranty(itemId: Int): MainActivity {
        val main = graph.signedInMain().get()
        // As the item detail's PurchaseInfoAction opens it (photoRoute, which the detail's Warranty widget sends).
        main.addFragment(WarrantyScreenFactoryProvider.get().create(itemId), true)
        // Waits until the status heading is drawn and the "Not registered" text is gone, so the
        // item's loaded status is on screen.
        idleUntil { "Warranty status" in screenNodes(main).texts() && "Not registered" !in screenNodes(main).texts() }
        return main
    }

    /** The screen's buttons: start a repair order, then find a service center. */
    private fun buttons(main: MainActivity): List<SemanticsNode> =
        screenNodes(main).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts() == listOf("") }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /** The web page that the screen opened, once it has. */
    private fun openedPage(main: MainActivity): String? {
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        // Takes the started intent off the queue and returns its URL only for an ACTION_VIEW
        // intent; any other intent gives null.
        return shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
    }

    @Test
    fun anActiveWarrantyStartsARepairOrderOnTheServicePage() {
        addItem(7, "SN-100", yearsAgo = 1)
        val main = openWarranty(7)

        val texts = screenNodes(main).texts()
        assertTrue("Warranty active" in texts)
        assertFalse("Your warranty is expired" in texts)
        // The first button starts a repair order.
        buttons(main)[0].click()

        assertEquals("https://service.toolmaker-us.example/", openedPage(main))
    }

    @Test
    fun anExpiredWarrantyCantStartARepairOrderButFindsAServiceCenter() {
        addItem(8, "SN-200", yearsAgo = 6)
        val main = openWarranty(8)

        val texts = screenNodes(main).texts()
        assertTrue("Warranty not active" in texts)
        assertTrue("Your warranty is expired" in texts)
        // Destructuring needs exactly this order: the repair-order button first, the
        // service-center button second.
        val (repairOrder, serviceCenter) = buttons(main)
        assertTrue(repairOrder.config.contains(SemanticsProperties.Disabled))
        serviceCenter.click()

        assertEquals("https://www.toolmaker-us.example/Support/Find-A-Service-Center", openedPage(main))
    }

    /** Outside the service centers' reach (the US and Canada), even an active warranty starts no repair order, and no service center page opens. */
    @Test
    fun anActiveWarrantyOutsideTheServiceCentersReachStartsNoRepairOrder() {
        // Set after construction, so only this test runs in Germany; stop() still restores the
        // saved locale.
        Locale.setDefault(Locale.GERMANY)
        addItem(9, "SN-300", yearsAgo = 1)
        val main = openWarranty(9)

        assertTrue("Warranty active" in screenNodes(main).texts())
        val (repairOrder, serviceCenter) = buttons(main)
        assertTrue(repairOrder.config.contains(SemanticsProperties.Disabled))
        serviceCenter.click()
        // Nothing is expected to start, so idleUntil would only fail after 30 s. Ten idle rounds
        // 10 ms apart instead give any launch time to show before the queue is checked.
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(shadowOf(main).peekNextStartedActivity())
    }

    /** Settings, Getting started, Add your tools, Search products: a found product's ADD drawn first, the warranty screen still shows. */
    @Test
    fun theWarrantyScreenShowsAfterAProductSearch() {
        // A product whose description contains "drill", so the search below finds one result and
        // shows its ADD.
        server.products += mapOf("modelNumber" to "2804-20", "description" to "Hammer drill")
        online()
        // The admin permission is set before settings open.
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.ADMIN))
        val (controller, settings) = graph.openSettings()
        settings.binding.btnGettingStarted.performClick()
        val tag = GettingStartedDialogFragment::class.java.name
        idleUntil { controller.get().supportFragmentManager.findFragmentByTag(tag)?.view != null }
        // The Getting started dialog's view is searched for its single "Add your tools" button,
        // which starts the add flow.
        views(controller.get().supportFragmentManager.findFragmentByTag(tag)!!.requireView()).single { it is Button && it.text == "Add your tools" }.performClick()
        idleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val flow = Robolectric.buildActivity(AddFlowActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        flow.findViewById<View>(R.id.btnProducts)!!.performClick()
        idleUntil { screenNodes(flow).any { it.config.getOrNull(SemanticsProperties.TestTag) == "product_search_field" } }
        // Types "drill" through the field's SetText semantics action; the idle after it lets the
        // text settle before search is tapped.
        screenNodes(flow).first { it.config.getOrNull(SemanticsProperties.TestTag) == "product_search_field" }.config[SemanticsActions.SetText].action!!(AnnotatedString("drill"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screenNodes(flow).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("search") }.click()
        idleUntil { "ADD" in screenNodes(flow).texts() }

        addItem(7, "SN-100", yearsAgo = 1)
        // The warranty screen is added to the settings activity that is still open under the add
        // flow, not to a main activity.
        controller.get().addFragment(WarrantyScreenFactoryProvider.get().create(7), true)
        idleUntil { "Warranty active" in screenNodes(controller.get()).texts() }
    }

    @Test
    fun registrationRulesOfTheWarranty() = runBlocking {
        val now = java.util.Date()
        // The loader is called as load(itemId, now) and gives null for an item that is not in the
        // table.
        val load = warranty.LoadWarrantyInformation(graph.inventoryDatabase)
        // Item 1 has no serial number, item 2 no purchase date, and items 3 and 4 are five and
        // four years and a day old.
        addItem(1, null, yearsAgo = 1)
        addItem(2, "SN-2", yearsAgo = null)
        addItem(3, "SN-3", yearsAgo = 5)
        addItem(4, "SN-4", yearsAgo = 4)

        assertEquals(app.warranty.WarrantyStatus.NotRegistered, load(1, now)!!.warrantyStatus)
        // A serial number with no purchase date gives Pending rather than NotRegistered.
        assertEquals(app.warranty.WarrantyStatus.Pending, load(2, now)!!.warrantyStatus)
        // Five years and a day after the purchase, the five-year warranty has ended.
        assertEquals(app.warranty.WarrantyStatus.Expired, load(3, now)!!.warrantyStatus)
        // In its fifth year, it still runs.
        assertEquals(app.warranty.WarrantyStatus.Active, load(4, now)!!.warrantyStatus)
        assertNull(load(99, now))
    }
}
