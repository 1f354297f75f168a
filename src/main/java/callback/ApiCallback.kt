package callback

/** A [Callback] that needs only its answer: a failure does nothing unless a subclass says otherwise. */
abstract class ApiCallback<T> : Callback<T> {
    override fun onFailure(throwable: Throwable) {}
}
