/*
 * Checks the people list screen under Robolectric. Each test signs in with people created through
 * the graph's person source against a stub server, then opens the people destination from the main
 * screen. Rows are read by laying out a RecyclerView at a fixed size and reading each attached
 * child. The tests type into the search field and drive the filter dialog, checking the
 * see-results label, the rows shown and the empty-state text. The last test checks on its own how
 * a person summary maps to a row.
 */
package com.ralvalia.mymilwaukee.people.list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.signin.idleUntil
import app.signin.signedInMain
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.list.filterandsort.PeopleListFilterDialogFragment
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import onekey.people.data.PersonRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import person.model.PersonListSummary
import stubs.backend.BackendServer
import stubs.backend.graph

@RunWith(RobolectricTestRunner::class)
class PeopleListScreenTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh server and graph.
     */
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Signed in with [people] added, the launcher opens the main screen and its people destination. */
    private fun openPeopleList(vararg people: PersonRequest): PeopleListFragment {
        // Inside sign-in, each person is created and awaited in turn, so every person exists on
        // the server before get() returns the main activity.
        val main = graph.signedInMain("admin@example.com") { people.forEach { graph.persons.createPerson(it).await() } }.get()
        main.binding.mainRecentItems.performClick()
        // Runs the pending navigation on the main looper, and the cast below then fails if
        // anything other than the people list fills the container.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment
    }

    /**
     * The RecyclerView only attaches rows once it has been measured and laid out. At 1000 by 2000
     * it returns the rows that fit in that height, not every item.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Reads each attached row's name, and !! fails on a row that has no tvName.
     */
    private fun PeopleListFragment.names(): List<String> =
        binding.rvPeople.rows().map { it.findViewById<TextView>(R.id.tvName)!!.text.toString() }

    /** The filter's check box labelled [label], once the filter shows it. */
    private fun PeopleListFilterDialogFragment.option(label: String): CheckBox? =
        binding.rvFilters.rows().filterIsInstance<ViewGroup>()
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .filterIsInstance<CheckBox>().firstOrNull { it.text == label }

    @Test
    fun thePeopleOfTheAccountShowSortedByNameAndTheSearchNarrowsThem() {
        // Given out of order, with a lowercase first name and Grace without an email.
        val screen = openPeopleList(
            PersonRequest(firstName = "Grace", lastName = "Hopper"),
            PersonRequest(firstName = "alan", lastName = "Turing", email = "alan@example.com"),
            PersonRequest(firstName = "Ada", lastName = "Lovelace", email = "ada@example.com"),
        )
        idleUntil { screen.binding.rvPeople.adapter!!.itemCount == 3 }
        // Case is ignored in the sort: by code point, "alan" would come after "Grace" because 'a'
        // is 97 and 'G' is 71, yet here it comes second.
        assertEquals(listOf("Ada Lovelace", "alan Turing", "Grace Hopper"), screen.names())
        // Grace has no email, so her row shows an empty string.
        assertEquals(listOf("ada@example.com", "alan@example.com", ""), screen.binding.rvPeople.rows().map { it.findViewById<TextView>(R.id.tvEmail)!!.text.toString() })

        // Only Turing contains "Tur", so one row is left.
        screen.binding.etSearch.setText("Tur")
        idleUntil { screen.binding.rvPeople.adapter!!.itemCount == 1 }
        assertEquals(listOf("alan Turing"), screen.names())

        screen.binding.etSearch.setText("Nobody")
        idleUntil { screen.binding.tvEmptyState.visibility == View.VISIBLE }
        // When a search matches nobody, the empty state uses its search wording.
        assertEquals("No people match your search.", screen.binding.tvEmptyState.text.toString())

        // The search emptied: the people come back and the empty state goes.
        screen.binding.etSearch.setText("")
        // Both conditions must hold together, so the list has to be back and the empty state gone.
        idleUntil { screen.binding.rvPeople.adapter!!.itemCount == 3 && screen.binding.tvEmptyState.visibility == View.GONE }
    }

    @Test
    fun anAccountWithoutPeopleShowsTheWelcomeInPlaceOfTheList() {
        // No people are created, so the account's list is empty.
        val screen = openPeopleList()
        idleUntil { screen.binding.tvEmptyState.visibility == View.VISIBLE }

        assertEquals("Welcome to People. Add the people of your company to see them here.", screen.binding.tvEmptyState.text.toString())
        // The list itself is GONE, not just emptied.
        assertEquals(View.GONE, screen.binding.rvPeople.visibility)
    }

    /** The list of three people in two roles, with its filter open on the role Crew picked. */
    /** Crew picked in the filter over Ada, Alan and Grace (Alan in Office), after [search] is typed in the list. */
    private fun filterCrew(search: String = ""): Pair<PeopleListFragment, PeopleListFilterDialogFragment> {
        // Ada and Grace get role 1 (Crew) and Alan role 2, so picking Crew gives a count of 2.
        server.roles += listOf(mapOf("roleId" to 1, "name" to "Crew"), mapOf("roleId" to 2, "name" to "Office"))
        val screen = openPeopleList(
            PersonRequest(firstName = "Ada", lastName = "Lovelace", roleId = 1),
            PersonRequest(firstName = "Alan", lastName = "Turing", roleId = 2),
            PersonRequest(firstName = "Grace", lastName = "Hopper", roleId = 1),
        )
        idleUntil { screen.binding.rvPeople.adapter!!.itemCount == 3 }
        // The search goes in before the filter opens, and only when one is given.
        if (search.isNotEmpty()) screen.binding.etSearch.setText(search)

        screen.binding.btnFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The filter dialog is added to the same fragment manager as the list, and single() fails
        // if there are two.
        val filter = screen.parentFragmentManager.fragments.filterIsInstance<PeopleListFilterDialogFragment>().single()
        idleUntil { filter.option("Crew") != null }
        filter.option("Crew")!!.performClick()
        // The label counts the matches before the results are applied: Ada and Grace.
        idleUntil { filter.binding.btnSeeResults.text == "See 2 results" }
        return screen to filter
    }

    @Test
    fun theFilterShowsThePeopleOfTheRolePicked() {
        // The search is left empty here, so every person counts.
        val (screen, filter) = filterCrew()
        // The Role group's header names the role picked.
        idleUntil { filter.binding.rvFilters.rows().filterIsInstance<TextView>().any { it.text.toString() == "Role: Crew" } }
        // The list changes only when the results are applied.
        filter.binding.btnSeeResults.performClick()

        idleUntil { screen.binding.rvPeople.adapter!!.itemCount == 2 }
        assertEquals(listOf("Ada Lovelace", "Grace Hopper"), screen.names())
    }

    /** The search stays with the filter's results: Alan searched, then Crew picked, lets no one through. */
    @Test
    fun theSearchTypedBeforeTheFilterStaysWithTheRolePicked() {
        // Alan is in Office, so the search for Alan and the role Crew leave nobody.
        val (screen, filter) = filterCrew(search = "Alan")
        filter.binding.btnSeeResults.performClick()

        idleUntil { screen.binding.tvEmptyState.visibility == View.VISIBLE }
        // When the filters leave nobody, the empty state uses its filter wording, not the search
        // one.
        assertEquals("No people match your filters.", screen.binding.tvEmptyState.text.toString())
    }

    /** A division picked in the filter shows checked and lets its people through, and no one else. */
    @Test
    fun theFilterShowsThePeopleOfTheDivisionPicked() {
        // Opened with no people; the division and both people are added afterwards, and
        // runBlocking awaits each one.
        val screen = openPeopleList()
        runBlocking {
            graph.divisions.addDivision("West Coast").await()
            // The server holds a single division, so its only key is West Coast's id.
            graph.persons.createPerson(PersonRequest(firstName = "Ada", lastName = "Lovelace", divisionId = server.divisions.keys.single())).await()
            graph.persons.createPerson(PersonRequest(firstName = "Alan", lastName = "Turing")).await()
        }
        screen.binding.btnFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = screen.parentFragmentManager.fragments.filterIsInstance<PeopleListFilterDialogFragment>().single()
        idleUntil { filter.option("West Coast") != null }
        filter.option("West Coast")!!.performClick()
        // The label uses the singular "result" for a count of 1.
        idleUntil { filter.binding.btnSeeResults.text == "See 1 result" }
        assertTrue(filter.option("West Coast")!!.isChecked)
        filter.binding.btnSeeResults.performClick()

        idleUntil { screen.binding.rvPeople.adapter!!.itemCount == 1 }
        assertEquals(listOf("Ada Lovelace"), screen.names())

        // Reset drops the division too: everyone shows again.
        screen.binding.btnFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = screen.parentFragmentManager.fragments.filterIsInstance<PeopleListFilterDialogFragment>().single()
        // Opened again, the filter shows the division already checked.
        idleUntil { again.option("West Coast")?.isChecked == true }
        // Reset is triggered through the toolbar menu item's action, which drops the division and
        // leaves a count of 2.
        again.binding.toolBar.menu.performIdentifierAction(R.id.filterReset, 0)
        idleUntil { again.binding.btnSeeResults.text == "See 2 results" }
        again.binding.btnSeeResults.performClick()
        idleUntil { screen.binding.rvPeople.adapter!!.itemCount == 2 }
        assertEquals(listOf("Ada Lovelace", "Alan Turing"), screen.names())
    }

    @Test
    fun theRolePickedTappedAgainIsDropped() {
        val (_, filter) = filterCrew()
        // Tapping the checked role again unchecks it, so the count goes back to all 3.
        filter.option("Crew")!!.performClick()
        idleUntil { filter.binding.btnSeeResults.text == "See 3 results" }
        assertEquals(false, filter.option("Crew")!!.isChecked)
    }

    @Test
    fun theFiltersResetDropsTheRolePicked() {
        val (screen, filter) = filterCrew()
        // Reset is used here instead of tapping Crew a second time.
        filter.binding.toolBar.menu.performIdentifierAction(R.id.filterReset, 0)
        idleUntil { filter.binding.btnSeeResults.text == "See 3 results" }
        assertEquals(false, filter.option("Crew")!!.isChecked)
        filter.binding.btnSeeResults.performClick()

        idleUntil { screen.binding.rvPeople.adapter!!.itemCount == 3 }
        // With no filter, everyone shows again in name order.
        assertEquals(listOf("Ada Lovelace", "Alan Turing", "Grace Hopper"), screen.names())
    }

    @Test
    fun reopenedAfterAFilterWithoutResultsThePeopleListShowsTheFiltersEmptyState() {
        // Only Alan, who is in Office, is created, so picking Crew gives a count of 0.
        server.roles += listOf(mapOf("roleId" to 1, "name" to "Crew"), mapOf("roleId" to 2, "name" to "Office"))
        val screen = openPeopleList(PersonRequest(firstName = "Alan", lastName = "Turing", roleId = 2))
        idleUntil { screen.binding.rvPeople.adapter!!.itemCount == 1 }
        screen.binding.btnFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = screen.parentFragmentManager.fragments.filterIsInstance<PeopleListFilterDialogFragment>().single()
        idleUntil { filter.option("Crew") != null }
        filter.option("Crew")!!.performClick()
        idleUntil { filter.binding.btnSeeResults.text == "See 0 results" }
        filter.binding.btnSeeResults.performClick()
        idleUntil { screen.binding.tvEmptyState.visibility == View.VISIBLE }

        // People again from the main screen: the filter that the people store keeps still holds, and its empty state shows.
        val main = screen.requireActivity() as MainActivity
        // Leaves the people destination for places and comes back, so the list fragment is built
        // again.
        main.binding.mainPlaces.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.binding.mainRecentItems.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment
        // Waits for either a shown list or a shown empty state; if the list shows, the assertions
        // below fail.
        idleUntil { again.viewModel.viewState.peopleListVisible || again.binding.tvEmptyState.visibility == View.VISIBLE }
        assertEquals("No people match your filters.", again.binding.tvEmptyState.text.toString())
        assertEquals(View.GONE, again.binding.rvPeople.visibility)
    }

    // What a row shows of a person (toPeopleListItemSummary).
    private fun summary(name: String, first: String?, last: String?, needsAttention: Int) = PersonListSummary(
        1, name, first, last, null, null, null, 0, 0, needsAttention, null, null, null, null, null, null, null, true, false, null, null, null,
    )

    @Test
    fun withoutBothNamesTheRowShowsTheStoredNameAndTheInitialsOfThePartsThereAre() {
        // Given a first name but no last name, the row shows the stored name in full and takes its
        // initials from the first name in upper case, "cher" giving "C". A count of 2 for needing
        // attention becomes true.
        val row = summary("Cher (crew)", "cher", null, 2).toPeopleListItemSummary()
        assertEquals("Cher (crew)", row.fullName)
        assertEquals("C", row.initials)
        assertTrue(row.needsAttention)

        // With no name parts, the initials are empty, and a count of 0 for needing attention
        // becomes false.
        val nameless = summary("No name", null, null, 0).toPeopleListItemSummary()
        assertEquals("", nameless.initials)
        assertFalse(nameless.needsAttention)
    }
}
