package com.ralvalia.mymilwaukee.itemdetail.servicedate

import java.util.Calendar
import java.util.Date
import onekey.inventory.data.InventoryItemRequest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import yi.DateProvider

/** Which service dates the item's service date screen saves (the first commit's hasValidChanges). */
class ServiceDateRulesTest {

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
}
