/*
 * Holds the lifecycle owner, the screen bindings and the options view model, so that the
 * cut-screen updaters and the seek listeners share one reference. Every LifecycleOwner call is
 * delegated to the wrapped owner, which lets the holder stand in as an owner.
 */
package app.bindings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import permutation.OptionsViewModel
import screens.ScreenBindings

class CutScreenBindings(
    private val lifecycleOwner: LifecycleOwner,
    val binding: ScreenBindings,
    val viewModel: OptionsViewModel
): LifecycleOwner by lifecycleOwner {

    /**
     * Wraps a Kotlin function as an Observer and forwards each change to it. The function is
     * exposed as the delegate so equality can follow it.
     */
    class FunctionObserver<T>(
        private val onChanged: (T) -> Unit,
    ) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate() = onChanged

        override fun onChanged(value: T) {
            onChanged.invoke(value)
        }

        /**
         * Matches any Observer that is also a FunctionAdapter with an equal delegate; any other
         * object is unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                val delegate = functionDelegate
                val otherDelegate = other.functionDelegate
                return delegate == otherDelegate
            }
            return false
        }

        /**
         * The hash comes from the wrapped function, consistent with equals.
         */
        override fun hashCode() = onChanged.hashCode()
    }
}
