package mvvm

/** A screen bound to its view model, under the name that the place location's fragment implements. */
typealias BindingViewModelView<B, V, S> = ui.screen.ViewModelHost<B, V, S>
