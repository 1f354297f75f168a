/*
 * Lays out the item detail body as one vertically scrolling column. Each section reads its data
 * from its own slice of ItemDetailRewriteState, and user input goes back to
 * ItemDetailRewriteViewModel through small action objects such as OnRetryAction and
 * OnRefreshAction. Sections appear top to bottom in a fixed order, and most are gated by flags on
 * their own slice. Background and spacing come from LocalTableStyle, so the caller must provide
 * it, as DetailBody does.
 */
package app.devicedetail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.banner.Banner
import app.cellular.CellularNotice
import app.cellular.CellularSection
import app.details.DetailsSection
import app.files.FilesSection
import app.infosection.InfoSection
import app.itemdetails.isRestricted
import app.overview.OverviewSection
import app.rows.RowsPlaceholder
import app.status.StatusSection
import app.sync.SyncSection
import app.table.LocalTableStyle
import app.table.Table

/**
 * Scrollable body of the item detail screen. Each section is rendered in order
 * and only when its state asks for it.
 */
@Composable
internal fun DetailContent(
    state: ItemDetailRewriteState,
    viewModel: ItemDetailRewriteViewModel,
    paddingValues: PaddingValues,
    modifier: Modifier,
    scrollState: ScrollState
) {
    // The caller's modifier comes first, followed by the table background and the scroll, so the
    // caller's sizing wraps the whole scrolling area.
    Box(
        modifier = modifier.then(
            Modifier
                .background(LocalTableStyle.current.backgroundColor)
                .verticalScroll(scrollState, true)
        )
    ) {
        // Padding is applied twice: the scaffold insets first, then the table spacing inside them.
        // The same spacing also separates the sections vertically.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(LocalTableStyle.current.spacing),
            verticalArrangement = Arrangement.spacedBy(LocalTableStyle.current.spacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val primaryInfo = state.primaryInfo
            if (primaryInfo.visible) {
                InfoSection(primaryInfo, viewModel.isPrimaryInfoEnabled())
            }

            val secondaryInfo = state.secondaryInfo
            if (secondaryInfo.visible) {
                // Enabled only for loaded details that are not restricted and carry device info.
                val itemDetails = viewModel.itemDetails
                // When details are not loaded yet (null), the section is still shown, only
                // disabled.
                val enabled = if (itemDetails != null) {
                    !itemDetails.isRestricted(viewModel.resourceProvider) && itemDetails.deviceInfo != null
                } else {
                    false
                }
                InfoSection(secondaryInfo, enabled)
            }

            val rows = state.rows
            // The rows table and the placeholder are checked independently, so both appear
            // together if the state sets both.
            if (rows.items.isNotEmpty()) {
                Table { DetailTableContent(state) }
            }
            if (rows.showPlaceholder) {
                RowsPlaceholder()
            }

            val status = state.status
            if (status.showError || status.showNotice) {
                StatusSection(state = status, onRetry = OnRetryAction(viewModel))
            }

            val cellular = state.cellular
            // The as? cast turns any notice other than CellularNotice.Visible into null, and the
            // notice table is then skipped.
            val notice = cellular.notice as? CellularNotice.Visible
            if (notice != null) {
                Table { DeviceInfoSection(notice) }
            }
            val cellularVisible = cellular.visible
            if (cellularVisible) {
                CellularSection(cellular)
            }

            // These six sections are composed unconditionally here.
            DetailsSection(state.details)
            itemdetail.widgets.WidgetsSection(state.widgets)
            ItemEntries(viewModel)
            OverviewSection(state.overview, viewModel)
            val files = state.files
            FilesSection(files, viewModel, files.entries)
            SyncSection(
                state.sync,
                OnRefreshAction(viewModel),
                OnConfirmAction(viewModel),
                OnCancelAction(viewModel)
            )

            val banner = state.banner
            if (banner.visible) {
                Banner(banner)
            }

            // The firmware button reuses the cellular visibility flag, so it needs both a visible
            // cellular section and a non-null dorsaRo.
            if (cellularVisible) {
                val dorsaRo = cellular.dorsaRo
                if (dorsaRo != null) {
                    Table(Modifier.fillMaxWidth()) { FirmwareSection(viewModel, dorsaRo) }
                }
            }

            // The delete row comes last, in its own Table.
            if (state.showDelete) {
                Table { DeleteItemHost(viewModel) }
            }
        }
    }
}
