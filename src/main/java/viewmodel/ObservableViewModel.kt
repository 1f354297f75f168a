package viewmodel

import app.viewmodel.BaseViewModel

/** The view models whose state notifies its observers. */
interface ObservableViewModel {
    interface ViewState : BaseViewModel.ViewState
}
