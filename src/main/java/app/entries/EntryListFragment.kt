package app.entries

import androidx.fragment.app.Fragment
import app.entrydata.Entry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** A list of entries; a click on a row hands its entry to [viewModel]. */
class EntryListFragment : Fragment() {
    val viewModel = EntryListViewModel()
}

/** Keeps the entry last clicked in the list ([clicked]). */
class EntryListViewModel : CoroutineScope by MainScope() {
    var clicked: Entry? = null
        private set

    fun onEntryClicked(entry: Entry) {
        clicked = entry
    }
}
