package app.pager

/** A pager's state (Accompanist's), under the name that the onboarding pages take it. */
typealias PagerState = com.google.accompanist.pager.PagerState
