package places.transfer.confirmation

/** The confirmation's ways out (pop clears the screen stack, finish ends the activity): the fallback navigation. */
typealias MaterialViewModel = navigation.fallback.FallbackNavigation
