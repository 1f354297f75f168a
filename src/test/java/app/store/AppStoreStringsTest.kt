/*
 * Checks the title, button label, store link and support message that AppStoreStrings gives. One
 * test builds it through the injection factories from the test application; the other builds it
 * directly for the EMEA region and reads its support message again after each change of the
 * default locale. The @After step restores the locale captured when the instance was built, so the
 * changes made here do not carry into later tests.
 */
package app.store

import android.app.Application
import android.content.Context
import app.core.AppVersion
import app.core.AppVersionImpl
import com.ralvalia.onekey.core.di.modules.ApplicationTypeModule_Companion_ProvideAppVersionFactory
import com.ralvalia.onekey.core.util.AppResourceProvider
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStoreStringsTest {
    /**
     * Captured when the test instance is built, before any test changes it.
     */
    private val defaultLocale = Locale.getDefault()
    private val application: Application = RuntimeEnvironment.getApplication()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun theAppsOwnRegionGetsItsStoreTexts() {
        // Each factory lambda hands back the same Robolectric application, so the version comes
        // from the build's own configuration rather than from a value set here.
        val strings = AppStoreStringsFactory(
            ApplicationTypeModule_Companion_ProvideAppVersionFactory { application },
            AppResourceProvider_Factory { application as Context },
        ).get()
        assertEquals("Get the app in your store", strings.title)
        assertEquals("Open the store", strings.buttonLabel)
        // The test build's own region gets the ROW store URL.
        assertEquals(AppStoreStrings.ROW_STORE_URL, strings.storeUrl)
    }

    @Test
    fun europeanSupportAddressesFollowTheLanguage() {
        val strings = AppStoreStrings(AppResourceProvider(application), AppVersionImpl(1, "1.0.0", "", AppVersion.Region.EMEA, AppVersion.Environment2.PRODUCTION))
        // supportMessage is read after each setDefault, so it follows the locale current when it
        // is read, not the one current when the strings were built.
        Locale.setDefault(Locale("da"))
        assertEquals("Support at support.dk.service.example", strings.supportMessage)
        Locale.setDefault(Locale.UK)
        assertEquals("Support at support.uk.service.example", strings.supportMessage)
        assertEquals(AppStoreStrings.EMEA_STORE_URL, strings.storeUrl)
    }
}
