/*
 * Semantics block that sets a node's content description from the stored string, in the same way
 * as ContentDescriptionLambda.
 */
package app.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class StringSemanticsLambda(
    private val description: String?
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // A null string leaves it unset.
        description?.let { receiver.contentDescription = it }
    }
}
