package a9

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

/** A compiled view-model lookup's fallback: its two groups start, then the nearest view-model owner is read. */
object c_2 {
    fun b(composer: Composer, outerKey: Int, innerKey: Int, reader: Composer): ViewModelStoreOwner? {
        composer.startReplaceableGroup(outerKey)
        composer.startReplaceableGroup(innerKey)
        return b2.a_2.a(reader)
    }
}
