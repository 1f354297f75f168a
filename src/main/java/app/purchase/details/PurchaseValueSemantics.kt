/*
 * Semantics block that sets the test tag purchase_value_title; PurchaseInfoComposables passes it
 * to the value header's Modifier.semantics.
 */
package app.purchase.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object PurchaseValueSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "purchase_value_title"
    }
}
