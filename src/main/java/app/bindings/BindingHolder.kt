/*
 * Bundles a lifecycle owner, a screen binding and an editor view model so listeners and binders
 * reach all three through one object. It also forwards every LifecycleOwner call to the given
 * owner, and its nested adapter turns a lambda into an observer.
 */
package app.bindings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.screen.ScreenBindings
import permutation.EditorViewModel
import kotlin.jvm.internal.FunctionAdapter

class BindingHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: ScreenBindings,
    val viewModel: EditorViewModel
) : LifecycleOwner by lifecycleOwner {

    // Observer backed by a lambda; equality follows the wrapped function.
    class ObserverAdapter(private val block: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = block
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                // Two adapters are equal when they wrap the same function object, so a fresh
                // adapter around the same lambda matches one already registered.
                return block == other.functionDelegate
            }
            return false
        }

        /**
         * Hashes the wrapped function so adapters that are equal also hash alike.
         */
        override fun hashCode(): Int = block.hashCode()

        override fun onChanged(value: Any?) {
            block(value)
        }
    }
}
