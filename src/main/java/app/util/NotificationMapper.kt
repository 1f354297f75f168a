package app.util

/** Lazily made values of the app's custom views. */
object NotificationMapper {
    /** Made by [initializer] on first access, on the main thread that views live on. */
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)
}
