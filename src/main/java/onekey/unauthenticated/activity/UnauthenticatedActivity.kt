package onekey.unauthenticated.activity

import android.os.Bundle
import android.view.LayoutInflater
import app.login.LoginFragment
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation
import com.ralvalia.mymilwaukee.databinding.ActivityUnauthenticatedBinding
import com.ralvalia.onekey.core.CoreApplication
import effects.ViewEffect
import observers.BaseActivity

/**
 * Hosts the screens shown while no one is signed in, made by the app graph's fragment factory:
 * it opens on the sign-in screen, and runs the navigation effects of its screens. Its launchers
 * hand it a flag under its key, which it doesn't read.
 */
class UnauthenticatedActivity : BaseActivity<ActivityUnauthenticatedBinding, Boolean>() {

    override val bindingFactory: (LayoutInflater) -> ActivityUnauthenticatedBinding = ActivityUnauthenticatedBinding::inflate

    override val initialFragment: ViewEffect = SignInScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = CoreApplication.instance.appComponent.fragmentFactory()
        super.onCreate(savedInstanceState)
    }

    /** The sign-in screen as the first screen, with nothing under it to go back to. */
    private object SignInScreen : FragmentEffect {
        override fun invoke(navigator: FragmentHost) {
            val fragment = navigator.fragmentFactory.instantiate(LoginFragment::class.java.classLoader!!, LoginFragment::class.java.name)
            navigator.addFragmentWithAnimation(fragment, null)
        }
    }
}
