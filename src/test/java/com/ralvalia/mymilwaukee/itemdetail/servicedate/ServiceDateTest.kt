package com.ralvalia.mymilwaukee.itemdetail.servicedate

import app.signin.remade
import android.view.View
import android.widget.CalendarView
import android.widget.RadioButton
import app.signin.idleUntil
import app.signin.views
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.idleUntilShown
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.openDrillDetail
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.tapMenuItem
import onekey.settings.main.dialogNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.graph
import java.util.Calendar
import java.util.Date
import onekey.inventory.data.InventoryItemRequest
import org.junit.Assert.assertFalse
import yi.DateProvider

/** An item's service date and how often it repeats, opened from its detail's Service date row. */
@RunWith(RobolectricTestRunner::class)
class ServiceDateTest {

    private val server = BackendServer().apply {
        alertFrequencies += listOf(mapOf("id" to 0, "name" to "Never"), mapOf("id" to 1, "name" to "Monthly"))
        permissions["ann@example.com"] = mapOf("roleName" to "Admin", "permissions" to listOf("ADMIN", "EDIT_ITEMS"))
    }
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    private val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1

    /** The drill's service date screen (with [columns] stored), once the sync has brought the user's role and the frequencies show. */
    private fun openServiceDate(columns: Map<String, Any> = emptyMap()): Pair<ItemDetailActivity, ServiceDateFragment> {
        val activity = graph.openDrillDetail(columns, row = "Service date")
        idleUntil { graph.rolePermissions.canEditInventory() }
        val screen = activity.idleUntilShown<ServiceDateFragment>()
        idleUntil { screen.binding.rgFrequencies.childCount == 2 }
        return activity to screen
    }

    /** Picks [day] of next year's March in the date picker that the screen's service date button opens. */
    private fun ServiceDateFragment.pickDate(day: Int) {
        binding.vabServiceDate.performClick()
        pickInTheDatePicker(nextYear, Calendar.MARCH, day)
    }

    private fun ServiceDateFragment.monthly() =
        (0 until binding.rgFrequencies.childCount).map { binding.rgFrequencies.getChildAt(it) as RadioButton }.single { it.text == "Monthly" }

    private fun storedServiceDate() = graph.inventoryDatabase.readableDatabase
        .rawQuery("SELECT serviceDate, serviceAlertFrequency FROM InventoryItem WHERE itemId = ?", arrayOf("7"))
        .use { it.moveToFirst(); listOf(if (it.isNull(0)) null else it.getLong(0), if (it.isNull(1)) null else it.getInt(1)) }

    @Test
    fun aPickedDateAndFrequencyAreSavedWithTheItem() {
        val (activity, screen) = openServiceDate()
        // An item without a service date says so.
        assertEquals("Unspecified", screen.binding.vabServiceDate.text.toString())
        screen.pickDate(10)
        screen.monthly().performClick()
        activity.tapMenuItem(R.id.action_save)

        idleUntil { storedServiceDate()[0] != null }
        idleUntil { !screen.isAdded } // the save's pop, once answered, within this test
        val saved = Calendar.getInstance().apply { timeInMillis = storedServiceDate()[0] as Long }
        assertEquals(listOf(nextYear, Calendar.MARCH, 10), listOf(saved[Calendar.YEAR], saved[Calendar.MONTH], saved[Calendar.DAY_OF_MONTH]))
        assertEquals(1, storedServiceDate()[1])
    }

    @Test
    fun aRepeatingDateAfterThe28thIsRefused() {
        val (activity, screen) = openServiceDate()
        screen.pickDate(30)
        screen.monthly().performClick()
        activity.tapMenuItem(R.id.action_save)

        idleUntil { dialogNodes().texts().any { "day 28" in it } }
        assertTrue(dialogNodes().texts().any { "day 28" in it })
        assertEquals(listOf(null, null), storedServiceDate())

        // A day that has passed is refused as such.
        tap(dialogNodes(), "OK")
        idleUntil { dialogNodes().isEmpty() }
        screen.binding.vabServiceDate.performClick()
        pickInTheDatePicker(nextYear - 2, Calendar.MARCH, 10)
        activity.tapMenuItem(R.id.action_save)
        idleUntil { "Enter a later date." in dialogNodes().texts() }
        assertEquals(listOf(null, null), storedServiceDate())
    }

