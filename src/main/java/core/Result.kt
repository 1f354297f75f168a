package core

/** [app.core.Result] under the name that the configuration's API and the update check import. */
typealias Result<T> = app.core.Result<T>
