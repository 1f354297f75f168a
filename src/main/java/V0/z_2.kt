package V0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Compose's semantics testTag setter under the name that the compiled semantics blocks call. */
object z_2 {
    fun i(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.testTag = tag
    }
}
