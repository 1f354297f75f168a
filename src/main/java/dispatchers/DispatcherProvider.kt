package dispatchers

/** The place edit's factory hands its view model's scope ([scope.ScopeProvider]) on under this name. */
typealias DispatcherProvider = scope.ScopeProvider
