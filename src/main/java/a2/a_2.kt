package a2

import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle's CreationExtras and its empty instance, under the names that the compiled view-model lookups read. */
class a_2 {
    object a_3 {
        val b: CreationExtras = CreationExtras.Empty
    }
}
