/*
 * Shows the service records of one inventory item as a divided vertical list, with an empty state
 * and an add action. The fragment reads its view-model params and a result key lazily from its
 * arguments, builds a view model scoped to itself through the injected Source, and on each
 * emission of the records LiveData publishes the record count under the result key and refills the
 * adapter. Menu items, the empty-state button and taps on a card are forwarded to the view model,
 * while updateView toggles the empty state, add button and list from the view state. The records
 * observer reads the lateinit adapter, which is assigned in onViewCreated.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiStatus
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentServiceRecordsBinding
import com.ralvalia.mymilwaukee.databinding.ServiceRecordCardBinding
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.onekey.core.util.extension.getFormattedDateLocalString
import app.util4.BaseTwoArgFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.nav.core.BundleKey
import observers.ItemListAdapter
import observers.binding
import onekey.base.ui.navigation.results.ResultKey
import app.results.ResultSource
import app.results.Results
import ui.screen.ViewModelHost

/**
 * Collaborators come in through the constructor; the source is used only when the view model is
 * first created.
 */
class ServiceRecordListFragment(
    override val results: Results,
    private val apiStatus: ApiStatus,
    viewModelSource: ServiceRecordListViewModel.Source
) : BaseTwoArgFragment<FragmentServiceRecordsBinding,
        ResultKey<Int>,
        InventoryItemViewModelParams>(),
    ViewModelHost<FragmentServiceRecordsBinding, ServiceRecordListViewModel, ServiceRecordListViewState>,
    ResultSource<Int> {
    /**
     * The first read happens inside the view model factory, so the arguments must hold this key
     * before viewModel is accessed, or the read throws IllegalStateException.
     */
    val params by argument(BUNDLE_KEY_2)
    override val resultKey: ResultKey<Int> by argument(BUNDLE_KEY_1)

    /**
     * Builds the view model against this fragment's own ViewModelStore, with creation done by
     * viewModelSource.create(params).
     */
    override val viewModel: ServiceRecordListViewModel by run {
        val owner: Lazy<ViewModelStoreOwner> =
            lazy(LazyThreadSafetyMode.NONE) { this@ServiceRecordListFragment }
        // Because this lambda is non-null and returns Empty, the extras passed below are always
        // CreationExtras.Empty and the default-extras branch is not reached.
        val extrasProducer: (() -> CreationExtras)? = { CreationExtras.Empty }
        createViewModelLazy(
            ServiceRecordListViewModel::class,
            { owner.value.viewModelStore },
            {
                extrasProducer?.invoke()
                    ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            { viewModelSource.create(params) }
        )
    }

    private lateinit var adapter: ServiceRecordsAdapter

    init {
        // Keeps the inventory item flow collected for the lifetime of the fragment's scope.
        coroutineScope.launch {
            viewModel.inventoryItemFlow.collect()
        }
    }

    override val title: String get() = getString(R.string.service_record_title)

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // While offline the add menu is not inflated; the empty-state add button is controlled
        // separately by showAddButton.
        if (!apiStatus.isOffline()) {
            menuInflater.inflate(R.menu.service_record_menu, menu)
        }
        super.onCreateMenu(menu, menuInflater)
    }

    override fun onMenuClosed(menu: Menu) {}

    /**
     * Consumed ids return true; other ids go to the superclass, whose result decides whether the
     * event is handled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                viewModel.onNavigateBack()
                true
            }

            R.id.actionServiceRecordAdd -> {
                viewModel.onAddServiceRecord()
                true
            }
            else -> super.onMenuItemSelected(menuItem)
        }
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // When binding is null, nothing in this block runs, including the adapter assignment.
        viewBinding.binding?.run {
            serviceRecordView.layoutManager = LinearLayoutManager(context)
            serviceRecordView.addItemDecoration(itemDecoration)
            adapter = ServiceRecordsAdapter()
            serviceRecordView.adapter = adapter
        }
    }

    override fun onViewModelInitialized() {
        // Each emission sets the result to the list size before showing the list, so three records
        // publish 3 to the result listener.
        observe(viewModel.serviceRecordsLiveData) { stat ->
            results.setResult(resultKey, stat.size)
            adapter.setItems(stat)
        }
    }

    override fun FragmentServiceRecordsBinding.addViewListeners() {
        // The empty-state action starts the same add flow as the menu item.
        emptyStateView.setListener {
            viewModel.onAddServiceRecord()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentServiceRecordsBinding.inflate(inflater, parent, attachToRoot)

    /**
     * The three flags are applied independently, so the view state alone decides which views are
     * shown together.
     */
    override fun FragmentServiceRecordsBinding.updateView(viewState: ServiceRecordListViewState) {
        emptyStateView.binding(viewState.showEmptyState)
        emptyStateView.setShowActionButton(viewState.showAddButton)
        serviceRecordView.binding(viewState.showServiceRecordList)
    }

    /**
     * Only supplies view creation; filling each row is left to the holder's bind.
     */
    inner class ServiceRecordsAdapter : ItemListAdapter<ServiceRecordSummary>() {
        override fun getViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val viewBinding = ServiceRecordCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ServiceRecordCardViewHolder(viewBinding)
        }
    }

    inner class ServiceRecordCardViewHolder(viewBinding: ServiceRecordCardBinding) :
        RecyclerView.ViewHolder(viewBinding.root),
        ItemListAdapter.ItemViewHolderContract<ServiceRecordSummary> {
        val viewBinding: ServiceRecordCardBinding = viewBinding

        /**
         * A missing date shows blank text, a missing type shows the unspecified string, and a null
         * servicedBy hides that view; the click listener is set on every bind so a recycled card
         * reports its current item.
         */
        override fun bind(item: ServiceRecordSummary) = with(viewBinding) {
            tvServiceDate.text =
                item.serviceDate?.getFormattedDateLocalString() ?: ""
            tvType.text =
                item.typeName ?: root.context.getString(R.string.unspecified_text)

            tvServicedBy.text = item.servicedBy
            tvServicedBy.binding(item.servicedBy != null)
            tvCost.text = "$" + w4_2.t(item.cost, 2, 1, true)
            root.setOnClickListener { viewModel.onServiceRecordClicked(item) }
        }
    }
}

