/*
 * Shows nearby tools in a RecyclerView and lets the user pick one to claim, behind Bluetooth and
 * location-permission gates. The view model's nearbyFlow is collected from construction onward.
 * Each emission is kept in latestItems and, once onViewCreated has built the adapter, submitted to
 * its AsyncListDiffer. The adapter shows the diffed tools plus one trailing action row, and loads
 * missing tool details per row as rows are bound. Tapping a tool navigates to claiming it, while
 * back, up and the action button go through the view model.
 */
package onekey.addflow.nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.util4.BindingArgsFragment
import app.bluetooth2.BluetoothDisabledScreen
import app.bluetooth2.BluetoothDisabledScreenDelegate
import colors.resolve
import databinding.AddNearbyToolListBinding
import databinding.NearbyActionItemBinding
import databinding.NearbyDeviceItemBinding
import dimens.dpToPx
import dividers.addDivider
import images.normalizeUrl
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import onekey.addflow.claimownership.ClaimOwnershipParams
import app.location.permission.LocationPermissionScreen
import app.location.permission.LocationPermissionScreenDelegate
import nearbylist.NearbyActionHolder
import nearbylist.NearbyDeviceHolder
import nearbylist.NearbyViewState
import nearbylist.handleResult
import onekey.addflow.nearby.AddNearbyToolListNavigation.AddNearbyToolListResults
import onekey.addflow.nearby.AddNearbyToolListNavigation.AddNearbyToolListResults.BriveVex
import onekey.base.bluetooth.ui.BluetoothDisabledView
import onekey.location.permission.LocationPermissionView
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import app.store.AppStoreStrings
import toolitems.NearbyToolItem
import tools.ToolInfoRepository
import views.setVisible
import y9.r_2

/**
 * Fragment that displays a scrolling list of nearby tools that can be claimed
 */
