package settings2

/** How a scan's lookup at the backend ended, as the scan's routes hand it on: answered, refused with a message, or failed. */
sealed class Result {
    object Success : Result()

    class Failure(val errorMessage: String) : Result()

    class Error(val errorMessage: String) : Result()

    companion object {
        /** The scan's form of a backend call's [result]. */
        fun of(result: app.core.Result<*>): Result = when (result) {
            is app.core.Result.Success -> Success
            is app.core.Result.Failure -> Failure(result.errorMessage)
            is app.core.Result.Error -> Error(result.errorMessage)
        }
    }
}
