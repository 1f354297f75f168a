package repair.order

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation.ItemDetailResults
import javax.inject.Provider

/** The repair order's start for a step ([ARG_INDEX]), which answers under its result key ([ARG_RESULT_KEY]). */
class StartOrderFragment : Fragment() {

    /** Makes the start of a repair order for step [index], answering under [resultKey]. */
    fun interface StartOrderFactory {
        fun create(index: Int, resultKey: ItemDetailResults<String>): StartOrderFragment
    }

    companion object {
        const val ARG_INDEX = "index"
        const val ARG_RESULT_KEY = "result_key"
    }
}

/** The factory of [StartOrderFragment]: each call makes a new fragment with its step and result key. */
object StartOrderFactoryProvider : Provider<StartOrderFragment.StartOrderFactory> {
    override fun get() = StartOrderFragment.StartOrderFactory { index, resultKey ->
        StartOrderFragment().apply {
            arguments = bundleOf(StartOrderFragment.ARG_INDEX to index, StartOrderFragment.ARG_RESULT_KEY to resultKey)
        }
    }
}
