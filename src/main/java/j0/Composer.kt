@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package j0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

/** Compose's node applier, under the name that the compiled composables call. */
typealias d_2 = androidx.compose.runtime.Applier<*>

/** SkippableUpdater(composer), boxed: the node's updater that a layout's modifier materializer takes. */
fun Q0_2(composer: Composer): Any = SkippableUpdater<ComposeUiNode>(composer)

/** Updater.set: [block] applies [value] to the current node when it is new or has changed. */
object p1_2 {
    fun <T, V> a(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
