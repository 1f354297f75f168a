/*
 * Exposes a fragment's ViewModelStore as a function, reading it from the fragment on every
 * invocation.
 */
package onekey.inventory.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
