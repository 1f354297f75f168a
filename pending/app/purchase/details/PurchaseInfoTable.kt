/*
 * Fills a table with two rows, order information and then itemization, choosing for each row
 * between a value row and a placeholder row from the captured state. A non-null URL becomes the
 * row's value and its click runs the URL callback; a null URL shows a placeholder whose click runs
 * the matching retry callback instead.
 */
package app.purchase.details

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.stepper.PlaceholderRow
import app.stepper.ValueRow
import kotlin.jvm.functions.Function3
import app.table.TableScope

internal class PurchaseInfoTable(
    val state: PurchaseInformationState,
    val onOrderInfoUrlClick: () -> Unit,
    val onOrderInfoRetry: () -> Unit,
    val onItemizationUrlClick: () -> Unit,
    val onItemizationRetry: () -> Unit
)  : Function3<TableScope, Composer, Int, Unit>{
    override fun invoke(table: TableScope, composer: Composer, changed: Int) {
        // Only null selects the placeholder, so an empty or blank URL still renders as a value
        // row.
        if (state.orderInfoUrl != null) {
            ValueRow.render(
                table = table,
                title = stringResource(id = 2131888631),
                defaultValue = state.orderInfoUrl,
                onClick = onOrderInfoUrlClick
            )
        } else {
            PlaceholderRow.render(
                table = table,
                title = stringResource(id = 2131888631),
                defaultValue = stringResource(id = 2131889722),
                onClick = onOrderInfoRetry,
                testTag = "new_receipt_title",
            )
        }

        if (state.itemizationUrl != null) {
            ValueRow.render(
                table = table,
                title = stringResource(id = 2131888600),
                defaultValue = state.itemizationUrl,
                onClick = onItemizationUrlClick
            )
        } else {
            // Unlike the order row, this placeholder also carries a description line with its own
            // test tag.
            PlaceholderRow.render(
                table = table,
                title = stringResource(id = 2131888600),
                defaultValue = stringResource(id = 2131889722),
                description = stringResource(id = 2131889050),
                onClick = onItemizationRetry,
                descriptionTestTag = "new_itemization_sub_title",
                testTag = "new_itemization_field",
            )
        }
    }
}
