/*
 * Implements kit detail navigation by returning one effect per destination, and nothing navigates
 * until a returned effect is invoked with a host. Most destinations are the small action classes
 * in this package, which build their fragment by class name. Item detail is built from the
 * injected factory instead, and the browser opens an external view intent. Finish and pop return a
 * new core effect on each call.
 */
package app.navigation.kits

import android.content.Intent
import android.net.Uri
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nav.intent.openIntent
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteParams
import onekey.kits.detail.KitDetailNavigation

class KitNavigationImpl(
    private val detailComponent: ItemDetailRewriteFragment.Factory
) : KitDetailNavigation {

    override fun changeItems(kitId: Long, title: String): FragmentEffect {
        return ChangeItemsAction(kitId = kitId, title = title)
    }

    override fun browser(url: String): NavigationEffect {
        // Always opens the fixed kitting help page; the url argument is not used.
        return openIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/en/knowledge/android-tool-kitting"))
        )
    }

    override fun getFinish(): NavigationEffect {
        return FinishActivityEffect()
    }

    override fun getPop(): FragmentEffect {
        return ClearScreenStackAction()
    }

    /**
     * Unlike the other kit screens, item detail comes from the injected factory. The host's fragment factory does not make
     * it by class name.
     */
    override fun itemDetail(itemId: Int): FragmentEffect {
        // The factory's create runs inside invoke, once per invocation, not when itemDetail itself
        // is called.
        return object : FragmentEffect {
            override fun invoke(host: FragmentHost) {
                host.addFragment(detailComponent.create(ItemDetailRewriteParams(itemId)), true)
            }
        }
    }

    override fun auditKit(kitId: Long): AuditKitAction {
        return AuditKitAction(kitId = kitId)
    }

    /**
     * isMyItemsKit is passed unchanged as the edit screen's editable argument.
     */
    override fun editKit(kitId: Long, isMyItemsKit: Boolean): EditKitAction {
        return EditKitAction(kitId = kitId, editable = isMyItemsKit)
    }

    override fun transferKit(kitId: Long): TransferKitAction {
        return TransferKitAction(kitId = kitId)
    }
}
