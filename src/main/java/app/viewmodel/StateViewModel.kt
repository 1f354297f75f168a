package app.viewmodel

/** A view model's state, under the name that the tracking tag's item choice implements. */
interface StateViewModel {
    interface ViewState : BaseViewModel.ViewState
}
