package onekey.settings.activity

import android.os.Bundle
import android.view.LayoutInflater
import app.nav.core.FragmentEffect
import app.nav.core.addFragmentWithAnimation
import com.ralvalia.mymilwaukee.databinding.ActivityUnauthenticatedBinding
import com.ralvalia.onekey.core.CoreApplication
import effects.ViewEffect
import observers.BaseActivity

/**
 * Hosts a screen of the settings, opened from the settings screen with its [InitialFragment] under
 * [BUNDLE_KEY] (SettingsNavigator's `ExtraKeys.forClass`); finishing the screen closes this activity and leaves the
 * main screen below. A screen that no file holds yet leaves it empty.
 */
class SettingsActivity : BaseActivity<ActivityUnauthenticatedBinding, InitialFragment>() {

    override val bindingFactory: (LayoutInflater) -> ActivityUnauthenticatedBinding = ActivityUnauthenticatedBinding::inflate

    override val initialFragment: ViewEffect
        get() = FragmentEffect { host ->
            @Suppress("DEPRECATION")
            val screen = intent.getSerializableExtra(BUNDLE_KEY.key) as InitialFragment
            screen.screenClassName?.let { host.addFragmentWithAnimation(host.fragmentFactory.instantiate(classLoader, it), null) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = CoreApplication.instance.appComponent.fragmentFactory()
        super.onCreate(savedInstanceState)
    }
}
