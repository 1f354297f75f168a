package onekey.addflow.velreTra

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the [ViewModelStore] of the given [fragment]. */
class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
  /**
   * Throws IllegalStateException if called while the fragment is detached.
   */
  override operator fun invoke() = fragment.viewModelStore
}
