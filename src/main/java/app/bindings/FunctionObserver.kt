/*
 * A top-level Observer that wraps a Kotlin function and behaves like the nested copies in the
 * binding holders: each change goes to the function, and equality and hash follow it.
 */
package app.bindings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val onChanged: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate() = onChanged

    override fun onChanged(value: T) {
        onChanged.invoke(value)
    }

    /**
     * Delegates are compared, so a nested FunctionObserver that wraps the same function also
     * equals this one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            val delegate = functionDelegate
            val otherDelegate = other.functionDelegate
            return delegate == otherDelegate
        }
        return false
    }

    override fun hashCode() = onChanged.hashCode()
}
