package e2

typealias M0_2<K, V> = androidx.paging.PagingSource<K, V>
