/*
 * Checks which service center links the resolver gives for the app's region and the default
 * locale. One test builds the resolver through its factory from the app's own version under a
 * Canadian locale and expects both links. The other builds it by hand for a given region and
 * locale and expects none. The default locale is process-wide, so the field saves it when the test
 * instance is built and the After method restores it.
 */
package servicecenter

import app.core.AppVersion.Environment2
import app.core.AppVersion.Region
import app.core.AppVersionImpl
import com.ralvalia.onekey.core.di.modules.ApplicationTypeModule_Companion_ProvideAppVersionFactory
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceCenterResolverTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    private fun resolve(region: Region, locale: Locale): ServiceCenterLinks {
        Locale.setDefault(locale)
        // Only the region changes between calls; the environment stays production.
        return ServiceCenterResolver(ServiceCenterConfig(), AppVersionImpl(1, "1.0.0", "", region, Environment2.PRODUCTION)).resolve()
    }

    @Test
    fun canadianUsersGetTheCanadianLinks() {
        Locale.setDefault(Locale.CANADA)
        // The factory gets the app's version from a provider built on the Robolectric application,
        // so the region comes from the app itself.
        val resolver = ServiceCenterResolverFactory(ApplicationTypeModule_Companion_ProvideAppVersionFactory { RuntimeEnvironment.getApplication() }).get()
        val links = resolver.resolve() as ServiceCenterLinks.Available
        assertEquals("https://service.toolmaker-ca.example/", links.startRepairOrder)
        assertEquals("https://www.toolmaker-ca.example/Support/Find-a-Service-Centre", links.findServiceCenter)
    }

    @Test
    fun outsideNorthAmericaThereAreNoLinks() {
        // Region and locale both count: a non-North-American region with a US locale, and a North
        // American region with a German locale, each give Unavailable.
        assertEquals(ServiceCenterLinks.Unavailable, resolve(Region.EMEA, Locale.US))
        assertEquals(ServiceCenterLinks.Unavailable, resolve(Region.NA, Locale.GERMANY))
    }
}
