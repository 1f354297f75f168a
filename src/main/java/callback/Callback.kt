package callback

/** [app.common.Callback], under the name that the home base details import. */
typealias Callback<T> = app.common.Callback<T>

/** A callback whose value may be absent, as the project/job details take it. */
typealias ResponseCallback<T> = app.common.Callback<T?>
