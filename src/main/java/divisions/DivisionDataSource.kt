package divisions

/** The app's SQLite copy of the account's divisions, under the name that the bulk sync imports. */
typealias DivisionDataSource = app.divisions.local.DivisionDataSource

/** A division, place type or manufacturer with its count, under the name that the places DAO imports. */
typealias DivisionWithTotals = model.DivisionWithTotals

/** The divisions API that adds and renames, under the name that its provider (di.providers.divisions) imports. */
typealias UserDivisionsService = app.divisions.remote.UserDivisionsService

/** The divisions API that deletes, under the name that its provider imports. */
typealias DeleteDivisionsService = app.divisions.remote.DeleteDivisionsService
