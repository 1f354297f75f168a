package futures

/** Told how a future ended (Guava's FutureCallback). */
interface ResultCallback<V> {
    fun onSuccess(result: V?)

    fun onFailure(t: Throwable)
}
