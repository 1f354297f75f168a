/*
 * Robolectric tests that drive the company information screen of SettingsActivity against a stub
 * backend, whose seeded company record and region lists are what the screen loads and where Submit
 * writes. Each test goes through openCompany, which seeds the backend, opens settings, follows the
 * menu indicator and builds the started SettingsActivity from its intent into `shown`. The
 * extension helpers then type into fields, open pickers, pick rows and submit, each waiting with
 * idleUntil or idling the main looper so that posted work has run before the next step. The tests
 * then check the stored record, the shown views, a toast or whether the activity finishes.
 */
package onekey.settings.company

import android.widget.EditText
import android.widget.ListView
import app.signin.idleUntil
import app.signin.toBackgroundAndBack
import app.signin.upArrow
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.job
import onekey.settings.activity.SettingsActivity
import onekey.settings.main.openSettings
import onekey.shared.ui.HorizontalArrowButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import pickers.PickerDestinations
import stubs.backend.BackendServer
import stubs.backend.graph

/** The company information: settings screen, the company entry, edit, Submit. */
@RunWith(RobolectricTestRunner::class)
class CompanyInfoTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own backend with
     * nothing left from another; stop closes it.
     */
    private val server = BackendServer()
    /**
     * The app's component wired to this backend; openSettings runs from it.
     */
    private val graph = server.graph()

    /**
     * Set by openCompany to the company screen's controller; remade uses it to simulate a
     * configuration change, and reading it before openCompany throws.
     */
    private lateinit var shown: ActivityController<SettingsActivity>

    @After
    fun stop() = server.close()

    /** The company screen in SettingsActivity, opened from the settings screen, once [button] shows the backend's [value] (null: any). */
    private fun openCompany(button: Int = R.id.regionButton, value: String? = "Ontario"): SettingsActivity = graph.openSettings().let { (controller, settings) ->
        server.companies["ann@example.com"] = mapOf("companyName" to "North Yard", "street1" to "12 Mill Road", "street2" to "Unit 4", "city" to "Springfield", "zipPostal" to "K1A 0B1", "phone" to "555-0199", "countryId" to "CA", "regionId" to "ON")
        // Seeded after sign-in but before the company screen starts, so its first loads find them;
        // the US has two regions, which is the size the tests later wait for.
        server.regions["CA"] = listOf(mapOf("id" to "ON", "name" to "Ontario"))
        server.regions["US"] = listOf(mapOf("id" to "OR", "name" to "Oregon"), mapOf("id" to "WA", "name" to "Washington"))
        // The menu indicator starts SettingsActivity, but Robolectric only records that start, so
        // the recorded intent is taken from the main activity's shadow and built into a live
        // activity here.
        settings.binding.btnMenuIndicator.performClick()
        shown = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup()
        val screen = shown.get()
        // With a value, this waits until the button reads exactly that; with null, until it reads
        // anything. A missing button gives null through `?.`, which satisfies neither, so the wait
        // also covers the fragment's inflation.
        idleUntil { screen.findViewById<HorizontalArrowButton>(button)?.buttonValue.let { it == value || value == null && it != null } }
        screen
    }

    /** Submit, in the activity's action bar. */
    private fun SettingsActivity.submit() {
        // The menu item lives in the action bar, so a hidden bar fails the test here rather than
        // letting the click pass unnoticed.
        assertTrue(supportActionBar!!.isShowing)
        shadowOf(this).clickMenuItem(R.id.menu_submit)
    }

    /**
     * single() throws unless exactly one CompanyInfoFragment is attached.
     */
    private fun SettingsActivity.company() = supportFragmentManager.fragments.filterIsInstance<CompanyInfoFragment>().single()

    private fun SettingsActivity.type(field: Int, text: String) {
        val view = findViewById<EditText>(field)!!
        // Focus is given before the text and taken after it, as a person typing would, and the
        // looper is idled so that work these changes post runs before the next step.
        view.requestFocus()
        view.setText(text)
        view.clearFocus()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Returns the activity itself, so a test can chain it, as in openCompany().opening(...).
     */
    private fun SettingsActivity.opening(button: Int) = apply {
        findViewById<HorizontalArrowButton>(button)!!.performClick()
        idleUntil { supportFragmentManager.fragments.any { it is PickerDestinations.Picker<*> } }
    }

    /** Opens the picker behind [button] and picks the row that reads [name]. */
    private fun SettingsActivity.pick(button: Int, name: String) {
        // The click is skipped when a picker is already attached, whether from opening() or
        // restored by a remake, so that a second picker is not stacked on it.
        if (supportFragmentManager.fragments.none { it is PickerDestinations.Picker<*> }) findViewById<HorizontalArrowButton>(button)!!.performClick()
        idleUntil { supportFragmentManager.fragments.any { it is PickerDestinations.Picker<*> } }
        val list = supportFragmentManager.fragments.filterIsInstance<PickerDestinations.Picker<*>>().single().requireView() as ListView
        // single() fails the test if the name is missing from the list or appears twice.
        val position = (0 until list.count).single { list.adapter.getItem(it) == name }
        list.performItemClick(null, position, 0)
        idleUntil { findViewById<HorizontalArrowButton>(button)!!.buttonValue == name }
    }

    @Test
    fun submittingSendsTheEditedCompanyWithTheCountryAndRegionPicked() {
        val screen = openCompany()

        // The seeded countryId "CA" is shown by its name.
        assertEquals("Canada", screen.findViewById<HorizontalArrowButton>(R.id.countryButton)!!.buttonValue)
        screen.type(R.id.teCompanyName, "North Yard Supply")
        screen.pick(R.id.countryButton, "United States")
        // Changing the country empties the region until one is picked.
        assertEquals("", screen.findViewById<HorizontalArrowButton>(R.id.regionButton)!!.buttonValue)
        // Waits until the view model holds the two seeded US regions, so the region picker opens
        // on the new country's list.
        idleUntil { screen.company().viewModel.effects.regionPicker.regions.size == 2 }
        screen.pick(R.id.regionButton, "Oregon")
        screen.submit()
        // The activity finishes once the submit is done, and only then is the stored record read.
        idleUntil { screen.isFinishing }

        // Only the name, country and region differ from the seed; the address and phone go back as
        // loaded.
        val company = server.companies["ann@example.com"]!!
        assertEquals(
            listOf("North Yard Supply", "12 Mill Road", "Unit 4", "Springfield", "K1A 0B1", "555-0199", "US", "OR"),
            listOf("companyName", "street1", "street2", "city", "zipPostal", "phone", "countryId", "regionId").map { company[it] },
        )
    }

    @Test
    fun aCountryPickedWhileTheCompanysRegionsLoadListsItsOwnRegions() {
        // Waiting on the country rather than the region lets the pick below happen while Canada's
        // regions may still be loading.
        val screen = openCompany(R.id.countryButton, "Canada")
        screen.pick(R.id.countryButton, "United States")
        // The start's load of Canada's regions, answering after the pick's, leaves the picked country's list.
        idleUntil { screen.company().viewModel.coroutineContext.job.children.none() }
        // pick fails unless the list holds Oregon, so this shows the list is the US one.
        screen.pick(R.id.regionButton, "Oregon")
    }

    @Test
    fun aCompanyThatLoadsAsTheAppGoesToTheBackgroundIsShownAndSentOnReturn() {
        // With null, the test goes on as soon as any country shows, while the rest of the company
        // may still be loading.
        val screen = openCompany(R.id.countryButton, null)
        screen.findViewById<EditText>(R.id.teCompanyName)!!.requestFocus()
        screen.toBackgroundAndBack()
        // The pause pushes the focused name field's text; pushed as the load answered, its empty text went over the loaded name.
        idleUntil { screen.findViewById<EditText>(R.id.teCompanyName)?.text.toString() == "North Yard" }
        screen.submit()
        idleUntil { screen.isFinishing }
        assertEquals("North Yard", server.companies["ann@example.com"]!!["companyName"])
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun onAGermanDeviceTheCountryPickerListsTheCountriesInItsAlphabeticalOrder() {
        val screen = openCompany().opening(R.id.countryButton)

        val list = screen.supportFragmentManager.fragments.filterIsInstance<PickerDestinations.Picker<*>>().single().requireView() as ListView
        val names = (0 until list.count).map { list.adapter.getItem(it) }
        // Takes the three names from Oman on: under the German locale Österreich sorts between
        // Oman and Pakistan, not after Z as it would by plain code-point order.
        assertEquals(listOf("Oman", "Österreich", "Pakistan"), names.subList(names.indexOf("Oman"), names.indexOf("Oman") + 3))
    }

    /** The screen as the system makes it again after a configuration change: stopped, saved, destroyed, made from its saved state. */
    private fun ActivityController<SettingsActivity>.remade(): ActivityController<SettingsActivity> {
        val saved = android.os.Bundle()
        // Bundle filled by saveInstanceState and handed to the new activity, which is built from
        // the same intent, as the system does on recreation.
        pause().stop().saveInstanceState(saved).destroy()
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup(saved)
    }

    @Test
    fun thePickersMadeAgainFromTheirSavedStateStillPick() {
        // The country picker is left open, so it is restored from the saved state.
        openCompany().opening(R.id.countryButton)
        val screen = shown.remade()
        idleUntil { screen.get().findViewById<HorizontalArrowButton>(R.id.regionButton)?.buttonValue == "Ontario" }
        // pick finds the restored picker attached and clicks its row directly.
        screen.get().pick(R.id.countryButton, "United States")
        idleUntil { screen.get().company().viewModel.effects.regionPicker.regions.size == 2 }

        val again = screen.also { it.get().opening(R.id.regionButton) }.remade().get()
        // The screen made again loads the company first (else the load's region lands over the pick).
        idleUntil { again.findViewById<HorizontalArrowButton>(R.id.regionButton)?.buttonValue == "Ontario" }
        again.pick(R.id.regionButton, "Oregon")
    }

    @Test
    fun backOnAPickerClosesItAndLeavesTheCompanyAsTyped() {
        val screen = openCompany()
        screen.type(R.id.teCompanyName, "North Yard Supply")
        screen.opening(R.id.countryButton)

        // Back is sent while the picker is open; only the picker should close.
        screen.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()

        assertFalse(screen.isFinishing)
        assertTrue(screen.supportFragmentManager.fragments.none { it is PickerDestinations.Picker<*> })
        assertEquals("North Yard Supply", screen.findViewById<EditText>(R.id.teCompanyName)!!.text.toString())
    }

    /** The up arrow, in the activity's bar, closes the company screen. */
    @Test
    fun theUpArrowClosesTheCompanyScreen() {
        val screen = openCompany()
        // The up arrow may appear only after setup, so the test waits for it before clicking.
        idleUntil { upArrow(screen) != null }
        upArrow(screen)!!.performClick()
        idleUntil { screen.isFinishing }
    }

    @Test
    fun anEmptyCompanyNameIsRefusedAndShown() {
        val screen = openCompany()

        // An empty name is then submitted.
        screen.type(R.id.teCompanyName, "")
        screen.submit()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("A company name is required.", ShadowToast.getTextOfLatestToast())
        // The refusal sends nothing: the stored name is still the seeded one, and the screen stays
        // open.
        assertEquals("North Yard", server.companies["ann@example.com"]!!["companyName"])
        assertFalse(screen.isFinishing)
    }
}
