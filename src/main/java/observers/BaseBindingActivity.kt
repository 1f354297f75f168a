package observers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.nav.core.ContextHost
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost

/**
 * An app activity that shows its binding's view and, on a first start, opens its first screen with
 * itself as the host; its subclasses give both through functions.
 */
abstract class BaseBindingActivity<B : ViewBinding> : AppCompatActivity(), FragmentHost, ContextHost {

    abstract fun getBindingFactory(): (LayoutInflater) -> B

    abstract fun getInitialFragment(): FragmentEffect

    override val activeAlerts: MutableSet<String> = mutableSetOf()

    override val screenFragmentManager: FragmentManager
        get() = supportFragmentManager

    override val screenContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, as BaseActivity does, so that the app's factory makes the screens.
        supportFragmentManager.fragmentFactory =
            slider.ComponentHolder.components.filterIsInstance<app.util4.BaseFragmentComponent>().single().fragmentFactory()
        super.onCreate(savedInstanceState)
        setContentView(getBindingFactory()(layoutInflater).root)
        if (savedInstanceState == null) {
            getInitialFragment()(this)
        }
    }
}