/**
 * Lazily reads the required argument stored under [key], failing with an
 * [IllegalStateException] when the fragment's arguments do not contain it.
 */
private inline fun <reified T : Any> Fragment.argument(key: BundleKey<T>): Lazy<T> = lazy {
    val bundle = arguments
    val value: Any? = if (bundle != null) {
        val name = key.name
        // Dispatches on the reified type's simple name; the primitive getters return their default
        // for an absent key, so a missing Int argument reads as 0 instead of throwing.
        when (T::class.simpleName) {
            "String" -> bundle.getString(name)
            "BooleanArray" -> bundle.getBooleanArray(name)
            "CharArray" -> bundle.getCharArray(name)
            "ByteArray" -> bundle.getByteArray(name)
            "Int" -> bundle.getInt(name)
            "Char" -> bundle.getChar(name)
            "Long" -> bundle.getLong(name)
            "DoubleArray" -> bundle.getDoubleArray(name)
            "Float" -> bundle.getFloat(name)
            "Short" -> bundle.getShort(name)
            "IntArray" -> bundle.getIntArray(name)
            "FloatArray" -> bundle.getFloatArray(name)
            "Boolean" -> bundle.getBoolean(name)
            "CharSequence" -> bundle.getCharSequence(name)
            "Double" -> bundle.getDouble(name)
            "LongArray" -> bundle.getLongArray(name)
            else -> bundle.getParcelable<Parcelable>(name) as T? ?: bundle.getSerializable(name)
        }
    } else {
        null
    }
    // A null value or one of a different type than T both end in the IllegalStateException naming
    // the key.
    value as? T ?: throw IllegalStateException("Bundle does not contain key: $key")
}
