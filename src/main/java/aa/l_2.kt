package aa

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A compiled layout's step after its node is set: the modifier is materialized on the node, then the content's group starts under [key]. */
object l_2 {
    fun b(changed: Int, materializer: ComposableLambda, updater: Any, composer: Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
