package searchable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers.Companion.bundleKeyOf
import com.ralvalia.mymilwaukee.databinding.SearchableListItemBinding
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableListFragment
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableSummary
import kotlin.reflect.KClass
import onekey.base.searchable.SearchableParams
import viewext.setVisible

/**
 * A picker over a searchable list, opened with its SearchableParams under its BUNDLE_KEY: a search
 * field over the rows, each showing its [name]; a row's tap picks it; a search that finds nothing, or
 * an empty list, says so.
 */
abstract class SearchableFragment<T, U : SearchableSummary, S : SearchableViewModel<T, Long, U, S>.ViewState, V : SearchableViewModel<T, Long, U, S>>(
    viewModelClass: KClass<V>,
    viewModelFactory: (SearchableParams) -> ViewModelProvider.Factory,
    private val name: (U) -> String,
) : SearchableListFragment<T, Long, U, S, V, SearchableListItemBinding>(),
    BundleKeyProvider<SearchableParams> {

    override val BUNDLE_KEY: BundleKey<SearchableParams>
        get() = bundleKeyOf(this::class)

    /** What the screen was opened with. */
    protected val params: SearchableParams
        get() = checkNotNull(BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY.name, SearchableParams::class.java))

    override val viewModel: V by createViewModelLazy(viewModelClass, { viewModelStore }, { CreationExtras.Empty }, {
        viewModelFactory(params)
    })

    /** Deletes a row in managing mode; null where the list deletes none. */
    protected open fun deleteAction(): ((U) -> Unit)? = null

    override val title: String?
        get() = viewModel.viewState.title?.let { getString(it) }

    override fun listItemBindingFactory(layoutInflater: LayoutInflater, parent: ViewGroup) =
        SearchableListItemBinding.inflate(layoutInflater, parent, false)

    override fun viewHolder(viewBinding: SearchableListItemBinding) = object : SearchableViewHolder(viewBinding) {
        override fun bind(item: U) = with(viewBinding) {
            val delete = deleteAction().takeIf { viewModel.managingSearchables }
            tvName.text = name(item)
            root.setOnClickListener { viewModel.onSelected(item) }
            btnDelete.setVisible(delete != null)
            btnDelete.setOnClickListener { delete?.invoke(item) }
        }
    }
}
