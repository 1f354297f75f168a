/*
 * Lays out the repair order form as a vertically scrolling column of four labeled tables for model
 * number, description, serial number and proof of purchase, each wrapping its row composable. The
 * optional disclaimer, alert banner and helper text come before and after them, and a start button
 * comes last. repairState drives all the branching: isReadOnly chooses between the disclaimer and
 * the read-only extras, isAlertHidden can suppress the banner, and proofOfPurchase.isProvided
 * enables the button. Each change callback is handed unchanged to its row, and onContinue is the
 * button's click handler.
 */
package repair.order

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.AlertBanner
import app.search.TextButton
import java.util.Locale

@Composable
fun RepairOrderFields(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    contentPadding: PaddingValues,
    repairState: RepairOrderState,
    onContinue: () -> Unit,
    onModelNumberChange: () -> Unit,
    onDescriptionChange: () -> Unit,
    onSerialNumberChange: () -> Unit,
    onProofOfPurchaseChange: () -> Unit,
) {
    // Because background comes before verticalScroll, it fills the Box's visible bounds rather
    // than only the scrolled content, and the caller-owned scrollState moves the whole form,
    // button included.
    Box(
        modifier = modifier
            .background(LocalAppTheme.current.background)
            .verticalScroll(scrollState),
    ) {
        // The caller's contentPadding and the theme spacing add up; for example, 16dp of content
        // padding plus 16dp of spacing insets the form by 32dp.
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .padding(LocalAppTheme.current.spacing),
            verticalArrangement = Arrangement.spacedBy(LocalAppTheme.current.spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The inner column uses a fixed 12dp gap between its children instead of the theme
            // spacing used by the outer column.
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The disclaimer appears only while the form is editable.
                if (!repairState.isReadOnly) {
                    Text(
                        text = stringResource(R.string.disclaimer),
                        modifier = Modifier.testTag("start_repair_order_disclaimer"),
                    )
                }

                // Uppercasing with Locale.ROOT keeps header casing the same on every device
                // locale, so a language such as Turkish does not change how the letter i is
                // converted.
                Table(
                    label = stringResource(R.string.model_number).uppercase(Locale.ROOT),
                    ariaLabel = "model_number_label",
                ) {
                    ModelNumberRow(
                        repairState = repairState,
                        onValueChange = onModelNumberChange,
                    )
                }

                Table(
                    label = stringResource(R.string.description).uppercase(Locale.ROOT),
                    ariaLabel = "description_label",
                ) {
                    DescriptionRow(
                        repairState = repairState,
                        onValueChange = onDescriptionChange,
                    )
                }

                Table(
                    label = stringResource(R.string.serial_number).uppercase(Locale.ROOT),
                    ariaLabel = "serial_number_label",
                ) {
                    SerialNumberRow(
                        repairState = repairState,
                        onValueChange = onSerialNumberChange,
                    )
                }

                Table(
                    label = stringResource(R.string.proof_of_purchase).uppercase(Locale.ROOT),
                    ariaLabel = "proof_of_purchase_label",
                ) {
                    ProofOfPurchaseRow(
                        repairState = repairState,
                        onValueChange = onProofOfPurchaseChange,
                    )
                }

                // The banner needs both conditions, so in editable mode it never shows, whatever
                // isAlertHidden holds.
                if (repairState.isReadOnly && !repairState.isAlertHidden) {
                    AlertBanner(
                        title = stringResource(R.string.table_service_cta),
                        text = stringResource(R.string.table_service_cta_text),
                        ariaTitleLabel = "alert_table_title",
                        ariaTextLabel = "alert_table_text",
                        ariaLabel = "alert_table",
                    )
                }

                // The 16dp spacer counts as a child of the spaced column, so the gap it leaves is
                // 12 + 16 + 12 = 40dp.
                Spacer(modifier = Modifier.height(16.dp))

                if (repairState.isReadOnly) {
                    Text(
                        text = stringResource(R.string.visit_service_center_helper),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .testTag("visit_service_center_helper_text"),
                    )
                }

                // The button is enabled on the same condition under which ProofOfPurchaseRow
                // clears its error flag. RoundedCornerShape(50) rounds each corner by 50 percent,
                // giving a pill shape.
                TextButton(
                    text = stringResource(R.string.start_repair_order),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .testTag("start_repair_order_button"),
                    enabled = repairState.proofOfPurchase.isProvided,
                    shape = RoundedCornerShape(50),
                    onClick = onContinue,
                )
            }
        }
    }
}
