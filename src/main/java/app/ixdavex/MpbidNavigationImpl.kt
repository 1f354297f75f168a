/*
 * Mpbid navigation in which lorvoVelStarter is one shared starter instance, while finish and pop
 * build a new effect on each read. mpbidRoute hands this instance to the route, which uses the
 * injected component to create the fragment.
 */
package app.ixdavex

import mpbid.MpbidFragment
import mpbid.MpbidNavigation
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import android.content.Intent
import onekey.data.primitive.Mpbid
import onekey.tools.legacy.control.ToolControlFragmentActivity

class MpbidNavigationImpl constructor(val navigationFactory: MpbidFragment.MpbidNavigationComponent) : MpbidNavigation {

    /**
     * Same behaviour as LorvoVelStarter: no extras, and SINGLE_TOP keeps a copy already on top.
     */
    class LorvoVelActivityStarter: NavigationEffect {
        override fun invoke(p1: ContextHost) {
            p1.screenContext.startActivity(Intent(p1.screenContext, ToolControlFragmentActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        }
    }
    /**
     * Created once per navigation object and reused on every read, unlike finish and pop.
     */
    override val lorvoVelStarter = LorvoVelActivityStarter()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override fun mpbidRoute(mpbid: Mpbid) = MpbidRoute(this, mpbid)
}
