package app.nav.core

/** The effect that launches an intent, as the navigators that open the browser or the dialer name it. */
typealias AppNavigationWrapper<T> = IntentNavigationEffect
