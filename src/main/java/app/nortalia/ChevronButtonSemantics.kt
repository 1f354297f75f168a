/*
 * Semantics block that gives the chevron submit button a test tag for UI tests.
 */
package app.nortalia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

val ChevronButtonSemantics: SemanticsPropertyReceiver.() -> Unit = {
    this.testTag = "chevron_right_button"
}
