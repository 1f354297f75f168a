package paging

/** A paged source of rows: the paging library's PagingSource under the name its callers use. */
typealias ProfilePages<Key, Value> = androidx.paging.PagingSource<Key, Value>
