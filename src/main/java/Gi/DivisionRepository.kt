package Gi

/** The account's divisions, under the name that the inventory filter's view model imports. */
typealias DivisionRepository = app.divisions.data.DivisionRepository
