package base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.util4.BaseBindingFragment
import app.viewmodel.BaseViewModel
import collectors.collectIn
import kotlinx.coroutines.launch

/**
 * A screen over its view model, as the add-item form is built: each view state goes to [updateView] with the
 * binding, the view model's effects run on the screen, and a binding that writes its fields back into the view
 * state ([TwoWayBinding], the two-way data binding that the build tools would generate) is bound to it.
 */
abstract class ViewModelFragment<V : BaseViewModel<S>, B : ViewBinding, S : BaseViewModel.ViewState> : BaseBindingFragment<B>() {

    abstract val viewModel: V

    abstract fun updateView(binding: B, viewState: S)

    abstract fun onViewModelInitialized()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initializeViewState()
        @Suppress("UNCHECKED_CAST")
        (viewBinding.binding as? TwoWayBinding<S>)?.bindState(viewModel.viewState)
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { state -> viewBinding.binding?.let { updateView(it, state) } }
        coroutineScope.launch { viewModel.viewEffects.collectIn(this) { onNewViewEffect(it) } }
        onViewModelInitialized()
    }

    /** A binding whose fields write what is typed into the view state that they show. */
    interface TwoWayBinding<S> {
        fun bindState(state: S)
    }
}
