package core

/** [app.core.Result] under the name that the configuration's API imports. */
typealias Result<T> = app.core.Result<T>
