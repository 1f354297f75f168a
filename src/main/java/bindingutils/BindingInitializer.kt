package bindingutils

import androidx.viewbinding.ViewBinding

/** A custom view's binding, made by [initializer] on first use and kept (the view's own thread only). */
fun <T : ViewBinding> bindingInitializer(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)
