package assisted

import androidx.lifecycle.ViewModel

/** A factory of view models of type [VM] that take arguments at creation. */
interface AssistedViewModelFactory<VM : ViewModel>
