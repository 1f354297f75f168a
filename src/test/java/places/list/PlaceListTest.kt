/*
 * Drives the places list under Robolectric, starting from the signed-in main screen and its Places
 * button, and covers searching, the empty states, the sort dialog and the filter dialog. Each test
 * seeds places into graph.places inside runBlocking before the screen opens, then polls with
 * idleUntil until the views settle. The top-level extensions open the screen, read its rows and
 * find a filter option. The private helpers stack on one another: openTheFilter seeds two places
 * and opens the filter, and pickInTheFilter then picks an option. Saved choices are checked
 * through graph.filterOptions.
 */
package places.list

import app.signin.signedInMain
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ScrollDialogFragment
import app.places.local.PlaceCategory
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterDialogFragment
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import onekey.places.data.PlacesFilterOptions
import onekey.places.data.place
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph
import java.util.Date
import java.util.concurrent.TimeUnit

/** Signed in, the launcher's main screen, then its Places destination. */
fun AppComponent.openPlaces(): PlaceListFragment {
    // signedInMain returns a controller, and get() is the launched main activity.
    val main = signedInMain().get()
    // Running the main looper's queued tasks lets the main screen finish its posted setup before
    // its Places button is clicked.
    shadowOf(Looper.getMainLooper()).idle()
    main.findViewById<Button>(R.id.main_places)!!.performClick()
    // The click commits a fragment transaction on the main looper, so without this idle the
    // PlaceListFragment is not yet in the manager and single() throws.
    shadowOf(Looper.getMainLooper()).idle()
    // single() throws when there is no PlaceListFragment, or more than one.
    return main.supportFragmentManager.fragments.filterIsInstance<PlaceListFragment>().single()
}

/**
 * Returns the text of each child of placeList in on-screen order, and an empty list when there are
 * no rows. Any child that is not a TextView throws ClassCastException.
 */
fun PlaceListFragment.names(): List<String> {
    val list = requireView().findViewById<LinearLayout>(R.id.placeList)!!
    return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
}

/** The filter's option labelled [label], once the filter shows it. */
fun PlacesListFilterDialogFragment.option(label: String): RadioButton? {
    // Forcing an exact 1000 by 4000 measure and layout makes the RecyclerView attach the rows that
    // fit. Without it childCount can stay zero and no option is found.
    val groups = requireView().findViewById<RecyclerView>(R.id.rvFilters)!!.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
    }
    // Searches only one level down: the direct children of each row that is a ViewGroup. Returns
    // null until a RadioButton with exactly this text is bound, which lets idleUntil poll on it.
    return (0 until groups.childCount).map { groups.getChildAt(it) }.filterIsInstance<ViewGroup>()
        .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
        .filterIsInstance<RadioButton>().firstOrNull { it.text == label }
}

