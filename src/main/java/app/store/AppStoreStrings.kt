/*
 * Chooses region-specific store texts and the store link from the app's region, checking EMEA
 * first, then ANZ, and falling back to the general values. Each property reads its resources again
 * on every access through the resource provider. The EMEA support message fills one template with
 * a country code derived from the default locale's language, or with an English support string
 * when that language is English.
 */
package app.store

import app.core.AppVersion
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import java.util.Locale

class AppStoreStrings(
    val resourceProvider: ResourceProvider,
    val region: AppVersion
) {

    // Supported locales, created lazily; not read by this class.
    private val supportedLocales by lazy {
        setOf(
            Locale("cs"),
            Locale("da"),
            Locale("de"),
            Locale("de", "DE"),
            Locale("en", "AU"),
            Locale("en", "CA"),
            Locale("en", "GB"),
            Locale("en", "NZ"),
            Locale("en", "US"),
            Locale("es"),
            Locale("es", "ES"),
            Locale("es", "MX"),
            Locale("fi"),
            Locale("fr"),
            Locale("fr", "CA"),
            Locale("fr", "FR"),
            Locale("hu"),
            Locale("it"),
            Locale("it", "IT"),
            Locale("nb"),
            Locale("nl"),
            Locale("nl", "NL"),
            Locale("pl"),
            Locale("pt"),
            Locale("pt", "PT"),
            Locale("ru"),
            Locale("ru", "RU"),
            Locale("sk"),
            Locale("sv"),
            Locale("sv", "SE"),
            Locale("tr")
        )
    }

    /**
     * A region that reports both EMEA and ANZ gets the EMEA value, because that branch is checked
     * first here and in every property below.
     */
    val title: String
        get() = when {
            region.isEmea -> resourceProvider.getString(R.string.app_store_title_emea)
            region.isAnz -> resourceProvider.getString(R.string.app_store_title_anz)
            else -> resourceProvider.getString(R.string.app_store_title)
        }

    val buttonLabel: String
        get() = when {
            region.isEmea -> resourceProvider.getString(R.string.app_store_button_emea)
            region.isAnz -> resourceProvider.getString(R.string.app_store_button_anz)
            else -> resourceProvider.getString(R.string.app_store_button)
        }

    val supportMessage: String
        get() = when {
            region.isEmea -> {
                // The comparison ignores case, so any language other than English, in any casing,
                // takes the country-code branch.
                if (!Locale.getDefault().language.equals("en", true)) {
                    // A few languages use a different country code.
                    val country = when (Locale.getDefault().language) {
                        "cs" -> "cz"
                        "da" -> "dk"
                        "nb" -> "no"
                        "sv" -> "se"
                        else -> Locale.getDefault().language
                    } + "."
                    // For example, language "sv" gives "se." and "fr" gives "fr." as the format
                    // argument, because the dot is appended after the mapping.
                    String.format(
                        resourceProvider.getString(R.string.app_store_support_emea),
                        country
                    )
                } else {
                    // English speakers get the English support string placed into the same EMEA
                    // template.
                    String.format(
                        resourceProvider.getString(R.string.app_store_support_emea),
                        resourceProvider.getString(R.string.app_store_support_english)
                    )
                }
            }

            region.isAnz -> resourceProvider.getString(R.string.app_store_support_anz)
            else -> resourceProvider.getString(R.string.app_store_support)
        }

    /**
     * The store link follows the same EMEA, then ANZ, then fallback order as the texts and uses
     * the constants below.
     */
    val storeUrl: String
        get() = when {
            region.isEmea -> EMEA_STORE_URL
            region.isAnz -> ANZ_STORE_URL
            else -> ROW_STORE_URL
        }

    companion object {
        const val ROW_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.toolapp"
        const val EMEA_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.toolapp_emea"
        const val ANZ_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.toolapp_anz"
    }
}
