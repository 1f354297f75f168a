package pages

/** A paged source of rows ([paging.ProfilePages]), under the name that the DTW event repository imports. */
typealias ProfilePages<Key, Value> = paging.ProfilePages<Key, Value>
