package onekey.settings.accountprofile

import android.view.KeyEvent
import android.widget.EditText
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import onekey.settings.activity.SettingsActivity
import onekey.settings.main.openSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.division.DivisionListFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.job
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import app.signin.SignInUseCase
import stubs.backend.BackendServer
import stubs.backend.graph
import ui.ProfileImageView

/** The account profile: settings, Account profile, edit, Save. */
@RunWith(RobolectricTestRunner::class)
class AccountProfileTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    private lateinit var profileActivity: ActivityController<SettingsActivity>

    /** The profile screen in SettingsActivity, opened from the settings screen, with the backend's profile shown (with [shown] null, maybe not yet). */
    private fun openProfile(phone: String = "555-0101", shown: String? = "Ann"): AccountProfileFragment = graph.openSettings().let { (controller, settings) ->
        server.profiles["ann@example.com"] = mapOf("email" to "ann@example.com", "firstName" to "Ann", "lastName" to "Lee", "phoneNumber" to phone)
        settings.binding.btnAccountSettings.performClick()
        profileActivity = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup()
        val main = profileActivity.get()
        idleUntil { main.supportFragmentManager.fragments.any { it is AccountProfileFragment && it.view?.findViewById<EditText>(R.id.txtFirstName)?.text?.toString()?.let { name -> shown == null || name == shown } == true } }
        main.supportFragmentManager.fragments.filterIsInstance<AccountProfileFragment>().single()
    }

    /** Types [text] into the field, then leaves it, as a person moving on does. */
    private fun AccountProfileFragment.type(field: Int, text: String) {
        val view = requireView().findViewById<EditText>(field)!!
        view.requestFocus()
        view.setText(text)
        view.clearFocus()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun savingSendsTheEditedNameToTheBackendAndClosesTheProfile() {
        val profile = openProfile()

        assertEquals("ann@example.com", profile.requireView().findViewById<android.widget.TextView>(R.id.arrowButton1)!!.text.toString())
        // Typed, and saved from the toolbar's Save while the field still has the focus.
        profile.requireView().findViewById<EditText>(R.id.txtFirstName)!!.run { requestFocus(); setText("Anna") }
        shadowOf(profileActivity.get()).clickMenuItem(R.id.menuSave)
        idleUntil { server.profiles["ann@example.com"]!!["firstName"] == "Anna" }

        assertEquals("Anna", server.profiles["ann@example.com"]!!["firstName"])
        assertEquals("555-0101", profile.requireView().findViewById<EditText>(R.id.txtPhone)!!.text.toString())
        assertEquals("555-0101", server.profiles["ann@example.com"]!!["phoneNumber"])
        assertEquals("Lee", server.profiles["ann@example.com"]!!["lastName"])
        // Saved, the profile closes back to the settings screen.
        idleUntil { profileActivity.get().isFinishing }
    }

    /** The job title is one line, as the names are: Enter on the keyboard puts no line break in the title saved. */
    @Test
    fun enterInTheJobTitleAddsNoLineBreak() {
        val profile = openProfile()
        val title = profile.requireView().findViewById<EditText>(R.id.txtTitle)!!
        title.requestFocus()
        title.setText("Foreman")
        profile.type(R.id.txtPhone, "555-0102")
        title.requestFocus()
        title.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        title.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        profile.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        idleUntil { server.profiles["ann@example.com"]!!["title"] != null }
        idleUntil { profileActivity.get().isFinishing } // saved: its answer read, nothing of it runs into the next test

        assertEquals("Foreman", server.profiles["ann@example.com"]!!["title"])
        assertEquals("555-0102", server.profiles["ann@example.com"]!!["phoneNumber"])
    }

    /** The profile's picture shows the user's initials, from the names that the backend holds. */
    @Test
    fun theProfilesPictureShowsTheUsersInitials() {
        val picture = openProfile().requireView().findViewById<ProfileImageView>(R.id.profileImage)!!
        idleUntil { picture.text.toString() == "AL" }

        assertEquals("AL", picture.text.toString())
    }

    /** Resend verification e-mail asks the backend for the profile, then says that it is up to date. */
    @Test
    fun resendVerificationEmailSaysTheProfileIsUpToDate() {
        openProfile().requireView().findViewById<android.view.View>(R.id.button2)!!.performClick()
        idleUntil { "Your profile is up to date." in app.signin.dialogTexts() }
    }

    @Test
    fun anEmptyFirstOrLastNameKeepsSaveOff() {
        val profile = openProfile()
        // An empty last name first; typed back, it would save nothing new.
        profile.type(R.id.txtLastName, "")
        profile.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        profile.type(R.id.txtLastName, "Lee")

        profile.type(R.id.txtFirstName, "")
        profile.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        // A save runs in the profile's scope: wait until any that the taps started has ended.
        idleUntil { profile.viewModel.coroutineContext.job.children.none() }

        assertEquals("Ann" to "Lee", server.profiles["ann@example.com"]!!.let { it["firstName"] to it["lastName"] })
    }

    /** The refusal's message is shown once: the screen made again (a configuration change) doesn't show it again. */
    @Test
    fun aSaveThatTheBackendRefusesSaysWhyOnceAndKeepsTheScreen() {
        val profile = openProfile()
        // The session is gone, so the backend refuses the save.
        graph.sharedPreferences.edit().remove(SignInUseCase.ACCESS_TOKEN).commit()

        profile.type(R.id.txtFirstName, "Anna")
        profile.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Sign in first.", ShadowToast.getTextOfLatestToast())
        assertEquals("Ann", server.profiles["ann@example.com"]!!["firstName"])
        assertFalse(profile.requireActivity().isFinishing)

        profileActivity.recreate()
        idleUntil { profileActivity.get().supportFragmentManager.fragments.any { it is AccountProfileFragment && it.isResumed } }
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /** Back from the division picker, a refusal's message is still shown once (the profile's view, made again, listens once). */
    @Test
    fun backFromThePickerARefusalIsShownOnce() {
        val profile = openProfile()
        profile.requireView().findViewById<android.view.View>(R.id.arrowButton)!!.performClick()
        val activity = profileActivity.get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is DivisionListFragment && it.view != null } }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { profile.isResumed && profile.view != null }
        graph.sharedPreferences.edit().remove(SignInUseCase.ACCESS_TOKEN).commit()

        profile.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Sign in first." }
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /** The division picker opens over the profile, still loading; the profile then shows its name and the division picked, and Save keeps both. */
    @Test
    fun aDivisionPickedFromThePickerShowsOnTheProfileAndIsSaved() {
        val profile = openProfile(shown = null)
        val westCoast = runBlocking { (graph.divisions.addDivision("West Coast").await() as app.core.Result.Success).data.divisionId }
        profile.requireView().findViewById<android.view.View>(R.id.arrowButton)!!.performClick()
        val activity = profileActivity.get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is DivisionListFragment && it.view != null } }
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<DivisionListFragment>().single()
        idleUntil { picker.binding.rvItems.childCount == 1 }
        picker.binding.rvItems.getChildAt(0).performClick()

        idleUntil { activity.supportFragmentManager.fragments.any { it is AccountProfileFragment && it.isResumed } }
        val shown = activity.supportFragmentManager.fragments.filterIsInstance<AccountProfileFragment>().single()
        idleUntil { shown.requireView().findViewById<EditText>(R.id.txtFirstName)!!.text.toString() == "Ann" }
        idleUntil { shown.requireView().findViewById<android.widget.Button>(R.id.arrowButton)!!.text.toString() == "West Coast" }
        assertFalse(activity.isFinishing)
        shown.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        idleUntil { (server.profiles["ann@example.com"]!!["divisionId"] as? Number)?.toLong() == westCoast }
        idleUntil { activity.isFinishing }
    }

    /** A profile without a phone or a division names the empty phone field and the division button (their hints). */
    @Test
    fun anEmptyPhoneAndNoDivisionStillSayWhatTheyAre() {
        val screen = openProfile(phone = "").requireView()

        val shown = listOf(R.id.txtPhone, R.id.arrowButton).map { screen.findViewById<android.widget.TextView>(it)!!.run { text.ifEmpty { hint } }?.toString() }
        assertEquals(listOf("Phone number", "Division"), shown)
    }
}
