package com.ralvalia.mymilwaukee.people.list

import android.os.Looper
import androidx.paging.PagingSource
import com.ralvalia.onekey.core.CoreApplication
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import onekey.people.data.PeopleFilterOptions
import onekey.unauthenticated.router.RouterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import person.PersonStatusFilter
import person.model.InsertOrUpdatePersonCoroutine
import person.model.PersonEntity

@RunWith(RobolectricTestRunner::class)
class PeopleListViewModelTest {
    private lateinit var viewModel: PeopleListViewModel

    private fun person(id: Long, first: String, last: String, roleId: Long, active: Boolean) = PersonEntity(
        id, "$first $last", first, last, "$first@example.com", null, 1, null, null, null, null, null, 1, roleId,
        null, null, active, true, null, null
    )

    @Before
    fun startWithPeople() {
        Robolectric.buildActivity(RouterActivity::class.java).setup()
        val persons = CoreApplication.instance.appComponent.persons
        runBlocking {
            InsertOrUpdatePersonCoroutine(persons, person(1, "Ada", "Lovelace", 3, true))()
            InsertOrUpdatePersonCoroutine(persons, person(2, "Alan", "Turing", 4, true))()
            InsertOrUpdatePersonCoroutine(persons, person(3, "Grace", "Hopper", 3, false))()
        }
        viewModel = PeopleListViewModel(persons, MainScope(), app.people.nav.PeopleListNavigator(), CoreApplication.instance.appComponent.appPreferences.get())
    }

    private fun show(filter: PeopleFilterOptions, until: (PeopleListViewState) -> Boolean) {
        viewModel.filterState.current = filter
        viewModel.updateFilterButton()
        viewModel.updateViewState()
        val deadline = System.currentTimeMillis() + 5000
        while (!until(viewModel.viewState) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun listCountsAndPagesThePeopleThatTheFilterLetsThrough() {
        show(PeopleFilterOptions(roleFilter = 3, statusFilter = PersonStatusFilter.ACTIVE)) { it.peopleCount > 0 }
        assertEquals(1, viewModel.viewState.peopleCount)
        assertTrue(viewModel.viewState.peopleListVisible)
        assertEquals(2, viewModel.viewState.filterCount)

        val page = runBlocking {
            viewModel.filteredSummaries("a").load(PagingSource.LoadParams.Refresh(null, 2, false))
        } as PagingSource.LoadResult.Page
        assertEquals(listOf("Ada Lovelace", "Alan Turing"), page.data.map { it.toPeopleListItemSummary().fullName })
        assertEquals(2, page.nextKey)
        assertEquals("AL", page.data.first().initials())
    }

    @Test
    fun filterOrSearchThatFindsNobodyShowsItsOwnEmptyState() {
        show(PeopleFilterOptions(roleFilter = 9)) { it.emptyStateNoFilteredResults }
        assertTrue(viewModel.viewState.emptyStateNoFilteredResults)
        assertFalse(viewModel.viewState.peopleListVisible)

        show(PeopleFilterOptions(searchText = "Nobody")) { it.emptySearchVisible }
        assertTrue(viewModel.viewState.emptySearchVisible)
        assertFalse(viewModel.viewState.emptyStateNoFilteredResults)
        assertEquals(0, viewModel.viewState.filterCount)
    }
}
