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
 * [SCREEN]; finishing the screen closes this activity and leaves the main screen below.
 */
class SettingsActivity : BaseActivity<ActivityUnauthenticatedBinding, InitialFragment>() {

    override val bindingFactory: (LayoutInflater) -> ActivityUnauthenticatedBinding = ActivityUnauthenticatedBinding::inflate

    override val initialFragment: ViewEffect
        get() = FragmentEffect { host ->
            val screen = intent.getSerializableExtra(SCREEN) as InitialFragment
            host.addFragmentWithAnimation(host.fragmentFactory.instantiate(classLoader, screen.screenClassName), null)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = CoreApplication.instance.appComponent.fragmentFactory()
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val SCREEN = "onekey.settings.activity.SettingsActivity"
    }
}
