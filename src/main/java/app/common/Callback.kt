package app.common

/** Receives the answer of an asynchronous call: its value, or what failed. */
interface Callback<in T> {
    fun onResponse(response: T)

    fun onFailure(throwable: Throwable)
}
