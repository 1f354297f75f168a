package effects

/** The progress overlay's effects ([LoadState]), under the name that the transfer's items screen sends them by. */
typealias ContentEffect = LoadState
