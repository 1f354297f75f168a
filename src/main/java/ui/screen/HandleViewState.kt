package ui.screen

import androidx.viewbinding.ViewBinding
import app.viewmodel.BaseViewModel

/** Shows [viewState] on the screen and on its current view binding (skipped while it has none). */
@Suppress("UNCHECKED_CAST")
fun <B : ViewBinding, V : BaseViewModel<S>, S : BaseViewModel.ViewState> ViewModelHost<B, V, S>.handleViewState(viewState: S) {
    updateView(viewState)
    ((this as? ViewBindingHost<*>)?.viewBinding?.binding as B?)?.updateView(viewState)
}
