package onekey.addflow.selecttracker

import addtracker.completeProductSelection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.results.Results
import app.util4.BaseBindingFragment
import app.viewmodel.factory.ArgumentsViewModelFactory
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import databinding.FragmentTrackingTagExistingItemBinding
import databinding.TrackingTagKitItemBinding
import kotlinx.coroutines.launch
import observers.ItemListAdapter
import onekey.addflow.data.ProductSummary
import onekey.addflow.selecttracker.TrackingTagProductSearchNavigation.TrackingTagProductSearchResults.KitSerialNumber
import onekey.base.ui.navigation.results.ResultKeyGroup
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

/**
 * The tracking tag's product search, which the tracker's navigator (app.addflow.nav.TrackingTagNavigatorImpl) opens
 * with the result key of its answer: the catalog's products found for the text searched; a product tapped is answered
 * under that key (addtracker.completeProductSelection), and its more icon opens its detail, whose item picked is
 * answered the same way.
 */
class ProductSearchFragment : BaseBindingFragment<FragmentTrackingTagExistingItemBinding>(),
    ViewModelHost<FragmentTrackingTagExistingItemBinding, TrackingTagProductSearchViewModel, TrackingTagProductSearchViewModel.ViewState>,
    AcceptsResult<ResultKeyGroup<*>> {

    interface Factory {
        fun create(resultKey: ResultKeyGroup<*>): ProductSearchFragment
    }

    companion object : Factory {
        override fun create(resultKey: ResultKeyGroup<*>) =
            ProductSearchFragment().apply { arguments = bundleOf("product_search_result_key" to resultKey) }
    }

    override val results: Results get() = CoreApplication.instance.appComponent.results

    override val viewModel: TrackingTagProductSearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(viewModelStore, ArgumentsViewModelFactory(this, arguments, defaultViewModelProviderFactory), CreationExtras.Empty)
            .get(TrackingTagProductSearchViewModel::class.java)
    }

    private val products = ProductsAdapter()

    init {
        collectResults { collect(KitSerialNumber) { completeProductSelection(viewModel, it) } }
    }

    override val title: String get() = getString(R.string.add_flow_search_products)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentTrackingTagExistingItemBinding.inflate(inflater, parent, attachToRoot)

    override fun FragmentTrackingTagExistingItemBinding.addViewListeners() {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.search(query)
                return true
            }

            override fun onQueryTextChange(newText: String) = false
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = products
        coroutineScope.launch { viewModel.found.collect { products.items = it } }
    }

    override fun onViewModelInitialized() {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        android.R.id.home -> {
            viewModel.sendViewEffect(viewModel.navigator.pop)
            true
        }
        else -> super.onMenuItemSelected(menuItem)
    }

    inner class ProductsAdapter : ItemListAdapter<ProductSummary>() {
        override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ProductViewHolder(TrackingTagKitItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    /** A product's row: its model number and description; tapped, it is the answer; its more icon opens its detail. */
    inner class ProductViewHolder(private val row: TrackingTagKitItemBinding) :
        RecyclerView.ViewHolder(row.root), ItemListAdapter.ItemViewHolderContract<ProductSummary> {
        override fun bind(item: ProductSummary) {
            row.tvTitle.text = item.title
            row.tvSubtitle.text = item.subtitle
            row.badge.visibility = View.INVISIBLE
            row.root.setOnClickListener { viewModel.launch { completeProductSelection(viewModel, item) } }
            row.ivMore.setImageResource(R.drawable.ic_navigate_next)
            row.ivMore.setOnClickListener { viewModel.sendViewEffect(viewModel.navigator.toProductDetail(item)) }
        }
    }
}
