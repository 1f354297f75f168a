/*
 * Chooses service-center links: Unavailable when the app version reports the service center as
 * off, otherwise a choice made by the default locale's country.
 */
package servicecenter

import app.core.AppVersion
import servicecenter.ServiceCenterLinks.Available
import servicecenter.ServiceCenterLinks.Unavailable
import java.util.Locale

class ServiceCenterResolver(private val source: ServiceCenterConfig, private val flags: AppVersion) {
    fun resolve(): ServiceCenterLinks {
        if (!flags.isServiceCenterAvailable()) return Unavailable
        // The country is read on each call, so a locale change shows on the next resolve; only US
        // and CA map to links.
        return when (Locale.getDefault().country) {
            "US" -> Available(
                findServiceCenter = "https://www.toolmaker-us.example/Support/Find-A-Service-Center",
                startRepairOrder = "https://service.toolmaker-us.example/"
            )
            "CA" -> Available(
                findServiceCenter = "https://www.toolmaker-ca.example/Support/Find-a-Service-Centre",
                startRepairOrder = "https://service.toolmaker-ca.example/"
            )
            else -> Unavailable
        }
    }
}
