package divisionlist

/** The searchable division list, under the name that the place editor's navigator imports. */
typealias DivisionListFragment = app.division.DivisionListFragment
