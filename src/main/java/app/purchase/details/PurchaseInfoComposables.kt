/*
 * Defines the two Compose section headers for purchase location and purchase value, each a Text
 * with a string resource label and a semantics block that sets its test tag.
 */
package app.purchase.details

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

object PurchaseInfoComposables {
    val locationTitleComposable: @Composable () -> Unit = { PurchaseLocationHeader() }
    val valueTitleComposable: @Composable () -> Unit = { PurchaseValueHeader() }

    @Composable
    fun PurchaseLocationHeader() {
        // With mergeDescendants false this node is not a merge boundary, and the properties object
        // only sets the test tag.
        Text(
            text = stringResource(R.string.purchase_location_field_title_label),
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = PurchaseLocationSemantics),
            style = MaterialTheme.typography.i,
        )
    }

    @Composable
    fun PurchaseValueHeader() {
        Text(
            text = stringResource(R.string.purchase_value_field_title_label),
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = PurchaseValueSemantics),
            style = MaterialTheme.typography.i,
        )
    }
}
