package app.pager

/** A pager's state, with its page count (Compose Foundation's), under the name that the pagers take it. */
typealias PagerState = androidx.compose.foundation.pager.PagerState
