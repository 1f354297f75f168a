package viewmodel

import app.viewmodel.BaseViewModel

/** A view model's state, under the name that the deep-link screen's view state takes. */
interface StatefulViewModel {
    interface ViewState : BaseViewModel.ViewState
}

/** A view model's state, under the name that the item-detail screen's view state takes. */
interface ViewStateOwner {
    interface ViewState : BaseViewModel.ViewState
}

/** A view model's state, under the name that the service type list's view state takes. */
interface ViewContract {
    interface ViewState : BaseViewModel.ViewState
}
