package divisions

/** The app's SQLite copy of the account's divisions, under the name that the bulk sync imports. */
typealias DivisionDataSource = app.divisions.local.DivisionDataSource

/** A division, place type or manufacturer with its count, under the name that the places DAO imports. */
typealias DivisionWithTotals = model.DivisionWithTotals
