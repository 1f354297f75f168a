package observers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.nav.core.ContextHost
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.util.convert.ValueHelpers
import effects.ViewEffect

/**
 * The base of the app's activities and the host of their screens: it shows its binding's view,
 * finds its launch argument in the extras under [BUNDLE_KEY] and, on a first start, runs its
 * [initialFragment] with itself as the host.
 */
abstract class BaseActivity<B : ViewBinding, A : Any> :
    AppCompatActivity(),
    BundleKeyProvider<A>,
    FragmentHost,
    ContextHost {

    abstract val bindingFactory: (LayoutInflater) -> B

    abstract val initialFragment: ViewEffect

    /** The name the launchers put the extra under: "bundle key for" and the class name. */
    override val BUNDLE_KEY: BundleKey<A>
        get() = ValueHelpers.bundleKeyOf(this::class)

    override val activeAlerts: MutableSet<String> = mutableSetOf()

    override val screenFragmentManager: FragmentManager
        get() = supportFragmentManager

    override val screenContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingFactory(layoutInflater).root)
        // After a restore the fragment manager brings the screens back itself.
        if (savedInstanceState == null) {
            when (val effect = initialFragment) {
                is FragmentEffect -> effect(this)
                is NavigationEffect -> effect(this)
            }
        }
    }
}