class AddNearbyToolListFragment(
    override val results: Results,
    private val titleSource: AppStoreStrings,
    private val toolInfoRepository: ToolInfoRepository,
    locationPermissionFactory: LocationPermissionScreenDelegate.LocationPermissionDelegateFactory,
    bluetoothScreenFactory: BluetoothDisabledScreenDelegate.BluetoothScreenFactory,
    viewModelFactory: AddNearbyToolListViewModel.ViewModelFactory,
) : BindingArgsFragment<AddNearbyToolListBinding, NearbyViewState>(),
    ViewModelHost<AddNearbyToolListBinding, AddNearbyToolListViewModel, NearbyViewState>,
    AcceptsResult<AddNearbyToolListResults<*>>,
    LocationPermissionScreen,
    BluetoothDisabledScreen
{
    override val forTracking: Boolean = true

    // Both delegates receive this fragment during construction, before any lifecycle callback
    // runs.
    init {
        locationPermissionFactory.createForFragment(this)
        bluetoothScreenFactory.attachTo(this)
    }

    // The view model is owned by this fragment, gets no creation extras and is built by the
    // injected factory.
    override val viewModel: AddNearbyToolListViewModel by viewModels(
        ownerProducer = { this },
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory.create() }
    )

    // BriveVex results are handled in the ViewModel's scope, so the handling is tied to the
    // ViewModel rather than to this view.
    private val resultJob = collectResults {
        // Each BriveVex result is passed, together with the view model, to handleResult.
        collect(BriveVex) { result ->
            viewModel.launch { handleResult(result, viewModel) }
        }
    }

    // The most recent list from nearbyFlow, handed to each new adapter in onViewCreated.
    private var latestItems: List<NearbyToolItem>? = null

    init {
        // Items are submitted to nearbyAdapter once onViewCreated has assigned it; the latest list
        // is kept for the adapter that onViewCreated creates.
        coroutineScope.launch {
            viewModel.nearbyFlow.onEach {
                latestItems = it
                // If nearbyFlow emits before onViewCreated, only latestItems is updated;
                // onViewCreated then submits that list to the new adapter.
                if (::nearbyAdapter.isInitialized) nearbyAdapter.differ.submitList(it)
            }.launchIn(this)
        }
    }

    override val title: String
        get() = getString(R.string.app_add_flow_connect_list_title)

    override val appBarVisible: Boolean
        get() = false

    private lateinit var nearbyAdapter: NearbyToolAdapter

    // Listeners are attached per row in the view holders instead.
    override fun AddNearbyToolListBinding.addViewListeners() {}

    // View state is not drawn here; the list is driven only by nearbyFlow.
    override fun AddNearbyToolListBinding.updateView(viewState: NearbyViewState) {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): AddNearbyToolListBinding =
        AddNearbyToolListBinding.inflate(inflater, container, attachToParent)

    // These four accessors return null while no binding exists, such as after the view is
    // destroyed.
    override fun bluetoothDisabledView(): BluetoothDisabledView? =
        viewBinding.binding?.bluetoothDisabledView

    override fun bluetoothEnabledContainer(): View? =
        viewBinding.binding?.bluetoothEnabledContainer

    override fun locationGrantedContainer(): View? =
        viewBinding.binding?.locationGrantedContainer

    override fun locationPermissionView(): LocationPermissionView? =
        viewBinding.binding?.locationPermissionView

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        // Without a binding or activity this returns before creating the adapter, so nearbyAdapter
        // stays unassigned and the flow collector only stores latestItems.
        val binding = viewBinding.binding ?: return
        val activity = activity ?: return

        binding.rvNearbyDevices.addDivider(
            R.drawable.divider_drawable,
            RecyclerView.VERTICAL
        )
        binding.rvNearbyDevices.layoutManager = LinearLayoutManager(activity)
        nearbyAdapter = NearbyToolAdapter()
        binding.rvNearbyDevices.adapter = nearbyAdapter
        // latestItems is null if the flow has not emitted yet; AsyncListDiffer treats a null list
        // as empty, so only the action row shows until the first emission.
        nearbyAdapter.differ.submitList(latestItems)

        (activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.p(true)
    }

    override fun onViewModelInitialized() {}

    // Both back handlers and the action row's button all call viewModel.onBackPressed.
    override fun onBluetoothDisabledBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onLocationPermissionBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                // The up button navigates with the view model's pop navigation and consumes the
                // event.
                val opts = viewModel.navigation.pop
                viewModel.navigate(opts)
                true
            }
            else -> super.onMenuItemSelected(menuItem)
        }
    }

    // Binds the single trailing row, whose button goes back and whose text is the support message
    // from titleSource.
    inner class ActionViewHolder(
        private val binding: NearbyActionItemBinding
    ) : RecyclerView.ViewHolder(binding.root), NearbyActionHolder {

        override fun bind() {
            binding.button.setOnClickListener { viewModel.onBackPressed() }
            binding.text.setText(titleSource.getSupportMessage())
        }
    }

    inner class DeviceViewHolder(
        private val binding: NearbyDeviceItemBinding
    ) : RecyclerView.ViewHolder(binding.root), NearbyDeviceHolder {

        override fun bind(item: NearbyToolItem) {
            val imageUrl = item.imageUrl
            // A normalized imageUrl is used when the item has one; otherwise the request starts
            // from the ic_default_tool drawable.
            val request = if (imageUrl != null) {
                r_2.d().f(imageUrl.normalizeUrl)
            } else {
                r_2.d().e(R.drawable.ic_default_tool)
            }
            request.b.a(dpToPx(120), dpToPx(120))
            request.d(R.drawable.ic_default_tool)
            request.c()
            request.b(binding.deviceImage)
            binding.iconContainer.alpha = item.alpha

            // context is null when the fragment is detached; the status background color is then
            // skipped, but the status image is still set.
            context?.let {
                binding.statusIcon.setBackgroundColor(
                    item.backgroundColorRes.resolve(it)
                )
            }
            binding.statusIcon.setImageResource(item.imageRes)

            binding.nameText.text = item.name
            binding.descriptionText.text = item.description
            binding.subtitleText.text = item.subtitle

            // The barcode row is visible only when showBarcode is set; after a details load that
            // means details.barcode was not null.
            binding.barcodeContainer.setVisible(item.showBarcode)
            binding.barcodeText.text = item.barcode

            // A tool tapped is claimed, with its mpbid.
            itemView.setOnClickListener {
                viewModel.navigate(viewModel.navigation.briveVex(ClaimOwnershipParams(mpbid = item.mpbid)))
            }
        }
    }

    // Puts all tools at positions 0 to size-1 and the action row last.
    inner class NearbyToolAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Because the action row comes after every tool, list indices equal adapter positions, so
         * diff callbacks can be forwarded without offsetting.
         */
        val listUpdater = AdapterListUpdateCallback(this)

        val differ: AsyncListDiffer<NearbyToolItem> = AsyncListDiffer(
            object : ListUpdateCallback {

                override fun onInserted(position: Int, count: Int) {
                    // AsyncListDiffer updates currentList before it dispatches callbacks, so
                    // itemCount already includes the new items plus the action row. For example,
                    // submitting 5 items onto an empty list gives onInserted(0, 5) with itemCount
                    // 6, and 5 equals 6 - 1.
                    if (position == 0 && count == (itemCount - 1)) {
                        // The whole list was inserted, so refresh every row including the trailing action row
                        notifyDataSetChanged()

                    } else {
                        listUpdater.onInserted(position, count)
                    }
                }

                override fun onRemoved(position: Int, count: Int) = listUpdater.onRemoved(position, count)

                override fun onChanged(position: Int, count: Int, payload: Any?) =
                    listUpdater.onChanged(position, count, payload)

                override fun onMoved(fromPosition: Int, toPosition: Int) =
                    listUpdater.onMoved(fromPosition, toPosition)
            },
            AsyncDifferConfig.Builder(ToolDiffCallback()).build())

        /**
         * With 3 tools, positions 0 to 2 get type 0 (device) and position 3 gets type 1 (action).
         * An empty list yields just the action row at position 0.
         */
        override fun getItemViewType(position: Int): Int = when (position) {
            differ.currentList.size -> 1
            else -> 0
        }

        /**
         * The extra 1 is the action row, which is present even when the list is empty.
         */
        override fun getItemCount(): Int = differ.currentList.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                0 -> {
                    DeviceViewHolder(NearbyDeviceItemBinding.inflate(layoutInflater, parent, false))
                }
                1 -> {
                    ActionViewHolder(NearbyActionItemBinding.inflate(layoutInflater, parent, false))
                }
                else -> throw IllegalStateException("unrecognized viewType")
            }
        }

        /**
         * The row is bound right away with the item as it is. Details are then fetched in the
         * background when they have not been loaded yet.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            if (holder is NearbyDeviceHolder) {
                // A position past the end of currentList returns without binding.
                val item = differ.currentList.getOrNull(i) ?: return
                if (!item.detailsLoaded) {
                    coroutineScope.launch {
                        val details = toolInfoRepository.getToolDetails(item.mpbid)
                        if (details != null) {
                            coroutineScope {
                                // Each null name or subtitle from the details falls back to its
                                // fallback field.
                                val name = details.name ?: details.fallbackName
                                val subtitle = details.subtitle ?: details.fallbackSubtitle

                                // The updated item is only bound to the holder; it is not
                                // submitted to the differ, so currentList keeps the original item.
                                val updatedItem = item.copy(
                                    description = details.description,
                                    name = name,
                                    subtitle = subtitle,
                                    barcode = details.barcode,
                                    showBarcode = details.barcode != null,
                                    detailsLoaded = true
                                )
                                // Holders are recycled during the fetch, so the loaded details are
                                // bound only when the holder's current position still holds the
                                // same mpbid. A holder with no position yields NO_POSITION,
                                // getOrNull returns null and nothing is bound.
                                if (differ.currentList.getOrNull(holder.bindingAdapterPosition)?.mpbid == item.mpbid) {
                                    holder.bind(updatedItem)
                                }
                            }
                        }
                    }
                }
                holder.bind(item)

            } else if (holder is NearbyActionHolder) {
                holder.bind()
            }
        }

        /**
         * Rows are matched by mpbid. A matched row counts as changed when its items are not equal,
         * which triggers a rebind through onChanged.
         */
        inner class ToolDiffCallback : DiffUtil.ItemCallback<NearbyToolItem>() {

            override fun areItemsTheSame(
                oldItem: NearbyToolItem,
                newItem: NearbyToolItem
            ): Boolean {
                return oldItem.mpbid == newItem.mpbid
            }

            override fun areContentsTheSame(
                oldItem: NearbyToolItem,
                newItem: NearbyToolItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    // Granting either permission needs no action from this fragment.
    override fun onBluetoothPermissionGranted() {}

    override fun onLocationPermissionGranted() {}
}
