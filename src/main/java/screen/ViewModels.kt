package screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The fragment's own view model, made by the factory that [factory] asks of [source] when first used. */
inline fun <reified VM : ViewModel, S> Fragment.get(source: S, crossinline factory: S.() -> ViewModelProvider.Factory): Lazy<VM> =
    createViewModelLazy(VM::class, { viewModelStore }, factoryProducer = { source.factory() })
