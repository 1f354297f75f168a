package division

/** The searchable division list, under the name that person management, project-job and transfer navigators import. */
typealias DivisionListFragment = app.division.DivisionListFragment
