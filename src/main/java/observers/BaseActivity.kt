package observers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.util.convert.ValueHelpers
import app.util4.BaseFragmentComponent
import app.util4.BaseScreenFragment
import com.ralvalia.mymilwaukee.R
import coroutines.LifecycleScope
import effects.ViewEffect
import slider.ComponentHolder
import ui.screen.BackPressListener
import ui.screen.BaseScreen
import ui.screen.ViewModelHost

/**
 * The base of the app's activities and the host of their screens: it shows its binding's view,
 * finds its launch argument in the extras under [BUNDLE_KEY] and, on a first start, runs its
 * [initialFragment] with itself as the host. Its screens are made by the app's fragment factory.
 * An activity that is a [ViewModelHost] runs the effects that its view model sends. The device's back
 * goes to the top screen first ([BackPressListener]); what it doesn't consume goes back as usual. Its bar, where it has
 * one, shows the up arrow over the screens whose menu handles it ([BaseScreenFragment]), not over the Compose ones.
 */
abstract class BaseActivity<B : ViewBinding, A : Any> :
    AppCompatActivity(),
    BundleKeyProvider<A>,
    BaseScreen {

    abstract val bindingFactory: (LayoutInflater) -> B

    abstract val initialFragment: ViewEffect

    lateinit var binding: B
        private set

    /** The name the launchers put the extra under: "bundle key for" and the class name. */
    override val BUNDLE_KEY: BundleKey<A>
        get() = ValueHelpers.bundleKeyOf(this::class)

    override val activeAlerts: MutableSet<String> = mutableSetOf()

    override val screenFragmentManager: FragmentManager
        get() = supportFragmentManager

    override val screenChildFragmentManager: FragmentManager
        get() = supportFragmentManager

    override val screenContext: Context
        get() = this

    /** Cancelled when the activity is destroyed. */
    override val coroutineScope: LifecycleScope by lazy {
        LifecycleScope(
            lifecycle,
            ComponentHolder.components.filterIsInstance<BaseFragmentComponent>().single().mainImmediateCoroutineScope.coroutineContext
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so that restored screens are made by the app's factory too.
        supportFragmentManager.fragmentFactory =
            ComponentHolder.components.filterIsInstance<BaseFragmentComponent>().single().fragmentFactory()
        super.onCreate(savedInstanceState)
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val top = supportFragmentManager.fragments.lastOrNull { it.isResumed }
                if ((top as? BackPressListener)?.onDeviceBackPressed() == true) return
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = showUpOverTopScreen()
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = showUpOverTopScreen()
        }, false)
        if (this is ViewModelHost<*, *, *>) {
            run { this@BaseActivity.init() }
            onViewModelInitialized()
        }
        // After a restore the fragment manager brings the screens back itself.
        if (savedInstanceState == null) {
            onNewViewEffect(initialFragment)
        }
    }

    private fun showUpOverTopScreen() {
        val top = supportFragmentManager.fragments.lastOrNull { it.id == R.id.fragmentContainer }
        supportActionBar?.setDisplayHomeAsUpEnabled(top is BaseScreenFragment<*>)
        // The Compose screens put no title in the bar: over them it shows the activity's, not a popped screen's.
        if (top !is BaseScreenFragment<*>) supportActionBar?.title = title
    }

    override fun onNewViewEffect(viewEffect: ViewEffect) {
        when (viewEffect) {
            is FragmentEffect -> viewEffect(this)
            is NavigationEffect -> viewEffect(this)
            is app.dialogs.DialogEffect -> app.nav.core.FragmentNavigationKt.showDialogOnce(this, viewEffect.tag, viewEffect.createDialog(), android.R.id.content)
            else -> throw IllegalArgumentException("unsupported ViewEffect type $viewEffect")
        }
    }
}
