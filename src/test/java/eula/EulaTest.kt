/*
 * Checks the EULA reached from the sign-in screen and from settings, against a backend server
 * whose legal addresses each test sets. The init block stores the server's address as the API base
 * URL and EMEA as the region before any screen opens. The tests check that the EULA web view loads
 * the alternate agreement's address and that accepting closes it. They also check that without any
 * addresses an alert shows instead, that an ANZ region also offers the agreement, and that on a
 * small screen the button can be scrolled into full view.
 */
package eula

import android.view.View
import android.webkit.WebView
import alertdialog.DialogState
import app.dialogs.AlertDialogFragment
import app.signin.idleUntil
import app.signin.shownWholeOnceScrolledTo
import app.signin.signInScreen
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import onekey.settings.main.openSettings
import stubs.backend.BackendServer

/** The EULA that the sign-in screen of an EMEA build opens from its "Read the EULA" button. */
@RunWith(RobolectricTestRunner::class)
class EulaTest {

    private val server = BackendServer()

    init {
        // commit writes synchronously, so the screens opened later in each test read these values.
        CoreApplication.instance.appComponent.sharedPreferences.edit()
            .putString(AppComponent.API_BASE_URL, server.baseUrl)
            .putString(AppComponent.APP_REGION, "EMEA")
            .commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun readEulaShowsTheRegionsAgreementAndAcceptCloses() {
        // Both addresses are set, and the web view is expected to load the alternate one, which is
        // the one an EMEA build uses.
        server.legalUrls["eulaUrl"] = "http://localhost/eula"
        server.legalUrls["alternateEulaUrl"] = "http://localhost/eula-emea"
        val (activity, screen) = signInScreen()
        // The agreement shows once the screen's resume has read the build's region.
        idleUntil { screen.binding.eulaContainer.visibility == View.VISIBLE }

        screen.binding.eulaYesButton.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is EulaFragment } }
        val eula = activity.supportFragmentManager.fragments.filterIsInstance<EulaFragment>().single()
        val page = eula.requireView()
        // The loaded address is read from the WebView's shadow, because Robolectric does not load
        // web pages.
        assertEquals("http://localhost/eula-emea", shadowOf(page.findViewById<WebView>(R.id.eulaPage)).lastLoadedUrl)

        page.findViewById<View>(R.id.eulaAcceptButton)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.none { it is EulaFragment } }
        assertTrue(activity.supportFragmentManager.fragments.none { it is EulaFragment })

        // An ANZ build's sign-in screen offers the agreement too.
        CoreApplication.instance.appComponent.sharedPreferences.edit().putString(AppComponent.APP_REGION, "ANZ").commit()
        val anz = signInScreen().second
        idleUntil { anz.binding.eulaContainer.visibility == View.VISIBLE }
    }

    /** The settings screen's License agreement shows the page in the app: the region's own agreement, as on the sign-in screen. */
    @Test
    fun theSettingsLicenseAgreementShowsTheRegionsAgreement() {
        server.legalUrls["eulaUrl"] = "http://localhost/eula"
        server.legalUrls["alternateEulaUrl"] = "http://localhost/eula-emea"
        // openSettings returns the activity controller and the settings fragment; the fragments
        // are looked up through the controller's activity.
        val (controller, settings) = CoreApplication.instance.appComponent.openSettings()
        val fragments = controller.get().supportFragmentManager

        settings.binding.btnLicenseAgreement.performClick()
        // The test also waits for the fragment's view, because requireView below throws if the
        // view has not been created yet.
        idleUntil { fragments.fragments.any { it is EulaFragment && it.view != null } }
        val page = fragments.fragments.filterIsInstance<EulaFragment>().single().requireView()
        assertEquals("http://localhost/eula-emea", shadowOf(page.findViewById<WebView>(R.id.eulaPage)).lastLoadedUrl)
    }

    @Test
    fun withoutTheAgreementsAddressAnErrorShowsInstead() {
        // No legal addresses are set on the server in this test.
        val (activity, screen) = signInScreen()
        idleUntil { screen.binding.eulaContainer.visibility == View.VISIBLE }

        screen.binding.eulaYesButton.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is AlertDialogFragment } }

        val alert = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        // The message is read from the dialog's arguments under "alertDialogConfig", not from the
        // dialog's views.
        assertEquals("The page could not be loaded.", (alert.requireArguments()["alertDialogConfig"] as DialogState).message)
        assertTrue(activity.supportFragmentManager.fragments.none { it is EulaFragment })
    }

    /** On a small phone the sign-in screen's "Read the EULA" stays in reach below its fields: scrolled to, it shows whole. */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    fun onASmallPhoneReadTheEulaShowsWhole() {
        val screen = signInScreen().second
        idleUntil { screen.binding.eulaContainer.visibility == View.VISIBLE }
        assertTrue(shownWholeOnceScrolledTo(screen.binding.eulaYesButton))
    }
}
