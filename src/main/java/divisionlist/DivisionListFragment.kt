package divisionlist

/** The searchable division list, under the name that the place edit's navigator imports. */
typealias DivisionListFragment = app.division.DivisionListFragment
