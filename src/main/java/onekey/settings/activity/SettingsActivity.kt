package onekey.settings.activity

import android.os.Bundle
import android.view.LayoutInflater
import app.nav.core.FragmentEffect
import com.ralvalia.mymilwaukee.databinding.ActivityUnauthenticatedBinding
import com.ralvalia.onekey.core.CoreApplication
import effects.ViewEffect
import observers.BaseActivity

/**
 * Hosts a screen of the settings, opened from the settings screen with its [InitialFragment] under
 * [BUNDLE_KEY] (SettingsNavigator's `ExtraKeys.forClass`), which it shows through the app graph's
 * [settingsnav.SettingsContract] (SettingsNavigation2); finishing the screen closes this activity and leaves the
 * main screen below. Item security, preferences and troubleshooting, whose screens no file holds or names, leave it empty.
 */
class SettingsActivity : BaseActivity<ActivityUnauthenticatedBinding, InitialFragment>() {

    override val bindingFactory: (LayoutInflater) -> ActivityUnauthenticatedBinding = ActivityUnauthenticatedBinding::inflate

    override val initialFragment: ViewEffect
        get() {
            @Suppress("DEPRECATION")
            val screen = intent.getSerializableExtra(BUNDLE_KEY.key) as InitialFragment
            val navigation = CoreApplication.instance.appComponent.settingsContract
            return when (screen) {
                is InitialFragment.NOTIFICATIONS -> navigation.notificationsAction
                is InitialFragment.COMPANY_INFO -> navigation.companyAction
                is InitialFragment.ROLES -> navigation.roles
                is InitialFragment.DEBUG_INFO -> navigation.debugInfoAction
                is InitialFragment.ACCOUNT_PROFILE -> navigation.accountProfileAction
                is InitialFragment.ADVANCED -> navigation.advancedAction
                is InitialFragment.MY_PERMISSIONS -> navigation.roleSettingsAction
                is InitialFragment.ITEM_SECURITY, is InitialFragment.PREFERENCES, is InitialFragment.TROUBLESHOOTING -> FragmentEffect { }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = CoreApplication.instance.appComponent.fragmentFactory()
        super.onCreate(savedInstanceState)
    }
}
