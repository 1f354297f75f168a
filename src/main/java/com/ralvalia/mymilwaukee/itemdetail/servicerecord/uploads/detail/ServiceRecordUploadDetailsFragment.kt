/*
 * Shows one service-record upload. The fragment inflates its binding and gets its view model from
 * a factory made by the injected source. It then redraws the action bar title, the image and the
 * change button from each view state. Taps on the change button and on the toolbar home item go to
 * the view model, which decides what follows.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.databinding.FragmentUploadDetailBinding
import com.squareup.picasso.Picasso
import enums.ImageLoader
import javax.inject.Inject
import ui.screen.ViewModelHost
import views.isVisibleOrGone

class ServiceRecordUploadDetailsFragment @Inject constructor(viewModelSource: ServiceRecordUploadDetailsViewModel.Source) :
    BaseBindingFragment<FragmentUploadDetailBinding>(),
    ViewModelHost<FragmentUploadDetailBinding,
            ServiceRecordUploadDetailsViewModel,
            ServiceRecordUploadDetailsViewModel.ServiceRecordUploadDetailsViewState> {

    /**
     * The view model is scoped to this fragment's own store and is built with the factory from
     * viewModelSource.create() on first access. The extras producer always returns empty extras,
     * because defaultExtras is a non-null lambda, so the fragment's default creation extras are
     * never read.
     */
    override val viewModel: ServiceRecordUploadDetailsViewModel by run {
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        val defaultExtras: (() -> CreationExtras)? = { CreationExtras.Empty }
        createViewModelLazy(
            ServiceRecordUploadDetailsViewModel::class,
            storeProducer = { owner.value.viewModelStore },
            extrasProducer = {
                defaultExtras?.invoke()
                    ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = { viewModelSource.create() }
        )
    }

    override fun onViewModelInitialized() {
    }

    override fun onMenuClosed(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // android.R.id.home is the toolbar up arrow. It is consumed here by returning true after
        // asking the view model to navigate back, and every other item falls through to the base
        // handling.
        return if (menuItem.itemId == android.R.id.home) {
            viewModel.onNavigateBack()
            true
        } else {
            super.onMenuItemSelected(menuItem)
        }
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun FragmentUploadDetailBinding.addViewListeners() {
        btnChange.setOnClickListener{viewModel.onChangeClicked()}
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentUploadDetailBinding {
        return FragmentUploadDetailBinding.inflate(inflater, parent, attachToRoot)
    }

    /**
     * The host activity must be an AppCompatActivity, or the cast throws. When a state carries
     * both a URL and a file, both loads run in order against the same view.
     */
    override fun FragmentUploadDetailBinding.updateView(
        viewState: ServiceRecordUploadDetailsViewModel.ServiceRecordUploadDetailsViewState
    ) {
        (activity as AppCompatActivity).supportActionBar?.title = viewState.title

        viewState.imageUrl?.let { ImageLoader.load(ivUpload, it) }
        // The progress placeholder stays in the view while Picasso loads the local file.
        viewState.imageFile?.let { file ->Picasso.get().load(file).placeholder(R.drawable.progress_animation).into(ivUpload)}

        btnChange.isVisibleOrGone = viewState.showChangeButton
    }
}
