package divisions

/** The searchable division list, under the name that the vehicle details' navigator imports. */
typealias DivisionListFragment = app.division.DivisionListFragment

/** A row of the division list, as its more-options click hands it over. */
typealias DivisionListItem = com.ralvalia.mymilwaukee.itemdetail.searchable.NamedSummary
