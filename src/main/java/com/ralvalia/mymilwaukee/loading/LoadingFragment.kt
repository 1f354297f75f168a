/*
 * Shows the loading screen by inflating its binding and hosting a LoadingViewModel, with no
 * listeners, initialization work or menu handling of its own.
 */
package com.ralvalia.mymilwaukee.loading

import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.databinding.FragmentLoadingBinding
import ui.screen.ViewModelHost

/**
 * Takes the view-model source as a constructor argument, which LoadingFragment_Factory supplies,
 * and uses it only to produce the view-model factory.
 */
class LoadingFragment(
    viewModelSource: LoadingViewModel.Source
) : BaseBindingFragment<FragmentLoadingBinding>(), ViewModelHost<FragmentLoadingBinding, LoadingViewModel, LoadingViewModel.LoadingViewState> {

    // Scoped to this fragment, with empty creation extras and the factory from the injected source
    override val viewModel: LoadingViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create() }
    )

    override fun FragmentLoadingBinding.addViewListeners() {}

    override fun onViewModelInitialized() {}

    /**
     * Forwards the parent and attachToRoot flag unchanged to the binding's inflate, so whether the
     * view is attached is decided by whoever calls createBinding.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentLoadingBinding {
        return FragmentLoadingBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun onPrepareMenu(menu: Menu)                                  {}
    override fun onMenuClosed(menu: Menu)                                   {}
}
