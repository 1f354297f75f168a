/*
 * Offers navigation effects that open system settings screens: this app's details page, Bluetooth,
 * location sources and the main settings. Each intent is wrapped once through
 * AppUtils.toIntentWrapper when the object is built, and its getter returns that same wrapper. By
 * contrast, finish and pop build a new effect on every read.
 */
package app.navigation.settings

import app.styles.SettingsNavigation
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ralvalia.onekey.core.CoreApplication
import app.nav.core.FinishActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.support.AppUtils

class AppSettingsNavigation : SettingsNavigation {
    @JvmField
    val appDetailsEffect: IntentNavigationEffect = AppUtils.toIntentWrapper(
        this,
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package-scheme URI names this app's package from CoreApplication.instance, so
            // CoreApplication must be set up before this object is constructed.
            data = Uri.fromParts("package", CoreApplication.instance.packageName, null)
        }
    )

    @JvmField
    val bluetoothSettingsEffect: IntentNavigationEffect =
        AppUtils.toIntentWrapper(this, Intent(Settings.ACTION_BLUETOOTH_SETTINGS))

    @JvmField
    val locationSettingsEffect: IntentNavigationEffect =
        AppUtils.toIntentWrapper(this, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    @JvmField
    val settingsEffect: IntentNavigationEffect =
        AppUtils.toIntentWrapper(this, Intent(Settings.ACTION_SETTINGS))

    override fun getAppDetailsAction(): IntentNavigationEffect {
        return appDetailsEffect
    }

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()
    override fun getBluetoothSettingsAction(): IntentNavigationEffect {
        return bluetoothSettingsEffect
    }

    override fun getLocationSettingsAction(): IntentNavigationEffect {
        return locationSettingsEffect
    }

    override fun getSettingsAction(): IntentNavigationEffect {
        return settingsEffect
    }
}
