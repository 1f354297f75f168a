package app.typography

/** The view models' scope, under the name that the typography view model takes it (as in the other packages). */
typealias AppSettingsStore = scopes.ViewModelCoroutineScope

/** The typography screen's state, [MaterialTypographyViewState], under the name that its view model gives it. */
typealias MaterialScreenState = MaterialTypographyViewState
