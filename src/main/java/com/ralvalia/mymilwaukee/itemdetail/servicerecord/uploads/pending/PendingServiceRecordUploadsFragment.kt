/*
 * Shows the pending service-record uploads as a list of thumbnails with titles, reading its result
 * key and initial upload params from the fragment arguments and passing both to the view model
 * factory. The view model drives the screen: its uploads stream fills the recycler adapter, and
 * each view state toggles the empty state, the list, the add menu item and the toolbar count. Taps
 * on items, the add action, the empty state, the toolbar home button and device back are all
 * forwarded to the view model. The uploads observer assumes onViewCreated has already created the
 * lateinit adapter.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiStatus
import app.util4.BaseTwoArgFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentUploadsBinding
import com.ralvalia.mymilwaukee.databinding.UploadsListItemBinding
import com.squareup.picasso.Picasso
import java.io.File
import app.nav.core.BundleKey
import app.core.NetworkMonitor
import onekey.base.ui.navigation.results.ResultKey
import app.results.ResultSource
import app.results.Results
import ui.screen.ViewModelHost
import observers.ItemListAdapter
import ui.setVisible

class PendingServiceRecordUploadsFragment(
    private val network: NetworkMonitor,
    private val apiStatus: ApiStatus,
    override val results: Results,
    viewModelSource: PendingServiceRecordUploadsViewModel.Source
) :
    BaseTwoArgFragment<FragmentUploadsBinding, ResultKey<PendingServiceRecordUploadParams>, PendingServiceRecordUploadParams>(),
    ViewModelHost<FragmentUploadsBinding, PendingServiceRecordUploadsViewModel, PendingServiceRecordUploadsViewState>,
    ResultSource<PendingServiceRecordUploadParams> {

    inner class PendingUploadsViewHolder(val binding: UploadsListItemBinding) :
        RecyclerView.ViewHolder(binding.root), ItemListAdapter.ItemViewHolderContract<PendingServiceRecordUpload> {
        override fun bind(item: PendingServiceRecordUpload) {

            val uploadItem = item
            // Strips every "file:" occurrence so the stored URI string becomes a plain path, e.g.
            // "file:/data/doc.jpg" becomes "/data/doc.jpg".
            val file = File(uploadItem.uploadPath.replace("file:", ""))

            // Loads the local file as a thumbnail sized by widget_axis_50 on both axes,
            // center-cropped, with the progress animation shown until loading finishes.
            Picasso.get()
                .load(Uri.fromFile(file))
                .resizeDimen(R.dimen.widget_axis_50, R.dimen.widget_axis_50)
                .centerCrop()
                .placeholder(R.drawable.progress_animation)
                .into(binding.ivItemImage)

            // Falls back to the file's name when the upload has no title.
            binding.tvFilename.text = uploadItem.uploadTitle ?: file.name

            // The listener is set again on every bind so a recycled holder reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                viewModel.onUploadItemClicked(item)
            }
        }
    }

    inner class PendingUploadsAdapter : ItemListAdapter<PendingServiceRecordUpload>() {
        override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflated without attaching, because RecyclerView adds the row itself.
            val binding = UploadsListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PendingUploadsViewHolder(binding)
        }
    }

    // region ViewModel
    override val viewModel: PendingServiceRecordUploadsViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = {
            viewModelSource.create(resultKey, initialPendingServiceRecordUploadParam)
        }
    )
    // endregion

    private var addMenuItem: MenuItem? = null
    /**
     * Read lazily from the arguments on first access; the view model factory touches this and the
     * next property, so both arguments must be present when the view model is first created.
     */
    override val resultKey: ResultKey<PendingServiceRecordUploadParams> by bundleArg(BUNDLE_KEY_1)
    val initialPendingServiceRecordUploadParam: PendingServiceRecordUploadParams by bundleArg(BUNDLE_KEY_2)
    override fun FragmentUploadsBinding.updateView(viewState: PendingServiceRecordUploadsViewState
    ) {
        emptyStateView.setVisible(viewState.showEmptyState)
        recyclerView.setVisible(viewState.showUploadsList)
        // Stays null when the menu has not been created yet or the add menu was not inflated, in
        // which case only the other views update.
        addMenuItem?.isVisible = viewState.addButtonVisible
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.service_record_attached_documents, viewState.uploadsCount)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentUploadsBinding =
        FragmentUploadsBinding.inflate(inflater, parent, attachToRoot)


    override fun FragmentUploadsBinding.addViewListeners() {
        // In read-only mode the empty state offers no add action.
        if (!apiStatus.isReadOnly())
            emptyStateView.setListener {
                viewModel.onAddUploadClicked()
            }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (!apiStatus.isReadOnly() && network.connected) { // Only offer the add action when adding is allowed and the network is connected
            menuInflater.inflate(R.menu.generic_add_menu, menu)
        }
        // findItem returns null when the add menu was not inflated, so read-only or offline
        // screens keep no add item.
        addMenuItem = menu.findItem(R.id.addAction)
        super.onCreateMenu(menu, menuInflater)
    }

    override fun onPrepareMenu(menu: Menu) {}
    /**
     * Always consumes the back press and leaves navigation to the view model.
     */
    override fun onDeviceBackPressed(): Boolean {
        viewModel.onNavigateBack()
        return true
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                viewModel.onNavigateBack()
                true
            }
            R.id.addAction ->{
                viewModel.onAddUploadClicked()
                true
            }
            else -> {
                super.onMenuItemSelected(menuItem)
            }
        }
    }

    override fun onMenuClosed(menu: Menu) {}

    lateinit var adapter: PendingUploadsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dividerDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val binding = viewBinding.binding
        if (binding != null) {
            // The binding is held with a broader type, so it is cast before its views are used.
            binding as FragmentUploadsBinding
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.addItemDecoration(dividerDecoration)
            adapter = PendingUploadsAdapter()
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onViewModelInitialized() {
        observe(viewModel.uploads) { uploads ->
            if (uploads != null) {
                adapter.setItems(uploads)
            }
        }

    }
}

// Reads an argument from the fragment's bundle lazily, choosing the getter by the value type's simple name
private inline fun <reified T : Any> Fragment.bundleArg(key: BundleKey<T>): Lazy<T> = lazy {
    val arguments = arguments
    val value: Any? = if (arguments != null) {
        val name = key.name
        // Chooses the getter by the reified type's simple name; primitive getters such as getInt
        // return a default like 0 for a missing key, so only the object-returning getters can
        // reach the exception below.
        when (T::class.simpleName) {
            "String" -> arguments.getString(name)
            "BooleanArray" -> arguments.getBooleanArray(name)
            "CharArray" -> arguments.getCharArray(name)
            "ByteArray" -> arguments.getByteArray(name)
            "Int" -> arguments.getInt(name)
            "Char" -> arguments.getChar(name)
            "Long" -> arguments.getLong(name)
            "DoubleArray" -> arguments.getDoubleArray(name)
            "Float" -> arguments.getFloat(name)
            "Short" -> arguments.getShort(name)
            "IntArray" -> arguments.getIntArray(name)
            "FloatArray" -> arguments.getFloatArray(name)
            "Boolean" -> arguments.getBoolean(name)
            "CharSequence" -> arguments.getCharSequence(name)
            "Double" -> arguments.getDouble(name)
            "LongArray" -> arguments.getLongArray(name)
            else -> arguments.getParcelable<Parcelable>(name) as T? ?: arguments.getSerializable(name)
        }
    } else {
        null
    }
    // A null value, or one of another type, fails with the key in the message instead of returning
    // null.
    value as? T ?: throw IllegalStateException("Bundle does not contain key: $key")
}
