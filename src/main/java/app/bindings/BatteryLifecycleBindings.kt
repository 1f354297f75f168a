/*
 * Bundles a lifecycle owner, the battery info binding and its view model, so that
 * BatteryInfoUpdater and SeekBarProgressHandler2 reach views and view model through one holder.
 * The holder is itself a LifecycleOwner and delegates every LifecycleOwner call to the wrapped
 * owner.
 */
package app.bindings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import databinding.BatteryInfoBinding
import kotlin.jvm.internal.FunctionAdapter
import viewmodel.BatteryViewModel

class BatteryLifecycleBindings(
    private val lifecycleOwner: LifecycleOwner,
    val binding: BatteryInfoBinding,
    val viewModel: BatteryViewModel
): LifecycleOwner by lifecycleOwner {

    /**
     * Adapts a Kotlin function to an Observer and exposes that function as its delegate, so two
     * observers wrapping the same function compare equal.
     */
    class FunctionObserver<T>(
        private val onChanged: (T) -> Unit,
    ) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate() = onChanged

        override fun onChanged(value: T) {
            onChanged.invoke(value)
        }

        /**
         * Equality follows the wrapped function: any Observer that is also a FunctionAdapter with
         * an equal delegate matches, and anything else is unequal.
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
         * The hash is taken from the wrapped function, matching how equals compares instances.
         */
        override fun hashCode() = onChanged.hashCode()
    }
}
