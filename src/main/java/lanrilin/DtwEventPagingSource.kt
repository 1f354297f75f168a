package lanrilin

/** A tool's DTW events, a page at a time (the paging library's source, `paging.ProfilePages`), by page number. */
typealias DtwEventPagingSource = paging.ProfilePages<Int, DtwEventEntity>
