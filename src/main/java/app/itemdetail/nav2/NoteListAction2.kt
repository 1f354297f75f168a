/*
 * Opens the note list for one item by instantiating NoteListFragment through the host's fragment
 * factory, storing the item id under the fragment's BUNDLE_KEY and adding it; ItemDetailNavigator
 * returns this action from noteListRoute.
 */
package app.itemdetail.nav2

import app.nav.args.putArguments
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.ralvalia.mymilwaukee.itemdetail.notes.NoteListFragment

internal class NoteListAction2(
    private val itemId: Int
) : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        val fragment = t.fragmentFactory.instantiate(
            NoteListFragment::class.java.classLoader!!,
            NoteListFragment::class.java.name
        ) as NoteListFragment
        fragment.putArguments(BundlePair(fragment.BUNDLE_KEY, itemId))
        t.addFragment(fragment, true)
    }
}
