/*
 * Renders the warranty and e-service status screen with Jetpack Compose. ServiceContent collects
 * the view model's state and passes it, together with the view model's callbacks, to
 * WarrantyStatusBody. WarrantyStatusBody turns the exterior warranty status into a title, a tint
 * and an optional icon, then lays out a scrollable column with a status row, an info card and two
 * buttons, all under one table style. ServiceStatusItem and ServiceItem turn an EServiceState into
 * a stepper row inside a caller's TableScope. The three preview functions draw SearchTable alerts
 * with fixed strings and test tags.
 */
package app.service.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.eservice.EServiceState
import app.search.SearchTable
import app.stepper.StepperItem
import app.table.Item
import app.table.LocalTableStyle
import app.table.Table
import app.table.TableScope
import app.table.TableStyle
import app.table.TitledTable
import app.ui.components.AppTheme
import app.ui.components.ColorPalette
import app.ui.components.Typography
import app.ui.icons.DefaultStatusIcon
import app.ui.icons.VerifiedStatusIcon
import app.ui.modifier.paddingStart
import app.ui.modifier.paddingTop
import app.warranty.WarrantyStatus

/**
 * Entry point of the screen; the view model defaults to a Hilt-provided instance scoped to the
 * nearest ViewModelStoreOwner, so callers normally pass only the padding.
 */
@Composable
fun ServiceContent(
    viewModel: ServiceViewModel = hiltViewModel<ServiceViewModel>(),
    paddingValues: PaddingValues,
) {
    AppTheme {
        // collectAsState makes each new state emission recompose this block, and with it the body
        // and the onActionClick lambda, which captures the state value read in that composition.
        val state by viewModel.state.collectAsState()

        WarrantyStatusBody(
            status = state,
            paddingValues = paddingValues,
            onStartRepairOrderClick = viewModel.onStartRepairOrderClick,
            onFindServiceCenterClick = viewModel.onFindServiceCenterClick,
            onRetryClick = viewModel.onRetryClick,
            onActionClick = { viewModel.onActionClick(state) },
            onDetailClick = { viewModel.onDetailClick() },
        )
    }
}

@Composable
private fun WarrantyStatusBody(
    status: WarrantyServicesViewState,
    paddingValues: PaddingValues = PaddingValues(),
    onStartRepairOrderClick: () -> Unit,
    onFindServiceCenterClick: () -> Unit,
    onRetryClick: () -> Unit,
    onActionClick: () -> Unit,
    onDetailClick: () -> Unit,
) {
    // The three remembered values below are reassigned from status on every composition before
    // anything reads them, so the screen always follows the current status and the initial values
    // never show.
    val notRegistered = stringResource(R.string.not_registered)
    var title: String by remember { mutableStateOf(notRegistered) }
    var color: Color by remember { mutableStateOf(ColorPalette.paletteColor23) }
    var icon: ImageVector? by remember { mutableStateOf(DefaultStatusIcon) }
    // The when is an expression with no else, so it must cover every WarrantyStatus; adding a
    // status means adding a branch here and in the colour block.
    title = when (status.exteriorWarrantyStatus) {
        WarrantyStatus.NotRegistered -> stringResource(R.string.not_registered)
        WarrantyStatus.Active -> stringResource(R.string.wt_warranty_active)
        WarrantyStatus.Pending -> stringResource(R.string.wt_warranty_pending)
        WarrantyStatus.Expired -> stringResource(R.string.wt_warranty_not_active)
    }
    // Colour depends on both statuses: for example, Active with a Pending e-service falls to
    // paletteColor8, while Active with an Available e-service gets paletteColor23.
    color = when (status.exteriorWarrantyStatus) {
        WarrantyStatus.NotRegistered -> ColorPalette.paletteColor8
        // An active warranty is only highlighted while the e-service is active or available
        WarrantyStatus.Active -> if (status.eServiceState is EServiceState.Active ||
            status.eServiceState is EServiceState.Available
        ) {
            ColorPalette.paletteColor23
        } else {
            ColorPalette.paletteColor8
        }
        WarrantyStatus.Pending -> ColorPalette.paletteColor5
        WarrantyStatus.Expired -> ColorPalette.paletteColor8
    }
    icon = when (status.exteriorWarrantyStatus) {
        // An active warranty shows the verified icon only when the exterior warranty has a
        // non-empty serial number; an empty serial falls back to the default icon.
        WarrantyStatus.Active -> if (status.exteriorWarranty.serialNumber.isNotEmpty()) {
            VerifiedStatusIcon
        } else {
            DefaultStatusIcon
        }
        // A null icon makes WarrantyStatusRow skip the Icon, so an expired warranty shows its text
        // alone.
        WarrantyStatus.Expired -> null
        else -> DefaultStatusIcon
    }
    // Background is applied before scrolling and padding, so it fills the whole screen while the
    // padded content scrolls inside it.
    val modifier = Modifier.fillMaxSize().background(ColorPalette.backgroundColor)
    val scrollState = rememberScrollState()
    // Every Table and TitledTable composed inside reads this style through LocalTableStyle, so the
    // info card and the button table share it.
    CompositionLocalProvider(
        LocalTableStyle provides TableStyle(16.dp, 0.dp, ColorPalette.borderColor, true)
    ) {
        Column(
            modifier = modifier
                .verticalScroll(scrollState)
                .padding(paddingValues)
        ) {
            // rememberVectorPainter is only called for a non-null icon; otherwise the row receives
            // null.
            WarrantyStatusRow(
                icon = icon?.let { rememberVectorPainter(it) },
                color = color,
                text = title,
            )

            // The card and the primary button both read eServiceEligible, so an ineligible product
            // gets the extra message and a disabled start button at once.
            ServiceInfoCard(
                isEligible = status.eServiceEligible
            )

            ActionButton(
                enabled = status.eServiceEligible,
                onClick = onStartRepairOrderClick,
                onSecondaryClick = onFindServiceCenterClick,
            )
        }
    }
}