/** The places list that the main screen's Places destination opens. */
@RunWith(RobolectricTestRunner::class)
class PlaceListTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server and graph with no
     * places or saved filters left over.
     */
    private val server = BackendServer()
    private val graph = server.graph()

    /**
     * Closes the server after every test, pass or fail.
     */
    @After
    fun stop() = server.close()

    @Test
    fun theAccountsPlacesShowByName() {
        // runBlocking makes the inserts finish before the screen opens and loads.
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse", 3))
            graph.places.insertPlaceEntity(place(3, "van 12", 4))
            graph.places.insertPlaceEntity(place(5, "Main Street job", 2))
        }
        val screen = graph.openPlaces()
        // The rows arrive after the load, so the test waits for all three before checking their
        // order.
        idleUntil { screen.names().size == 3 }

        // The order is by name, ignoring case. By raw character codes "Warehouse" ('W') would come
        // before "van 12" ('v'), so this order proves the case is ignored.
        assertEquals(listOf("Main Street job", "van 12", "Warehouse"), screen.names())
        assertEquals(ListState.ItemsState, screen.viewModel.uiStates.layoutState)
        assertEquals(View.GONE, screen.requireView().findViewById<TextView>(R.id.emptyHint)!!.visibility)

        // setQuery with submit false still changes the list. "VAN" in upper case finds "van 12".
        screen.requireView().findViewById<SearchView>(R.id.placeSearch)!!.setQuery("VAN", false)
        idleUntil { screen.names().size == 1 }
        assertEquals(listOf("van 12"), screen.names())
    }

    @Test
    fun aSearchFindsThePlacesThatItsLikeQueryMatchesWildcardsAndQuotesIncluded() {
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "O'Brien's Yard", 3))
            graph.places.insertPlaceEntity(place(3, "Warehouse", 3))
        }
        val screen = graph.openPlaces()
        idleUntil { screen.names().size == 2 }

        // The underscore is a LIKE wildcard for one character, so it matches the apostrophe in
        // "O'Brien". The quote in "brien's" must pass through into the query without breaking it.
        screen.requireView().findViewById<SearchView>(R.id.placeSearch)!!.setQuery("o_brien's", false)
        idleUntil { screen.names().size == 1 }
        assertEquals(listOf("O'Brien's Yard"), screen.names())
    }

    @Test
    fun withoutPlacesTheEmptyHintShows() {
        val screen = graph.openPlaces()
        // With no places the row count is zero from the start, so the test waits for the loaded
        // list itself to be non-null.
        idleUntil { screen.viewModel.placeList != null }

        assertEquals(emptyList<String>(), screen.names())
        // An empty result with no query set is EmptyState.
        assertEquals(ListState.EmptyState, screen.viewModel.uiStates.layoutState)
        assertEquals(View.VISIBLE, screen.requireView().findViewById<TextView>(R.id.emptyHint)!!.visibility)
    }

    @Test
    fun sortByOpensTheSortDialogWhichItsButtonCloses() {
        val screen = graph.openPlaces()
        // The sort button works at once, without waiting for the list to load.
        screen.requireView().findViewById<Button>(R.id.btnSort)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sort dialog is looked up by its class name as its tag. The cast throws if the dialog
        // is not there.
        val dialog = screen.parentFragmentManager.findFragmentByTag(ScrollDialogFragment::class.java.name) as ScrollDialogFragment
        assertTrue(dialog.requireDialog().isShowing)

        dialog.newBinding!!.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Once closed, the dialog is gone from the fragment manager.
        assertNull(screen.parentFragmentManager.findFragmentByTag(ScrollDialogFragment::class.java.name))
    }

    @Test
    fun aSearchWithoutPlacesShowsTheFilteredEmptyStateInsteadOfTheHint() {
        val screen = graph.openPlaces()
        idleUntil { screen.viewModel.placeList != null }

        screen.requireView().findViewById<SearchView>(R.id.placeSearch)!!.setQuery("van", false)
        // Zero places with a search query gives FilteredEmptyState, not EmptyState, and the empty
        // hint stays hidden.
        idleUntil { screen.viewModel.uiStates.layoutState == ListState.FilteredEmptyState }

        assertEquals(ListState.FilteredEmptyState, screen.viewModel.uiStates.layoutState)
        assertEquals(View.GONE, screen.requireView().findViewById<TextView>(R.id.emptyHint)!!.visibility)
    }

    /** A home base and a vehicle, with the list's filter open on the type Vehicle picked. */
    private fun filterVehicles() = pickInTheFilter("Vehicle")

    /** A home base (added now) and a vehicle (added 20 days ago), with the list's filter open once it shows [label]. */
    private fun openTheFilter(label: String): Pair<PlaceListFragment, PlacesListFilterDialogFragment> {
        // Warehouse is created now and van 12 twenty days ago. So the past week holds 1 place and
        // the past 30 days hold 2, which the time-window tests rely on.
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse", 3).copy(createdOn = Date()))
            graph.places.insertPlaceEntity(place(3, "van 12", 4).copy(createdOn = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(20))))
        }
        val screen = graph.openPlaces()
        idleUntil { screen.names().size == 2 }

        // Clicking opens the filter dialog, and the idle lets it attach before it is looked up.
        screen.requireView().findViewById<Button>(R.id.btnFilter)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = screen.parentFragmentManager.fragments.filterIsInstance<PlacesListFilterDialogFragment>().single()
        // The filter's options come from its own load, so the test waits for the given label to be
        // bound.
        idleUntil { filter.option(label) != null }
        return screen to filter
    }

    /** The list's filter (over a home base and a vehicle) open on [label] picked. */
    private fun pickInTheFilter(label: String): Pair<PlaceListFragment, PlacesListFilterDialogFragment> {
        // This is the same setup as openTheFilter, followed by the pick and a wait for the count.
        val (screen, filter) = openTheFilter(label)
        filter.option(label)!!.performClick()
        // Of the two places, only one matches the pick, so the results button's text counts 1.
        idleUntil { filter.requireView().findViewById<Button>(R.id.btnSeeResults)!!.text == "See 1 results" }
        // The filter's own load on opening, ending after the pick, keeps the pick's count.
        idleUntil { filter.viewModel.coroutineContext.job.children.none() }
        // The count is checked again after the filter's coroutines have ended. This shows that a
        // load ending late did not overwrite it.
        assertEquals("See 1 results", filter.requireView().findViewById<Button>(R.id.btnSeeResults)!!.text.toString())
        return screen to filter
    }

    @Test
    fun theFilterShowsThePlacesOfTheTypePicked() {
        // Picks Vehicle over the two places seeded.
        val (screen, filter) = filterVehicles()
        // With no sync pending, the types offered leave Unassigned out.
        assertNull(filter.option("Unassigned"))
        // Applying the filter closes it and filters the list behind it.
        filter.requireView().findViewById<Button>(R.id.btnSeeResults)!!.performClick()

        idleUntil { screen.names().size == 1 }
        assertEquals(listOf("van 12"), screen.names())
        // The type picked is saved: the "Vehicle" label maps to PlaceCategory.VEHICLE.
        assertEquals(PlaceCategory.VEHICLE, graph.filterOptions.placesFilters.typeFilterBy)
    }

    /** The filter sent to the background as it opens and brought back shows its options (its resume makes its groups again). */
    @Test
    fun theFilterBroughtBackFromTheBackgroundShowsItsOptions() {
        // A single place with no timestamp is enough here, since only the options' return matters.
        runBlocking { graph.places.insertPlaceEntity(place(3, "van 12", 4)) }
        val main = graph.signedInMain()
        main.get().findViewById<Button>(R.id.main_places)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.get().supportFragmentManager.fragments.filterIsInstance<PlaceListFragment>().single()
        screen.requireView().findViewById<Button>(R.id.btnFilter)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = screen.parentFragmentManager.fragments.filterIsInstance<PlacesListFilterDialogFragment>().single()

        // The main activity is paused and stopped while the filter dialog is still loading its
        // options.
        main.pause().stop()
        // The activity is then restarted and resumed, which the filter's resume answers by making
        // its groups again.
        main.restart().resume()

        idleUntil { filter.option("Vehicle") != null }
    }

    /** A type is one choice: the one picked unchecks the one checked before as the tap lands, not once the filter redraws. */
    @Test
    fun aTypePickedInTheFilterUnchecksTheTypeCheckedBefore() {
        // Opens without a pick, so the default type is checked first.
        val (_, filter) = openTheFilter("Vehicle")
        val all = filter.option("All")!!
        idleUntil { all.isChecked }

        // No idle follows the click, so the assertion below sees only the change made during the
        // tap itself.
        filter.option("Vehicle")!!.performClick()

        assertFalse(all.isChecked)
    }

    @Test
    fun theFiltersRecentlyAddedShowsThePlacesAddedInItsDays() {
        // The label carries its count: 1 place, Warehouse, was added within the past week.
        val (screen, filter) = pickInTheFilter("Past week (1)")
        // van 12, 20 days old, also falls in the 30-day window, so that window counts 2.
        assertNotNull(filter.option("Past 30 days (2)"))
        filter.requireView().findViewById<Button>(R.id.btnSeeResults)!!.performClick()

        idleUntil { screen.names().size == 1 }
        // Only Warehouse, added now, passes the past-week window.
        assertEquals(listOf("Warehouse"), screen.names())

        // Opened again, the filter shows the window picked.
        screen.requireView().findViewById<Button>(R.id.btnFilter)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = screen.parentFragmentManager.fragments.filterIsInstance<PlacesListFilterDialogFragment>().single()
        // Null-safe, because the reopened filter has not bound its options at first.
        idleUntil { again.option("Past week (1)")?.isChecked == true }
    }

    @Test
    fun closingTheFilterWithoutItsResultsKeepsTheOptionsItOpenedWith() {
        val (screen, filter) = filterVehicles()
        // The pick changes the saved options as soon as it is made, before any results are
        // applied.
        assertEquals(PlaceCategory.VEHICLE, graph.filterOptions.placesFilters.typeFilterBy)
        filter.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // Dismissing without applying puts back the type that the filter opened with.
        assertEquals(PlaceCategory.ALL, graph.filterOptions.placesFilters.typeFilterBy)
        // Both places show again, sorted by name regardless of case.
        assertEquals(listOf("van 12", "Warehouse"), screen.names())
    }

    @Test
    fun backOnTheFilterPutsBackTheOptionsItOpenedWith() {
        val (screen, filter) = filterVehicles()
        (filter.requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        // Back closes the filter as well as putting back its options.
        assertEquals(false, filter.isAdded)
        assertEquals(PlaceCategory.ALL, graph.filterOptions.placesFilters.typeFilterBy)
        assertEquals(listOf("van 12", "Warehouse"), screen.names())
    }

    @Test
    fun theFiltersResetLetsEveryPlaceThroughAgain() {
        val (screen, filter) = filterVehicles()
        // Reset runs as the filter toolbar's menu action, without any view being clicked.
        filter.requireView().findViewById<Toolbar>(R.id.toolBar)!!.menu.performIdentifierAction(R.id.filterReset, 0)
        // After reset, both places pass, so the count reads 2.
        idleUntil { filter.requireView().findViewById<Button>(R.id.btnSeeResults)!!.text == "See 2 results" }
        // The options show the defaults again: All checked, Vehicle not.
        idleUntil { filter.option("All")!!.isChecked && !filter.option("Vehicle")!!.isChecked }
        filter.requireView().findViewById<Button>(R.id.btnSeeResults)!!.performClick()

        idleUntil { screen.names().size == 2 }
        // Applying after reset saves exactly the default options.
        assertEquals(PlacesFilterOptions(), graph.filterOptions.placesFilters)
    }

    @Test
    fun storedFilterOptionsWithANullReadAsTheDefaults() {
        // The places filter's options as the app keeps them, with a null that their adapter refuses.
        graph.preferenceStore.get().putValue(
            "{\"sortBy\":\"NAME\",\"filterBy\":\"VEHICLE\",\"recentlyAdded\":\"ALL\",\"queryString\":null}", "places filter options"
        )

        // The stored options hold a null queryString that their adapter refuses. Reading them
        // yields the defaults rather than throwing, so even the stored VEHICLE type is dropped.
        assertEquals(PlacesFilterOptions(), graph.filterOptions.placesFilters)
    }
}
