@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package O0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf

/** Compose UI's modifierMaterializerOf (LayoutKt) under the name that the compiled layouts call: a compiled lambda of the node's updater. */
object u_2 {
    fun b(modifier: Modifier): ComposableLambda = materializerOf(modifier) as ComposableLambda
}
