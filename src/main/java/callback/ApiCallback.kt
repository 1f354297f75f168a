package callback

/** A [Callback] under the name that the vehicle details extend. */
abstract class ApiCallback<T> : Callback<T>
