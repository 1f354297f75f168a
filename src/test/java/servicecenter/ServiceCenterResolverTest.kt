package servicecenter

import app.core.AppVersion.Environment2
import app.core.AppVersion.Region
import app.core.AppVersionImpl
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceCenterResolverTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    private fun resolve(region: Region, locale: Locale): ServiceCenterLinks {
        Locale.setDefault(locale)
        return ServiceCenterResolver(ServiceCenterConfig(), AppVersionImpl(1, "1.0.0", "", region, Environment2.PRODUCTION)).resolve()
    }

    @Test
    fun canadianUsersGetTheCanadianLinks() {
        val links = resolve(Region.NA, Locale.CANADA) as ServiceCenterLinks.Available
        assertEquals("https://service.toolmaker-ca.example/", links.startRepairOrder)
        assertEquals("https://www.toolmaker-ca.example/Support/Find-a-Service-Centre", links.findServiceCenter)
    }

    @Test
    fun outsideNorthAmericaThereAreNoLinks() {
        assertEquals(ServiceCenterLinks.Unavailable, resolve(Region.EMEA, Locale.US))
        assertEquals(ServiceCenterLinks.Unavailable, resolve(Region.NA, Locale.GERMANY))
    }
}
