package onekey.settings.accountprofile

import android.widget.EditText
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import onekey.settings.activity.SettingsActivity
import onekey.settings.main.openSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import app.signin.SignInUseCase
import stubs.backend.BackendServer

/** The account profile: settings, Account profile, edit, Save. */
@RunWith(RobolectricTestRunner::class)
class AccountProfileTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    /** The profile screen in SettingsActivity, opened from the settings screen, with the backend's profile shown. */
    private fun openProfile(): AccountProfileFragment = graph.openSettings().let { (controller, settings) ->
        server.profiles["ann@example.com"] = mapOf("email" to "ann@example.com", "firstName" to "Ann", "lastName" to "Lee", "phoneNumber" to "555-0101")
        settings.binding.btnAccountSettings.performClick()
        val main = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        idleUntil { main.supportFragmentManager.fragments.any { it is AccountProfileFragment && it.view?.findViewById<EditText>(R.id.txtFirstName)?.text.toString() == "Ann" } }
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
    fun savingSendsTheEditedNameToTheBackend() {
        val profile = openProfile()

        profile.type(R.id.txtFirstName, "Anna")
        profile.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        idleUntil { server.profiles["ann@example.com"]!!["firstName"] == "Anna" }

        assertEquals("Anna", server.profiles["ann@example.com"]!!["firstName"])
        assertEquals("555-0101", profile.requireView().findViewById<EditText>(R.id.txtPhone)!!.text.toString())
        assertEquals("555-0101", server.profiles["ann@example.com"]!!["phoneNumber"])
        assertEquals("Lee", server.profiles["ann@example.com"]!!["lastName"])
    }

    @Test
    fun anEmptyFirstNameKeepsSaveOff() {
        val profile = openProfile()

        profile.type(R.id.txtFirstName, "")
        profile.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

        assertEquals("Ann", server.profiles["ann@example.com"]!!["firstName"])
    }

    @Test
    fun aSaveThatTheBackendRefusesSaysWhyAndKeepsTheScreen() {
        val profile = openProfile()
        // The session is gone, so the backend refuses the save.
        graph.sharedPreferences.edit().remove(SignInUseCase.ACCESS_TOKEN).commit()

        profile.type(R.id.txtFirstName, "Anna")
        profile.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Sign in first.", ShadowToast.getTextOfLatestToast())
        assertEquals("Ann", server.profiles["ann@example.com"]!!["firstName"])
        assertFalse(profile.requireActivity().isFinishing)
    }
}
