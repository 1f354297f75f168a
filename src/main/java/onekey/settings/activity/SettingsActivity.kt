package onekey.settings.activity

import android.os.Bundle
import android.view.LayoutInflater
import app.nav.core.FragmentEffect
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.ActivityUnauthenticatedBinding
import com.ralvalia.onekey.core.CoreApplication
import effects.ViewEffect
import observers.BaseActivity

/**
 * Hosts a screen of the settings, opened from the settings screen with its [InitialFragment] under
 * [BUNDLE_KEY] (SettingsNavigator's `ExtraKeys.forClass`), which it shows through the app graph's
 * [settingsnav.SettingsContract] (SettingsNavigation2); finishing the screen closes this activity and leaves the
 * main screen below, as going back from its screen does. Item security, preferences and troubleshooting, whose screens no file holds or names, leave it empty.
 */
class SettingsActivity : BaseActivity<ActivityUnauthenticatedBinding, InitialFragment>() {

    override val bindingFactory: (LayoutInflater) -> ActivityUnauthenticatedBinding = ActivityUnauthenticatedBinding::inflate

    override val initialFragment: ViewEffect
        get() {
            @Suppress("DEPRECATION")
            val screen = intent.getSerializableExtra(BUNDLE_KEY.key) as InitialFragment
            val navigation = CoreApplication.instance.appComponent.settingsContract
            return when (screen) {
                InitialFragment.NOTIFICATIONS -> navigation.notificationsAction
                InitialFragment.COMPANY_INFO -> navigation.companyAction
                InitialFragment.ROLES -> navigation.roles
                InitialFragment.DEBUG_INFO -> navigation.debugInfoAction
                InitialFragment.ACCOUNT_PROFILE -> navigation.accountProfileAction
                InitialFragment.ADVANCED -> navigation.advancedAction
                InitialFragment.MY_PERMISSIONS -> navigation.roleSettingsAction
                InitialFragment.ITEM_SECURITY, InitialFragment.PREFERENCES, InitialFragment.TROUBLESHOOTING -> FragmentEffect { }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = CoreApplication.instance.appComponent.fragmentFactory()
        super.onCreate(savedInstanceState)
        // Notifications come on the back stack (SettingsNavigation2): going back from them leaves nothing to show.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) finish()
        }
    }
}
