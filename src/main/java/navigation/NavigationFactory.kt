package navigation

/** The transfer confirmation's navigation factory: the first commit's fallback navigation factory. */
typealias NavigationFactory = navigation.fallback.FallbackNavigationFactory
