package extensions

import androidx.viewbinding.ViewBinding
import viewbinding.LazyViewBinding

/** A view binding that [create] makes on its first use, on the main thread. */
fun <T : ViewBinding> lazyViewBinding(create: () -> T): LazyViewBinding<T> = lazy(LazyThreadSafetyMode.NONE, create)
