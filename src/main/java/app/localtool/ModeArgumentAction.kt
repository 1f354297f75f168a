/*
 * Fragment effect that opens ConfirmFragment with a mode address attached as its argument.
 */
package app.localtool

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import mode.ModeAddress
import modeconfirm.ConfirmFragment

class ModeArgumentAction(private val modeAddress: ModeAddress) :
    FragmentEffect {
    override fun invoke(host: FragmentHost) {
        addFragment(host, (host.fragmentFactory.instantiate(
            ConfirmFragment::class.java.classLoader!!,
            ConfirmFragment::class.java.name
        ) as ConfirmFragment).also {
            // Runs inside also, before addFragment, so the address is attached under the
            // instance's BUNDLE_KEY before the fragment is added.
            it.withArguments(BundlePair(it.BUNDLE_KEY, modeAddress))
        }, true)
    }
}
