package tangle.viewmodel.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import di.viewmodel.DefaultArgsViewModelFactory

/**
 * The fragment's view model from the app's object graph ([com.ralvalia.onekey.core.di.modules.AppComponent.viewModelProviders]),
 * its saved-state handle holding the fragment's arguments, as Tangle's generated graph hands them on (Tangle isn't served here).
 */
inline fun <reified VM : ViewModel> Fragment.tangleViewModel(): Lazy<VM> =
    viewModels { DefaultArgsViewModelFactory.create(this, arguments, defaultViewModelProviderFactory) }
