/*
 * Casts the owner lambda's result to ViewModelStoreOwner and returns its store; a result that is
 * not an owner throws ClassCastException.
 */
package role.selection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: () -> Any
) : () -> ViewModelStore {
    override fun invoke() = (owner() as ViewModelStoreOwner).viewModelStore

}
