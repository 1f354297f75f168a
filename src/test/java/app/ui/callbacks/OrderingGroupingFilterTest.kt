package app.ui.callbacks

import app.signin.idleUntil
import com.ralvalia.mymilwaukee.inventorylist.filter.InventoryListFilterDialogFragment
import com.ralvalia.mymilwaukee.inventorylist.filter.option
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import onekey.data.GroupingType
import onekey.data.OrderingType
import onekey.inventory.list.openInventoryList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The inventory filter's Sort by and Group by, picked in the filter that the list's Filter button opens. */
@RunWith(RobolectricTestRunner::class)
class OrderingGroupingFilterTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun pickedOrderingAndGroupingAreKeptAndClearLeavesThem() {
        val list = graph.openInventoryList()
        list.binding.btnFilter.performClick()
        val open = { (list.parentFragmentManager.fragments + list.childFragmentManager.fragments).filterIsInstance<InventoryListFilterDialogFragment>() }
        val filter = { open().single() }
        idleUntil { filter().option("Model number") != null }

        filter().option("Model number")!!.performClick()
        idleUntil { graph.filterOptions.currentInventoryFilters.orderBy == OrderingType.MODEL_NUMBER }
        filter().option("Person")!!.performClick()
        idleUntil { graph.filterOptions.currentInventoryFilters.groupBy == GroupingType.PERSON }
        assertTrue(filter().option("Model number")!!.isChecked)

        filter().viewModel.onClear()
        filter().binding.btnSeeResults.performClick()
        idleUntil { open().isEmpty() }
        val kept = graph.filterOptions.currentInventoryFilters
        assertEquals(OrderingType.MODEL_NUMBER to GroupingType.PERSON, kept.orderBy to kept.groupBy)
    }
}
