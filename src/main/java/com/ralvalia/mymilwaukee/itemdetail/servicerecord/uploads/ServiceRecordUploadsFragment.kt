/*
 * Shows a service record's uploads in a RecyclerView fed by the view model's upload flow. The
 * action bar, the empty state and the back button drive the view model. The add item joins the
 * menu only when the backend is writable and the network is connected, and updateView then shows
 * or hides it from the view state. The action bar title carries the upload count.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apistatus.ApiStatus
import app.ui.listeners.FilterItemClickHandler
import app.core.NetworkMonitor
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentUploadsBinding
import com.ralvalia.mymilwaukee.databinding.UploadsListItemBinding
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import enums.ImageLoader
import kotlinx.coroutines.launch
import observers.ItemListAdapter
import onekey.data.servicerecordupload.ServiceRecordUpload
import tangle.viewmodel.fragment.tangleViewModel
import ui.screen.ViewModelHost
import ui.setVisible

/**
 * A service record's uploads (the record details' attached documents): the list, newest first, with Add (a picked file
 * is uploaded to the record) while online; a row opens the upload's detail.
 */
class ServiceRecordUploadsFragment(
    private val network: NetworkMonitor,
    private val apiStatus: ApiStatus,
) : BaseBindingFragment<FragmentUploadsBinding>(),
    ViewModelHost<FragmentUploadsBinding, ServiceRecordUploadsViewModel, ServiceRecordUploadsViewState> {

    /**
     * Creates the screen for one record's summary; the constructor itself takes only the network
     * monitor and the API status.
     */
    fun interface Factory {
        fun create(serviceRecordSummaryParam: ServiceRecordSummary): ServiceRecordUploadsFragment
    }

    /** An upload's row: a tap opens the upload's detail through the click dispatcher (kind 1). */
    class UploadsViewHolder(val binding: UploadsListItemBinding, private val fragment: ServiceRecordUploadsFragment) :
        RecyclerView.ViewHolder(binding.root), ItemListAdapter.ItemViewHolderContract<ServiceRecordUpload> {
        override fun bind(item: ServiceRecordUpload) {
            ImageLoader.load(binding.ivItemImage, item.uploadUrl)
            // Without a title, the row shows the URL's text after its last slash: a URL ending in
            // /docs/receipt.pdf shows receipt.pdf, and a URL with no slash shows in full.
            binding.tvFilename.text = item.uploadTitle ?: item.uploadUrl.substringAfterLast('/')
            // Each bind sets a new listener holding this item, so a recycled row opens the upload
            // it now shows.
            binding.root.setOnClickListener(FilterItemClickHandler(1, fragment, item))
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    inner class UploadsAdapter : ItemListAdapter<ServiceRecordUpload>() {
        /**
         * Rows are inflated unattached (false), since the RecyclerView adds them to the parent
         * itself.
         */
        override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            UploadsViewHolder(UploadsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), this@ServiceRecordUploadsFragment)
    }

    override val viewModel by tangleViewModel<ServiceRecordUploadsViewModel>()

    /**
     * Null until the menu is created, and it stays null when the add menu was not inflated, so the
     * safe call in updateView then does nothing.
     */
    private var addMenuItem: MenuItem? = null
    private val adapter = UploadsAdapter()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentUploadsBinding.inflate(inflater, parent, attachToRoot)

    /**
     * Both supertypes declare updateView, so this override picks ViewModelHost's implementation.
     */
    override fun updateView(viewState: ServiceRecordUploadsViewState) = super<ViewModelHost>.updateView(viewState)

    override fun FragmentUploadsBinding.updateView(viewState: ServiceRecordUploadsViewState) {
        emptyStateView.setVisible(viewState.showEmptyState)
        recyclerView.setVisible(viewState.showUploadsList)
        addMenuItem?.isVisible = viewState.addButtonVisible
        (activity as AppCompatActivity).supportActionBar?.title =
            getString(R.string.service_record_attached_documents, viewState.uploadsCount)
    }

    override fun FragmentUploadsBinding.addViewListeners() {
        // In read-only mode the empty state gets no listener, so tapping it adds nothing.
        if (!apiStatus.isReadOnly()) emptyStateView.setListener { viewModel.onAddUploadClicked() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The held binding is cast to this screen's binding type; when it is null, the list is not
        // set up.
        viewBinding.binding?.let { binding ->
            binding as FragmentUploadsBinding
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // The adapter is a field of the fragment, so it keeps its items when the view is
            // recreated, until the flow emits again.
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onViewModelInitialized() {
        // Collected in the fragment's lifecycleScope rather than the view's. A null emission
        // leaves the current rows in place.
        lifecycleScope.launch { viewModel.uploadsFlow.collect { uploads -> uploads?.let { adapter.setItems(it) } } }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Decided when the menu is created: going online later adds no item until the menu is
        // created again.
        if (!apiStatus.isReadOnly() && network.connected) menuInflater.inflate(R.menu.generic_add_menu, menu)
        // findItem returns null when the add menu was not inflated, which keeps addMenuItem null.
        addMenuItem = menu.findItem(R.id.addAction)
        super.onCreateMenu(menu, menuInflater)
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onMenuClosed(menu: Menu) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        // The action bar's home button and the device back button both go through the view model's
        // onNavigateBack.
        android.R.id.home -> { viewModel.onNavigateBack(); true }
        R.id.addAction -> { viewModel.onAddUploadClicked(); true }
        else -> super.onMenuItemSelected(menuItem)
    }

    override fun onDeviceBackPressed(): Boolean {
        viewModel.onNavigateBack()
        // Returning true marks the back press as handled here.
        return true
    }
}
