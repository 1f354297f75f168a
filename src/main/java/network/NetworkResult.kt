package network

/** A backend call's answer ([app.core.Result], which the app's Retrofit call adapter makes), under the name that the DTW events' service imports. */
typealias NetworkResult<T> = app.core.Result<T>
