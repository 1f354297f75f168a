/*
 * Holds a lifecycle owner, a BatteryBinding and a LightBankViewModel, so that collaborators can
 * reach views and view model through one reference. Every LifecycleOwner call is delegated to the
 * wrapped owner, so the holder can be passed wherever an owner is expected.
 */
package app.bindings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import databinding.BatteryBinding
import kotlin.jvm.internal.FunctionAdapter
import viewmodel.LightBankViewModel

class LifecycleBindings(
    private val lifecycleOwner: LifecycleOwner,
    val binding: BatteryBinding,
    val viewModel: LightBankViewModel
): LifecycleOwner by lifecycleOwner {

    /**
     * Wraps a Kotlin function as an Observer, forwards each change to it, and exposes it as the
     * delegate that equality relies on.
     */
    class FunctionObserver<T>(
        private val onChanged: (T) -> Unit,
    ) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate() = onChanged

        override fun onChanged(value: T) {
            onChanged.invoke(value)
        }

        /**
         * Matches any Observer that is also a FunctionAdapter with an equal delegate; every other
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
         * The hash comes from the wrapped function, in line with equals.
         */
        override fun hashCode() = onChanged.hashCode()
    }
}
