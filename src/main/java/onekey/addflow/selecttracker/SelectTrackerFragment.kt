package onekey.addflow.selecttracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.results.Results
import app.ui.listeners.ItemClickHandler
import app.util4.BaseBindingFragment
import app.viewmodel.factory.ArgumentsViewModelFactory
import com.ralvalia.mymilwaukee.R
import databinding.TrackingTagKitItemBinding
import databinding.TrackingTagKitItemsBinding
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import observers.ItemListAdapter
import onekey.addflow.data.ProductSummary
import onekey.addflow.tick.SuccessAction
import onekey.base.ui.navigation.results.ResultKeyGroup
import results.ClaimOwnershipResult

/** The provider of the tracker choice's factory, as the claim flow navigator's factory names it. */
typealias SelectTrackerFactoryProvider = Provider<SelectTrackerFragment.Factory>

/**
 * The add flows' tracker choice, which the claim flow's navigator (app.addflow.nav.ClaimFlowNavigatorImpl) and the
 * item detail's navigator open: the trackers' products, each row handing its product to the view model
 * ([SelectTrackerViewModel.onProductClicked], through app.ui.listeners.ItemClickHandler), the chosen one marked.
 */
class SelectTrackerFragment : BaseBindingFragment<TrackingTagKitItemsBinding>() {
    val viewModel: SelectTrackerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(viewModelStore, ArgumentsViewModelFactory(this, arguments, defaultViewModelProviderFactory), CreationExtras.Empty)
            .get(SelectTrackerViewModel::class.java)
    }

    private val products = ProductsAdapter()

    interface Factory {
        fun create(action: SuccessAction, resultKey: ResultKeyGroup<ClaimOwnershipResult>?): SelectTrackerFragment
    }

    /** The factory under the name that the item detail's navigator takes it by. */
    interface Navigator : Factory {
        fun fragmentFor(action: SuccessAction, resultKey: ResultKeyGroup<ClaimOwnershipResult>?): SelectTrackerFragment =
            create(action, resultKey)
    }

    override val title: String get() = getString(R.string.android_add_tracker)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        TrackingTagKitItemsBinding.inflate(inflater, parent, attachToRoot)

    override fun TrackingTagKitItemsBinding.addViewListeners() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = products
        // The trackers that an account adds: a TICK, an equipment tracker (a tracking tag) and a cellular tracker.
        products.items = listOf(
            ProductSummary(title = getString(R.string.tick)),
            ProductSummary(title = getString(R.string.nearby_equipment_tracker)),
            ProductSummary(title = getString(R.string.cellular_tracker_type), subtitle = getString(R.string.cellular_tracker_description)),
        )
        coroutineScope.launch { viewModel.chosen.collect { products.notifyDataSetChanged() } }
    }

    inner class ProductsAdapter : ItemListAdapter<ProductSummary>() {
        override fun getItemViewType(position: Int) = ProductViewHolder.VIEW_TYPE

        override fun getViewHolder(parent: ViewGroup, viewType: Int) =
            ProductViewHolder(TrackingTagKitItemBinding.inflate(LayoutInflater.from(parent.context), parent), this@SelectTrackerFragment)
    }

    /** A tracker product's row: its title and description, marked while it is the chosen one. */
    class ProductViewHolder(val binding: TrackingTagKitItemBinding, private val screen: SelectTrackerFragment) :
        RecyclerView.ViewHolder(binding.root), ItemListAdapter.ItemViewHolderContract<ProductSummary> {
        override fun bind(item: ProductSummary) {
            binding.tvTitle.text = item.title
            binding.tvSubtitle.text = item.subtitle
            binding.ivMore.visibility = View.GONE
            binding.badge.visibility = if (screen.viewModel.chosen.value?.title == item.title) View.VISIBLE else View.INVISIBLE
            binding.root.setOnClickListener(ItemClickHandler(1, screen, item))
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}

/**
 * The tracker choice's view model (made by addtracker.SelectTrackerFactory, SelectTrackerFactory2 and
 * SelectTrackerViewModelFactory): it keeps the product chosen.
 */
class SelectTrackerViewModel(results: Results) : ViewModel() {
    /** The tracker product chosen, none at first. */
    val chosen = MutableStateFlow<ProductSummary?>(null)

    fun onProductClicked(summary: ProductSummary) {
        chosen.value = summary
    }
}

/** The tracker choice's view model under the name that its factory (addtracker.SelectTrackerFactory2) makes. */
typealias SelectTracker = SelectTrackerViewModel
