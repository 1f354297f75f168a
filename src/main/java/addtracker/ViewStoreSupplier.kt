/*
 * Supplies the given fragment's ViewModelStore on demand, so view models are kept in, and shared
 * through, that fragment's store.
 */
package addtracker

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewStoreSupplier(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
