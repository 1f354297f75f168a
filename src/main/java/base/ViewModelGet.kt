package base

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The screen's view model, made by the factory that [create] asks [source] for, on first use. */
inline fun <S, reified VM : ViewModel> Fragment.get(source: S, crossinline create: S.() -> ViewModelProvider.Factory): Lazy<VM> =
    viewModels(factoryProducer = { source.create() })