    @Test
    fun aDeletedServiceDateIsAskedForThenCleared() {
        val date = Calendar.getInstance().apply { set(nextYear, Calendar.MARCH, 10) }.timeInMillis
        val (_, screen) = openServiceDate(mapOf("serviceDate" to date, "serviceAlertFrequency" to 1))
        idleUntil { screen.binding.btnDelete.visibility == View.VISIBLE }
        // The stored frequency shows checked, and the date picker opens at the stored date.
        assertTrue(screen.monthly().isChecked)
        screen.binding.vabServiceDate.performClick()
        idleUntil { "Cancel" in dialogNodes().texts() }
        val shown = Calendar.getInstance().apply { timeInMillis = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<CalendarView>().single().date }
        assertEquals(listOf(nextYear, Calendar.MARCH, 10), listOf(shown[Calendar.YEAR], shown[Calendar.MONTH], shown[Calendar.DAY_OF_MONTH]))
        tap(dialogNodes(), "Cancel")
        assertEquals(View.VISIBLE, screen.binding.btnDelete.visibility)
        screen.binding.btnDelete.performClick()
        idleUntil { "Delete" in dialogNodes().texts() }
        tap(dialogNodes(), "Delete")

        idleUntil { storedServiceDate() == listOf(null, null) }
        idleUntil { !screen.isAdded } // the delete's pop, once answered
        assertEquals(listOf(null, null), storedServiceDate())
    }

    // The rules by which the screen saves (hasValidChanges), at a fixed day.
    private val today = Calendar.getInstance().apply { set(2030, Calendar.MAY, 15, 12, 0) }.time
    private val clock = DateProvider { today }

    private fun day(month: Int, day: Int): Date = Calendar.getInstance().apply { set(2030, month, day, 9, 0) }.time

    private fun valid(date: Date?, frequency: Int?) = InventoryItemRequest(serviceDate = date, serviceFrequency = frequency).hasValidChanges(clock)

    @Test
    fun aPastDateIsRefusedOnlyWhenAFrequencyIsSet() {
        assertFalse(valid(day(Calendar.MAY, 14), 0))
        assertTrue(valid(day(Calendar.MAY, 14), null))
        assertTrue(valid(day(Calendar.MAY, 15), 1))
        assertTrue(valid(null, 1))
    }

    @Test
    fun theLimitOfDay28HoldsForANonZeroFrequencyOnly() {
        assertTrue(valid(day(Calendar.JUNE, 30), 0))
        assertTrue(valid(day(Calendar.JUNE, 28), 1))
    }

    /** Made again from its saved state (after a rotation, or the end of its process), the screen shows the item's frequencies again. */
    @Test
    fun theScreenIsMadeAgainFromItsSavedState() {
        val again = remade(openServiceDate().first)
        val screen = again.idleUntilShown<ServiceDateFragment>()
        idleUntil { screen.binding.rgFrequencies.childCount == 2 }
    }
}

/** Picks the day in the date picker that a screen opens (the calendar reports a tapped day through its listener), then OK. */
fun pickInTheDatePicker(year: Int, month: Int, day: Int) {
    idleUntil { "OK" in dialogNodes().texts() }
    val calendar = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<CalendarView>().single()
    val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
    val listener = generateSequence<Class<*>>(delegate.javaClass) { it.superclass }
        .firstNotNullOf { type -> type.declaredFields.firstOrNull { it.name == "mOnDateChangeListener" } }
        .apply { isAccessible = true }.get(delegate) as CalendarView.OnDateChangeListener
    listener.onSelectedDayChange(calendar, year, month, day)
    tap(dialogNodes(), "OK")
}
