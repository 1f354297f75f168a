package app.util

object NotificationMapper {
    /** A value made by [initializer] at its first use. */
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
}
