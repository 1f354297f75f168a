package app.common

/** Receives the value of an asynchronous call. */
fun interface Callback<T> {
    fun onResult(value: T)
}
