/*
 * Provides the effect that opens note add/edit. noteAddEdit captures the item and note ids in a
 * NoteAddEditAction. When that action runs on a FragmentHost, it builds a NoteAddEditFragment
 * through the host's fragment factory, passes both ids as NoteAddEditParams, and adds the
 * fragment.
 */
package notes

import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.notes.NoteListNavigation
import com.ralvalia.mymilwaukee.itemdetail.notes.addedit.NoteAddEditFragment
import com.ralvalia.mymilwaukee.itemdetail.notes.addedit.NoteAddEditParams
import cycleinfo.CycleInfoBinder
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment

class NoteListNavigationImpl : NoteListNavigation {

    /**
     * No check is made here. Null ids reach NoteAddEditParams exactly as given.
     */
    override fun noteAddEdit(itemId: String?, noteId: Int?): FragmentEffect {
        return NoteAddEditAction(itemId, noteId)
    }

    class NoteAddEditAction(
        private val itemId: String?,
        private val noteId: Int?
    ) : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            // The fragment factory comes from CycleInfoBinder, which takes a single label
            // argument.
            val fragmentFactory = CycleInfoBinder.fragmentFactory(host, "getFragmentFactory(...)")
            val classLoader = NoteAddEditFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                NoteAddEditFragment::class.java,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as NoteAddEditFragment

            // Both ids travel together under the fragment's BUNDLE_KEY. For example, itemId "a1"
            // with noteId null yields NoteAddEditParams("a1", null).
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, NoteAddEditParams(itemId, noteId)))
            host.addFragment(fragment, true)
        }
    }
}
