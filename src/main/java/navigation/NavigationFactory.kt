package navigation

/** The transfer confirmation's navigation factory: the fallback navigation factory. */
typealias NavigationFactory = navigation.fallback.FallbackNavigationFactory
