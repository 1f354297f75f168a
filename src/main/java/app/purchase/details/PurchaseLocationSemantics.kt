/*
 * Semantics block that sets the test tag purchase_location_title; PurchaseInfoComposables passes
 * it to the location header's Modifier.semantics.
 */
package app.purchase.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object PurchaseLocationSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "purchase_location_title"
    }
}
