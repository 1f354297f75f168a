/*
 * Connects a screen to its view model. init sets up the view state, sends each new state to the
 * screen and its binding, and forwards view effects. resume restarts the view model and redraws
 * the latest state. pause and permission results go straight to the view model.
 */
package ui.screen

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.viewmodel.BaseViewModel
import collectors.collectIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scope.ScreenScope

/**
 * ViewModel-controlled screen
 */
interface ViewModelHost<B : ViewBinding, V : BaseViewModel<S>, S : BaseViewModel.ViewState> {

    val viewModel: V

    fun BaseScreen.init() {
        viewModel.initializeViewState()
        // Each state goes to updateView(S) first. It then goes to the binding overload only when
        // this host is a ViewBindingHost whose binding is set.
        viewModel.viewStateLiveData.observe { viewState ->
            updateView(viewState)
            (this@ViewModelHost as? ViewBindingHost<*>)?.viewBinding?.binding?.let {
                (it as B).updateView(viewState)
            }
        }
        // The effects are collected in the screen's coroutineScope.
        coroutineScope.launch {
            viewModel.viewEffects.collectIn(this) {
                onNewViewEffect(it)
            }
        }
    }

    fun onViewModelInitialized()

    fun BaseScreen.pause(): Job = viewModel.pause()

    fun BaseScreen.requestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun <T> T.resume(): Job where T : ViewEffectScreen, T : BaseScreen, T : LifecycleOwner {
        return coroutineScope.launchWith(ScreenScope.LaunchPolicy.CANCEL) {
            // This runs in its own launch, so the redraw below does not wait for it.
            viewModel.launch {
                viewModel.resume()
            }
            // If no state has been set yet, nothing is redrawn.
            viewModel.viewStateLiveData.value?.let { viewState ->
                // update UI on the main thread
                withContext(Dispatchers.Main) {
                    updateView(viewState)
                    (this@ViewModelHost as? ViewBindingHost<*>)?.viewBinding?.binding?.let {
                        (it as B).updateView(viewState)
                    }
                }
            }
        }
    }

    /**
     * Does nothing by default. Screens override this or the binding overload to render state.
     */
    fun updateView(viewState: S) {
    }

    fun B.updateView(viewState: S) {
    }
}
