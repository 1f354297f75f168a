/*
 * Shows a searchable list of inventory tracking-tag summaries and returns the one the user
 * selects. The view model holds the list in a state flow, which the fragment collects into an
 * inner adapter. Search text goes through SearchQueryListener to the view model's launchQuery, and
 * the empty-state flag in the view state switches between the list and the empty view. Each row's
 * select button uses DispatchClickListener to set the chosen item as the result under the lazily
 * read key, then pops. The key must already be in the arguments under
 * EXISTING_ITEM_RESULT_KEY_PARAM when resultKey is first read.
 */
package addtracker

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch
import onekey.base.ui.navigation.results.ResultKey
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.inventory.data.InventoryItemTrackingTagSummary
import app.results.ResultSource
import app.results.Results
import app.util4.BaseBindingFragment
import enums.ImageLoader
import app.core.UrlPatterns
import app.viewmodel.factory.ArgumentsViewModelFactory
import databinding.FragmentTrackingTagExistingItemBinding
import databinding.ItemTrackingTagExistingItemBinding
import ui.screen.ViewModelHost
import observers.ItemListAdapter
import observers.setVisible
import kotlin.LazyThreadSafetyMode

class TrackingTagExistingItemFragment(
    override val results: Results
) : BaseBindingFragment<FragmentTrackingTagExistingItemBinding>(),
    ViewModelHost<FragmentTrackingTagExistingItemBinding, TrackingTagExistingItemViewModel, TrackingTagExistingItemViewModel.ViewState>,
    ResultSource<InventoryItemTrackingTagSummary> {

    /**
     * Assigned in onViewCreated only when the binding exists; because it is lateinit, reading it
     * before then throws.
     */
    lateinit var itemsAdapter: ItemsAdapter

    // Reads the result key handed over in the fragment arguments.
    private val resultKeyLazy = lazy {
        // requireArguments throws when no arguments bundle was set, so a fragment built without
        // arguments fails on first access to resultKey.
        val arguments = requireArguments()
        if (!arguments.containsKey(EXISTING_ITEM_RESULT_KEY_PARAM)) {
            throw IllegalArgumentException(
                "Fragment $this's arguments do not contain key: $EXISTING_ITEM_RESULT_KEY_PARAM"
            )
        }
        val value = arguments.get(EXISTING_ITEM_RESULT_KEY_PARAM)
        // A null value also fails this check, and the message then reports the type as null.
        if (value !is ResultKey<*>) {
            throw IllegalArgumentException(
                "expected the argument for key '$EXISTING_ITEM_RESULT_KEY_PARAM' to be of type '" +
                    "${ResultKey::class.qualifiedName}', but it is of type '${value?.let { it::class.qualifiedName }}'."
            )
        }
        // The check only proves the value is a ResultKey; type erasure leaves the item type
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        value as ResultKey<InventoryItemTrackingTagSummary>
    }

    /**
     * NONE mode skips locking, so the first read of the view model must happen on a single thread.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        // The factory receives this fragment's arguments along with the default factory.
        val factory = ArgumentsViewModelFactory(this, arguments, defaultViewModelProviderFactory)
        // ViewModelLazy looks the instance up in this fragment's store, so the same view model is
        // returned while that store lives.
        ViewModelLazy(
            TrackingTagExistingItemViewModel::class,
            ViewStoreSupplier(this),
            FactoryProvider(factory)
        ).value
    }



    override val viewModel: TrackingTagExistingItemViewModel
        get() = viewModelLazy.value


    /**
     * The key is cached after the first read, so later reads return the same key without checking
     * the arguments again.
     */
    override val resultKey: ResultKey<InventoryItemTrackingTagSummary>
        get() = resultKeyLazy.value

    override val title: String
        get() = getString(R.string.linksSelectorTitle)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentTrackingTagExistingItemBinding {
        return FragmentTrackingTagExistingItemBinding.inflate(inflater, container, attachToParent)
    }


    /**
     * A new SearchQueryListener is set each time this runs. It holds the fragment, not the
     * binding, and reads viewModel only when text arrives.
     */
    override fun FragmentTrackingTagExistingItemBinding.addViewListeners() {
        searchView.apply {
            setOnQueryTextListener(SearchQueryListener(this@TrackingTagExistingItemFragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is null, nothing is wired: itemsAdapter stays unset and no collection
        // starts.
        viewBinding.binding?.let { binding ->
            itemsAdapter = ItemsAdapter()
            binding.recyclerView
                .apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = itemsAdapter
                }
            // Each emission replaces the adapter's whole list; collection follows the view's
            // lifecycle, so every recreated view collects again into its new adapter.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.items
                    .collect {
                        itemsAdapter.items = it
                    }
            }
        }
    }

    /**
     * Nothing extra happens once the view model is ready; the list is wired in onViewCreated
     * instead.
     */
    override fun onViewModelInitialized() {}

    /**
     * Rows are inflated from the item layout and bound through ItemViewHolder, while the collector
     * replaces the list as a whole.
     */
    inner class ItemsAdapter : ItemListAdapter<InventoryItemTrackingTagSummary>() {
        override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemTrackingTagExistingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemViewHolder(binding)
        }
    }


    /**
     * The home button pops through the view model, as a selection does, but it sets no result; any
     * other item goes to the base class.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                viewModel.sendViewEffect(viewModel.navigator.pop)
                true
            }
            else -> super.onMenuItemSelected(menuItem)
        }
    }

    /**
     * The same flag drives both views, so exactly one is visible; for example, a load that returns
     * no summaries sets the flag to true, which hides the list.
     */
    override fun FragmentTrackingTagExistingItemBinding.updateView(viewState: TrackingTagExistingItemViewModel.ViewState) {
        binding.recyclerView.setVisible(!viewState.showEmptyState)
        binding.emptyStateView.setVisible(viewState.showEmptyState)

    }

    inner class ItemViewHolder(val binding: ItemTrackingTagExistingItemBinding) : RecyclerView.ViewHolder(binding.root),
        ItemListAdapter.ItemViewHolderContract<InventoryItemTrackingTagSummary> {

        override fun bind(item: InventoryItemTrackingTagSummary) {
            binding.ivTool.apply {
                // Only an explicit true uses ImageLoader; false or null falls through to Picasso
                // with the default tracker icon.
                if (item.isTrackable == true) {
                    ImageLoader.loadImage(this, item.imageUrl)
                } else {
                    // A null or empty URL skips the network load and shows the default icon
                    // directly. Otherwise the URL is normalized first, and the icon serves as the
                    // placeholder while the image loads.
                    if (!TextUtils.isEmpty(item.imageUrl)) {
                        Picasso.get()
                            .load(UrlPatterns.normalizeUrl(item.imageUrl))
                            .placeholder(R.drawable.ic_default_tracker)
                            .into(this)
                    } else {
                        Picasso.get()
                            .load(R.drawable.ic_default_tracker)
                            .into(this)
                    }
                }

            }

            binding.tvName.text = item.name
            // Shows "code | description" when both are set, only the code when the description is
            // null, and null text when the code is null; for example, code A1 with description
            // Drill gives "A1 | Drill".
            binding.tvNumber.text = item.code?.let { code ->
                item.description?.let { desc ->
                    "$code | $desc"
                } ?: code
            }
            binding.tvStatus.text = item.detail

            // The listener is replaced on every bind, so a recycled holder always selects the item
            // it currently shows.
            binding.btnSelect
                .setOnClickListener(
                    DispatchClickListener(
                        this@TrackingTagExistingItemFragment,
                        item
                    )
                )
        }
    }

    /**
     * Narrows the base factory's return type so that callers get this fragment class.
     */
    interface FragmentFactory : existingitem.ExistingItemFragment.Factory {
        override fun create(existingItemResultKey: ResultKeyGroup<*>): TrackingTagExistingItemFragment
    }


    companion object {

        /**
         * Must match the key string that FactoryImpl puts into the arguments bundle.
         */
        const val EXISTING_ITEM_RESULT_KEY_PARAM =
            "tracking_tag_existing_item_result_key_param"

    }


}
