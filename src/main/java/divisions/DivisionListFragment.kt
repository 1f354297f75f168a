package divisions

/** The searchable division list, under the name that the vehicle details' navigator imports. */
typealias DivisionListFragment = app.division.DivisionListFragment
