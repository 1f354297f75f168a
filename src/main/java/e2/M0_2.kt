package e2

/** Paging's source of pages, under the name that the inventory's DAO gives it. */
typealias M0_2<Key, Value> = androidx.paging.PagingSource<Key, Value>