@Composable
fun ServiceInfoCard(isEligible: Boolean) {
    // uppercase() with no locale argument uses the invariant locale, so the title's case does not
    // change with the device language.
    TitledTable(
        title = stringResource(R.string.e_services).uppercase(),
        modifier = Modifier.testTag("service_table"),
        titleTag = "service_info_title",
    ) {
        Text(
            text = stringResource(R.string.warranty_not_registered_msg),
            style = Typography.bodyMedium,
            color = ColorPalette.paletteColor22,
            modifier = Modifier.testTag("serviceable_product_text"),
        )

        // The second line appears only for ineligible products; eligible ones see just the first
        // message.
        if (!isEligible) {
            Text(
                text = "Your warranty is expired",
                style = Typography.bodyMedium,
                color = ColorPalette.paletteColor21,
                modifier = Modifier.testTag("product_not_eligible_for_service_text"),
            )
        }
    }
}

@Composable
private fun ActionButton(
    enabled: Boolean,
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Both buttons sit in one table, so they follow the LocalTableStyle provided by
    // WarrantyStatusBody.
    Table {
        Button(
            enabled = enabled,
            onClick = onClick,
        ) {
            Text(
                text = ""
            )
        }
        // No enabled argument is passed, so the secondary button stays enabled whatever the
        // eligibility.
        Button(
            onClick = onSecondaryClick,
        ) {
            Text(
                text = ""
            )
        }
    }
}

/**
 * Draws a centred heading and then a row whose icon and text share one tint, so the colour chosen
 * in WarrantyStatusBody applies to both.
 */
@Composable
private fun WarrantyStatusRow(
    icon: Painter?,
    color: Color,
    text: String,
) {
    Text(
        text = stringResource(R.string.warranty_status),
        modifier = Modifier.testTag("milwaukee_warranty_status_title"),
        textAlign = TextAlign.Center,
        style = Typography.Title.primary,
    )
    Row(
        modifier = Modifier.paddingTop(4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Icon is composed only for a non-null painter; the text keeps its 4 dp start padding
        // either way.
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.testTag("milwaukee_warranty_status_icon"),
                tint = color,
            )
        }
        Text(
            text = text,
            modifier = Modifier.paddingStart(4.dp).testTag("milwaukee_warranty_status_text"),
            color = color,
            style = Typography.Body.primary,
        )
    }
}

/**
 * Maps three e-service states to a ServiceItem in the given table scope, each with its own
 * drawable and colour; any other state, such as Available, adds no row.
 */
@Composable
private fun ServiceStatusItem(scope: TableScope, eServiceState: EServiceState) {
    when (eServiceState) {
        is EServiceState.Active -> {
            ServiceItem(
                scope = scope,
                title = stringResource(R.string.wt_service_active),
                body = eServiceState.body,
                icon = R.drawable.ic_alert_warning_error,
                color = ColorPalette.paletteColor23
            )
        }

        is EServiceState.Pending -> {
            // Pending is the only state that adds a subtitle; it shares the title string of the
            // other two branches.
            ServiceItem(
                scope = scope,
                title = stringResource(R.string.wt_service_active),
                subtitle = stringResource(R.string.wt_service_pending_msg),
                body = eServiceState.body,
                icon = R.drawable.ic_timer,
                color = ColorPalette.paletteColor5
            )
        }

        is EServiceState.Expired -> {
            ServiceItem(
                scope = scope,
                title = stringResource(R.string.wt_service_active),
                body = eServiceState.body,
                icon = R.drawable.ic_infocircle,
                color = ColorPalette.paletteColor8
            )
        }
        else -> {

        }
    }
}

/**
 * Adds one row to the caller's table through scope.Item, so it must be called from inside a
 * table's content with that table's scope.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun ServiceItem(
    scope: TableScope,
    title: String,
    subtitle: String? = null,
    body: String,
    icon: Int,
    color: Color,
) {
    scope.Item {
        StepperItem(
            title = {
                Text(
                    text = title,
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                    )
                }
            },
            body = {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = color,
                )
                Text(
                    text = body,
                )
            },
        )
    }
}

/**
 * Shows the no-results alert, with all three test tags set so UI tests can find the title, text
 * and table.
 */
@Composable
fun AlertTablePreview() {
    SearchTable(
        title = stringResource(R.string.we_dont_have_results),
        text = stringResource(R.string.make_sure_data_is_correct_or_contact_customer_support_for_additional_help),
        color = ColorPalette.paletteColor8,
        titleTag = "alert_table_title",
        textTag = "alert_table_text",
        tableTag = "alert_table",
    )
}

/**
 * Warning variant that reuses the not-registered strings with paletteColor5.
 */
@Composable
fun AlertTableWarningPreview() {
    SearchTable(
        title = stringResource(R.string.warranty_not_registered),
        text = stringResource(R.string.warranty_not_registered_msg),
        color = ColorPalette.paletteColor5,
        titleTag = "alert_table_title",
        textTag = "alert_table_text",
        tableTag = "alert_table",
    )
}

/**
 * No tableTag is passed here, so SearchTable's default for that parameter applies, unlike the
 * other two alerts.
 */
@Composable
fun AlertTableInfoPreview() {
    SearchTable(
        title = stringResource(R.string.we_are_checking_your_warranty),
        text = stringResource(R.string.loading_warranty_details_body),
        color = ColorPalette.paletteColor8,
        titleTag = "alert_table_title",
        textTag = "alert_table_text",
    )
}
