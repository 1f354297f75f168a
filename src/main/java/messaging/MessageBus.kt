package messaging

/** The place edit's factory hands its view model's backend state ([api.ApiStatus]) on under this name. */
typealias MessageBus = api.ApiStatus
