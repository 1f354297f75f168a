/*
 * Produces screen navigation effects: finishing the activity, clearing the screen stack, opening
 * ItemDetailActivity for a device id, and showing an education modal. Each member returns a new
 * effect, and the work happens only when a host invokes it. The modal fragment comes from the
 * injected factory.
 */
package navigation

import addflow.trackingtag.ScreenNavigator
import android.content.Intent
import androidx.core.os.bundleOf
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.showDialogOnce
import app.util.convert.bundleKeyFor
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import education.modal.EducationModalFragment
import onekey.compose.controls.EducationModalParams

class ItemDetailNavigator(
    private val factory: EducationModalFragment.EducationModalFragmentFactory,
) : ScreenNavigator {

    override fun itemDetail(deviceId: Int): NavigationEffect {
        val params = ItemDetailParams(deviceId)
        return ItemDetailLauncher(itemDetailParams = params)
    }

    /**
     * This is a getter, so each read creates a new FinishActivityEffect.
     */
    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    /**
     * The modal fragment is created inside invoke, so each invocation builds a fresh fragment from
     * the same params instead of one being made when this method is called.
     */
    override fun presentEducationModal(params: EducationModalParams): AltFragmentEffect =
        object : AltFragmentEffect {
            override fun invoke(host: FragmentHost) {
                val fragment = factory.create(params)
                with(host) {
                    // Tagged by the fragment's class name, placed over the activity's content view
                    showDialogOnce(EducationModalFragment::class.java.name, fragment, android.R.id.content)
                }
            }
        }

    /**
     * Starts ItemDetailActivity from the host's context and stores the params in the extras under
     * the key that bundleKeyFor gives for that activity class.
     */
    class ItemDetailLauncher(
        private val itemDetailParams: ItemDetailParams,
    ) : NavigationEffect {

        override fun invoke(host: ContextHost) {
            with(host) {
                val newIntent = Intent(screenContext, ItemDetailActivity::class.java)
                        .putExtras(
                            bundleOf(ItemDetailActivity::class.bundleKeyFor().key to itemDetailParams),
                        )
                screenContext.startActivity(newIntent)
            }
        }
    }
}
