package slider

import androidx.lifecycle.ViewModelProvider

/** Makes the factory of a screen's view model VM. */
interface ViewModelSource<VM> {
    fun create(): ViewModelProvider.Factory
}
