@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package Q0

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/**
 * Compose UI's layout node (ComposeUiNode, internal to Compose UI) and its companion's constructor and setters, under
 * the names that the compiled layouts use; typed on Any, as the node's type can't be named here.
 */
class f_2 {
    object a_2 {
        val b_5: () -> Any = ComposeUiNode.Constructor
        val e_4 = ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit
        val f_4 = ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit
        @OptIn(ExperimentalComposeUiApi::class)
        val h = ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit
    }
}
