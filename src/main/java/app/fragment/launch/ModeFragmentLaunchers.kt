/*
 * Opens one screen of a tool mode's setup, chosen by launcher subclass. Each subclass fixes only
 * the screen class. The shared invoke makes the fragment by class name through the host's fragment
 * factory. It then stores the mode under that fragment's own BUNDLE_KEY and pushes it onto the
 * back stack.
 */
package app.fragment.launch

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.util4.BindingArgsFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import mode.ModeAddress2

/** Pushes the screen [screen] of one mode of the tool, with the mode under its key, onto the back stack. */
open class ModeFragmentLauncher(private val mode: ModeAddress2, private val screen: Class<out BindingArgsFragment<*, ModeAddress2>>) : FragmentEffect {
    /**
     * The host's factory makes the screen, so screens that take constructor parameters can be
     * supplied by it.
     */
    override fun invoke(t: FragmentHost) {
        @Suppress("UNCHECKED_CAST")
        val fragment = t.fragmentFactory.instantiate(screen.classLoader!!, screen.name) as BindingArgsFragment<*, ModeAddress2>
        // The key is read from the new instance itself, so the mode lands exactly where that
        // screen reads its argument.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, mode))
        // The screen is added to the back stack, so going back returns to the screen that launched
        // it.
        addFragment(t, fragment, addToBackStack = true)
    }
}

/**
 * Only this launcher's screen comes from another package; every other one below uses a placeholder
 * screen from this package.
 */
class OnFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, ellevex.ui.OnFragment::class.java)
class JnFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, JnFragment::class.java)
class PnFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, PnFragment::class.java)
class KnFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, KnFragment::class.java)
class QnFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, QnFragment::class.java)
class TnFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, TnFragment::class.java)
class WnNFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, WnNFragment::class.java)
class HnFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, HnFragment::class.java)
class WnCFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, WnCFragment::class.java)
class XnFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, XnFragment::class.java)
class LnFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, LnFragment::class.java)
class InFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, InFragment::class.java)
class GnFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, GnFragment::class.java)
class SnFragmentLauncher(mode: ModeAddress2) : ModeFragmentLauncher(mode, SnFragment::class.java)
