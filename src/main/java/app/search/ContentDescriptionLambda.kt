/*
 * Semantics block that sets a node's content description from the stored string.
 */
package app.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionLambda(
    private val contentDescription: String?
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // A null string leaves the description unset.
        contentDescription?.let { receiver.contentDescription = it }
    }
}
