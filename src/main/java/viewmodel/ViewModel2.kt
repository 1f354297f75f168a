package viewmodel

/** The view model of a screen that an activity hosts, under the name that the place detail imports. */
typealias ViewModel2<S> = app.viewmodel.ActivityAwareViewModel<S>
