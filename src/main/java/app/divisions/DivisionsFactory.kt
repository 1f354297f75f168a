package app.divisions

/** [app.divisions.data.DivisionRepositoryFactory] under the name that the transfer summary's view model factory takes. */
typealias DivisionsFactory = app.divisions.data.DivisionRepositoryFactory
