/*
 * Shows a kit's product summaries as a list and hands the tapped one back as a result. The view
 * model lives in this fragment's own ViewModelStore. A coroutine started at construction passes
 * each list the view model emits to one adapter kept for the fragment's lifetime, and
 * onViewCreated attaches that adapter to each new RecyclerView. Tapping a row stores its summary
 * through the view model's repository and then sends the pop effect, which the home button also
 * sends.
 */
package addtracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util4.BaseBindingFragment
import databinding.TrackingTagKitItemBinding
import databinding.TrackingTagKitItemsBinding
import images.loadImage
import kotlinx.coroutines.launch
import onekey.addflow.data.ProductSummary
import onekey.addflow.selecttracker.TrackingTagProductSearchNavigation
import onekey.base.ui.navigation.results.ResultKey
import app.results.ResultSource
import app.results.Results
import ui.screen.ViewModelHost
import observers.ItemListAdapter
import ui.setVisible
import viewmodel.ViewModelProviderFactoryHelper

class TrackingTagKitItemsFragment(
    override val results: Results
) : BaseBindingFragment<TrackingTagKitItemsBinding>(), ViewModelHost<TrackingTagKitItemsBinding, AddTrackerViewModel, AddTrackerViewModel.ViewState>, ResultSource<ProductSummary> {

    interface Factory {
        fun create(
            productSummary: ProductSummary,
            kitSerialNumber: TrackingTagProductSearchNavigation.TrackingTagProductSearchResults.KitSerialNumber
        ): TrackingTagKitItemsFragment
    }

    /**
     * Built on first access without synchronization, so it must only be read from one thread;
     * stored under its class in this fragment's store.
     */
    override val viewModel: AddTrackerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val factory = ViewModelProviderFactoryHelper.create(this, "<get-defaultViewModelProviderFactory>(...)", this, arguments)
        ViewModelProvider(viewModelStore, factory, CreationExtras.Empty).get(AddTrackerViewModel::class.java)
    }

    /**
     * Read lazily from the arguments; throws IllegalArgumentException if the key is missing or
     * holds a non-ResultKey, naming the actual class, or null, in the message.
     */
    override val resultKey: ResultKey<ProductSummary> by lazy {
        val arguments = requireArguments()
        if (!arguments.containsKey("tracking_tag_kit_items_result_key_param")) {
            throw IllegalArgumentException("Fragment $this's arguments do not contain key: tracking_tag_kit_items_result_key_param")
        }
        val value = arguments.get("tracking_tag_kit_items_result_key_param")
        if (value !is ResultKey<*>) {
            val actualType = value?.let { it::class.qualifiedName }
            throw IllegalArgumentException(
                "expected the argument for key 'tracking_tag_kit_items_result_key_param' to be of type '" +
                    ResultKey::class.qualifiedName + "', but it is of type '" + actualType + "'."
            )
        }
        // Generics are erased at runtime, so only ResultKey itself was checked; the ProductSummary
        // type argument is assumed.
        @Suppress("UNCHECKED_CAST")
        value as ResultKey<ProductSummary>
    }

    /**
     * Declared before the init block, so it is already assigned when the collector there first
     * uses it.
     */
    var kitAdapter: KitAdapter = KitAdapter()

    /**
     * This collector uses kitAdapter, which is created with the fragment and reused by each view.
     */
    init {
        // Show the kit items whenever the view model publishes a new list
        coroutineScope.launch {
            // collect keeps running while coroutineScope is active, and each emitted list goes to
            // setItems even when no view exists.
            viewModel.productSummaries.collect { productSummaries ->
                kitAdapter.setItems(productSummaries)
            }
        }
    }

    /**
     * Nothing to register here; row clicks are set up in KitItemViewHolder.bind.
     */
    override fun TrackingTagKitItemsBinding.addViewListeners() {

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): TrackingTagKitItemsBinding {
        return TrackingTagKitItemsBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The toolbar home item sends the navigator's pop effect and consumes the event; other
            // items fall through to the base class.
            android.R.id.home -> {
                val screen = viewModel
                screen.sendViewEffect(screen.navigator.pop)
                true
            }
            else -> super.onMenuItemSelected(menuItem)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached only when a binding exists.
        viewBinding.binding?.let {
            it.recyclerView.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = kitAdapter
            }
        }
    }

    override fun onViewModelInitialized() {}

    inner class KitItemViewHolder(
        val binding: TrackingTagKitItemBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ), ItemListAdapter.ItemViewHolderContract<Any?> {
        override fun bind(item: Any?) {
            // Any item that is not a ProductSummary throws ClassCastException here.
            val kitItem = item as ProductSummary
            binding.ivTool.loadImage(kitItem.imageUrl)
            binding.tvTitle.text = kitItem.title
            binding.tvSubtitle.text = kitItem.subtitle
            binding.ivMore.setVisible(false)
            // INVISIBLE hides the badge for hidden products but keeps its space in the row.
            binding.badge.visibility = if(kitItem.hidden) View.INVISIBLE else View.VISIBLE
            // The chosen item is published under resultKey before the pop is sent.
            binding.root.setOnClickListener {
                // Uses the view model's resultKey, not this fragment's resultKey property.
                viewModel.repository.setResult(viewModel.resultKey, kitItem)
                viewModel.sendViewEffect(viewModel.navigator.pop)
            }
        }
    }

    inner class KitAdapter : ItemListAdapter<ProductSummary>() {
        override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Every view type gets the same row layout, because viewType is not read.
            val binding = TrackingTagKitItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            return KitItemViewHolder(binding)
        }
    }
}
