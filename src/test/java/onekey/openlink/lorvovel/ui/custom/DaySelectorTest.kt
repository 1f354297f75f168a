package onekey.openlink.lorvovel.ui.custom

import android.widget.CheckBox
import com.ralvalia.mymilwaukee.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.DayFlag

@RunWith(RobolectricTestRunner::class)
class DaySelectorTest {

    @Test
    fun clicksToggleDaysButNeverEmptyTheSelection() {
        val selector = DaySelector(RuntimeEnvironment.getApplication(), null)
        val told = mutableListOf<List<DayFlag>>()
        selector.listener = { told += it }
        val monday = selector.findViewById<CheckBox>(R.id.monday)!!
        val friday = selector.findViewById<CheckBox>(R.id.friday)!!

        monday.performClick()
        friday.performClick()
        assertEquals(setOf(DayFlag.MONDAY, DayFlag.FRIDAY), selector.selected.toSet())

        friday.performClick()
        monday.performClick() // the only day left: refused, and its box checked again
        assertEquals(listOf(DayFlag.MONDAY), selector.selected)
        assertTrue(monday.isChecked)
        assertEquals(3, told.size)
    }
}
