/*
 * Lays out the purchase information screen as a scrolling column of two tables: one with the
 * purchase date, value and location rows, and one with the attachment rows. Every user action is
 * forwarded unchanged to the matching callback parameter. The screen holds no state of its own; it
 * reads all displayed values from the PurchaseInformationState passed in and falls back to
 * placeholder strings where a field is null.
 */
package app.purchase.details

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import designsystem.LocalAppTheme
import designsystem.Table
import designsystem.TableScope
import java.util.Locale
import tablerows.TableClickableRow
import tablerows.TableTextFieldRow

@Composable
fun PurchaseInfoContent(
    modifier: Modifier,
    scrollState: ScrollState,
    paddingValues: PaddingValues,
    purchaseInfo: PurchaseInformationState,
    onDateClick: () -> Unit,
    onPurchaseValueChange: (String) -> Unit,
    onPurchaseLocationChange: (String) -> Unit,
    onAddAttachment: () -> Unit,
    onAttachmentClick: () -> Unit,
    onRemoveAttachment: () -> Unit,
    onAttachmentEdit: () -> Unit,
) {
    // The caller's modifier is applied before the theme background and the scrolling; scrollState
    // holds the scroll offset, so the caller owns and can keep the position.
    Box(
        modifier = modifier.then(
            Modifier
                .background(LocalAppTheme.current.backgroundColor, RectangleShape)
                .verticalScroll(scrollState, enabled = true),
        ),
    ) {
        // Padding is applied twice, first the outer paddingValues and then the theme spacing
        // inside it, and the same spacing also separates the two tables vertically.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(LocalAppTheme.current.spacing),
            verticalArrangement = Arrangement.spacedBy(LocalAppTheme.current.spacing),
        ) {
            // new purchase table
            val newPurchaseTableHeaderText =
                stringResource(R.string.new_purchase_table_header).uppercase(
                    Locale.ROOT,)

            // The header is uppercased with Locale.ROOT so the result does not vary with the
            // device locale; a Turkish locale, for instance, would otherwise turn i into a dotted
            // capital.
            Table(
                tableTag = newPurchaseTableHeaderText,
                testTag = "new_purchase_info_table_header",
            ) {
                PurchaseInfoTable(purchaseInfo,
                    onDateClick = onDateClick,
                    onPurchaseValueChange = onPurchaseValueChange,
                    onPurchaseLocationChange = onPurchaseLocationChange)
            }

            // attachment table
            val attachmentTableHeaderText =
                stringResource(
                    R.string.attachment_of_purchase_table_header).uppercase(
                    Locale.ROOT)

            Table(
                tableTag = attachmentTableHeaderText,
                testTag = "new_attachment_of_purchase_table_header",
            ) {
                // The callbacks are passed by position, so their order here must match the
                // parameter order of PurchaseAttachmentRows.
                PurchaseAttachmentRows(purchaseInfo,
                    onAddAttachment,
                    onAttachmentClick,
                    onRemoveAttachment,
                    onAttachmentEdit)
            }
        }
    }
}

/**
 * Declared on TableScope, so it can only be called inside a Table content lambda; it emits three
 * rows in this order: date, value, location.
 */
@Composable
private fun TableScope.PurchaseInfoTable(
    purchaseInfo: PurchaseInformationState,
    onDateClick: () -> Unit,
    onPurchaseValueChange: (String) -> Unit,
    onPurchaseLocationChange: (String) -> Unit,
) {
    val purchaseDateText = stringResource(R.string.purchase_date_header)

    // A null purchaseDate shows the date placeholder; the row does not edit the date itself but
    // only calls onDateClick.
    TableClickableRow(
        text = purchaseDateText,
        secondaryText = purchaseInfo.purchaseDate
            ?: stringResource(R.string.purchase_date_placeholder),
        onClick = { onDateClick() },
        testTag = "new_purchase_date_field",
    )

    val purchaseValueText = stringResource(R.string.purchase_value_field_title_label)

    // The secondary text is the current value or, if that is null, the shared field placeholder;
    // each edit passes the new string on with no trimming or checking.
    TableTextFieldRow(
        text = purchaseValueText,
        secondaryText = purchaseInfo.purchaseValue
            ?: stringResource(R.string.purchase_field_placeholder),
        testTag = "new_purchase_value_field",
        onValueChange = { newPurchaseValue -> onPurchaseValueChange(newPurchaseValue) },
    )

    val purchaseLocationText = stringResource(R.string.purchase_location_field_label)

    // Uses the same placeholder resource as the value row above.
    TableTextFieldRow(
        text = purchaseLocationText,
        secondaryText = purchaseInfo.purchaseLocation
            ?: stringResource(R.string.purchase_field_placeholder),
        testTag = "new_purchase_location_field",
        onValueChange = { newLocationValue -> onPurchaseLocationChange(newLocationValue) },
    )
}
