package app.transfer3

import app.division.DivisionListFragment
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import onekey.base.searchable.SearchableParams
import onekey.kits.transfer.KitTransferNavigation

/**
 * Stands in for the first commit's TransferNavigationImpl (pending/app/transfer3), whose person and
 * place pickers no file holds yet: the division picker opens as its DivisionListAction opens it, the
 * person and place pickers open nothing, and a report opens as its openPdf does.
 */
class KitTransferScreenNavigator : KitTransferNavigation {

    private val waiting = FragmentEffect { }

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val searchableDivisionList = FragmentEffect { host ->
        val fragment = host.fragmentFactory.instantiate(
            DivisionListFragment::class.java.classLoader!!,
            DivisionListFragment::class.java.name
        ) as DivisionListFragment
        w4_2.A(fragment, BundlePair(fragment.BUNDLE_KEY, SearchableParams(KitTransferNavigation.KitTransferResults.DivisionId)))
        host.addFragment(fragment, true)
    }

    override fun searchablePersonList() = waiting

    override fun searchablePlaceList() = waiting
}
