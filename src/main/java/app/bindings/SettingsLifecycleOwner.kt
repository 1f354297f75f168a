/*
 * Bundles a binding and a ListViewState view model with a lifecycle borrowed from another owner.
 * StateObserver adapts a SettingsStateRenderer into an Observer of the view model's content.
 */
package app.bindings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import permutation.ListViewState
import screens.ScreenBindings

class SettingsLifecycleOwner(
    val lifecycleOwner: LifecycleOwner,
    val binding: ScreenBindings,
    val viewModel: ListViewState,
) : LifecycleOwner {
    /**
     * The lifecycle is delegated, so anything observing through this owner starts and stops with
     * the wrapped owner.
     */
    override val lifecycle: Lifecycle get() = lifecycleOwner.lifecycle

    class StateObserver(
        renderer: SettingsStateRenderer,
    ) : Observer<ListViewState.Content>,
        FunctionAdapter {
        val function: Function1<ListViewState.Content, Unit> = renderer

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality and hashCode go by the wrapped renderer, so two StateObserver wrappers around
         * the same renderer are equal and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return if (other !is Observer<*> || other !is FunctionAdapter) {
                false
            } else {
                function == other.getFunctionDelegate()
            }
        }

        override fun hashCode(): Int = function.hashCode()

        override fun onChanged(value: ListViewState.Content) {
            function.invoke(value)
        }
    }
}
