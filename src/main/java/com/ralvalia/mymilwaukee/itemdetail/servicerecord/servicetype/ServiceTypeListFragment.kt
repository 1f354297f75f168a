/*
 * Shows a list of service types to pick from, and acts as a result source keyed by a ResultKey
 * read from its arguments. The key lazily builds the view model's factory. The view model
 * publishes service types through LiveData, and each emission is sorted by name and pushed into a
 * RecyclerView adapter created in onCreateView. Row taps and the home button are passed to the
 * view model, which decides what happens next.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.results.ResultSource
import app.results.Results
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentServiceTypeBinding
import com.ralvalia.mymilwaukee.databinding.ViewServiceTypeBinding
import javax.inject.Inject
import observers.ItemListAdapter
import onekey.base.ui.navigation.results.ResultKey
import onekey.data.ServiceType
import ui.screen.ViewModelHost

/**
 * Built through constructor injection. The view model source is used only by the factory lambda
 * below, while results is exposed as the ResultSource property.
 */
class ServiceTypeListFragment @Inject constructor(
    override val results: Results,
    viewModelSource: ServiceTypeListViewModel.Source,
) : BindingArgsFragment<FragmentServiceTypeBinding, ResultKey<ServiceType>>(),
    ViewModelHost<FragmentServiceTypeBinding,
            ServiceTypeListViewModel,
            ServiceTypeListViewModel.ServiceTypeListViewState>,
    ResultSource<ServiceType> {

    override val title: String get() = getString(R.string.service_type)

    // Reads the key from the arguments with the getter that matches the key type's simple name
    override val resultKey: ResultKey<ServiceType> by BUNDLE_KEY.let { key ->
        lazy {
            val bundle = arguments
            val value: Any? = if (bundle != null) {
                when (ResultKey::class.simpleName) {
                    "String" -> bundle.getString(key.name)
                    "BooleanArray" -> bundle.getBooleanArray(key.name)
                    "CharArray" -> bundle.getCharArray(key.name)
                    "ByteArray" -> bundle.getByteArray(key.name)
                    "Int" -> bundle.getInt(key.name)
                    "Char" -> bundle.getChar(key.name)
                    "Long" -> bundle.getLong(key.name)
                    "DoubleArray" -> bundle.getDoubleArray(key.name)
                    "Float" -> bundle.getFloat(key.name)
                    "Short" -> bundle.getShort(key.name)
                    "IntArray" -> bundle.getIntArray(key.name)
                    "FloatArray" -> bundle.getFloatArray(key.name)
                    "Boolean" -> bundle.getBoolean(key.name)
                    "CharSequence" -> bundle.getCharSequence(key.name)
                    "Double" -> bundle.getDouble(key.name)
                    "LongArray" -> bundle.getLongArray(key.name)
                    else -> bundle.getParcelable<Parcelable>(key.name) as ResultKey<*>?
                        ?: bundle.getSerializable(key.name)
                }
            } else {
                null
            }
            // A missing bundle, a missing entry or a value of another type all throw
            // IllegalStateException on first access, so the arguments must be set before the key
            // or the view model is read.
            value as? ResultKey<ServiceType>
                ?: throw IllegalStateException("Bundle does not contain key: $key")
        }
    }

    /**
     * Scoped to this fragment with empty extras. The factory is made on first access and reads
     * resultKey at that point, so this access also depends on the arguments.
     */
    override val viewModel: ServiceTypeListViewModel by viewModels(
        ownerProducer = { this },
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create(resultKey) },
    )

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentServiceTypeBinding.inflate(inflater, parent, attachToRoot)

    override fun FragmentServiceTypeBinding.addViewListeners() {
    }

    override fun onViewModelInitialized() {
        // Each emission replaces the whole list, sorted by name, e.g. Repair, Calibration becomes
        // Calibration, Repair. Because adapter is lateinit, onCreateView must have assigned it
        // before the first emission arrives.
        observe(viewModel.serviceTypesLiveData) { list ->
            adapter.setItems(list.sortedBy { it.name })
        }
    }

    lateinit var adapter: ServiceTypeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val dividerItemDecoration =
            DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        // If no binding is available, the let is skipped, null is returned and adapter stays
        // unassigned. The return inside the let leaves onCreateView directly with the root view.
        return viewBinding.binding?.let { binding ->
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
            adapter = ServiceTypeAdapter()
            binding.recyclerView.adapter = adapter

            return binding.root
        }
    }
    /**
     * Inner so it can use the fragment's layoutInflater. Rows are inflated without attaching to
     * the parent, because RecyclerView attaches them itself.
     */
    inner class ServiceTypeAdapter :
        ItemListAdapter<ServiceType>() {
        override fun getViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val viewBinding = ViewServiceTypeBinding.inflate(layoutInflater, parent, false)
            return ServiceTypeViewHolder(viewBinding)
        }
    }

    inner class ServiceTypeViewHolder(val viewBinding: ViewServiceTypeBinding) :
        RecyclerView.ViewHolder(viewBinding.root),
        ItemListAdapter.ItemViewHolderContract<ServiceType> {

        override fun bind(item: ServiceType) {
            // Set on every bind so a recycled row reports the item it now shows, not an earlier
            // one.
            viewBinding.root.setOnClickListener { viewModel.onClickedServiceType(item) }
            viewBinding.tvServiceTypeName.text = item.name
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The home button is consumed and handed to the view model; any other item falls
            // through to the superclass.
            android.R.id.home -> {
                viewModel.onNavigateBack()
                return true
            }
            else -> super.onMenuItemSelected(menuItem)
        }
    }

    override fun onMenuClosed(menu: Menu) {}

    override fun onPrepareMenu(menu: Menu) {}
}
