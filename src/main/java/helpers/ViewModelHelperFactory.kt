package helpers

import app.viewmodel.BaseViewModel

/** Makes a view model's helper; the kit detail makes one and calls nothing on it. */
fun interface ViewModelHelperFactory {
    fun create(viewModel: BaseViewModel<*>)
}
