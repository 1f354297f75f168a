package app.divisions

/** The build's searchable division list, under the name that the item detail's navigator gives it. */
typealias SearchableDivisionListFragment = app.division.DivisionListFragment
