/*
 * Emits one clickable single-column table row into the given TableScope. Each branch has its own
 * title resource, click callback and fixed test tag ids.
 */
package app.service.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.stepper.makeSingleColumnRow
import app.table.TableScope

/**
 * Shows the start repair order row when the item is eligible for eService, otherwise the find service center row.
 */
@Composable
fun WarrantyServiceRows(
  tableScope: TableScope,
  eServiceEligible: Boolean,
  onStartRepairOrderClick: () -> Unit,
  onFindServiceCenterClick: () -> Unit,
) {
  // The repair order row passes an empty value. The service center row omits value, so it gets
  // whatever default makeSingleColumnRow declares.
  if (eServiceEligible)
    makeSingleColumnRow(
      tableScope = tableScope,
      title = stringResource(R.string.service_pdf_depot_label),
      value = "",
      testTagId = "start_repair_order_row",
      testTagTitleId = "start_repair_order_title",
      testTagValue = "start_repair_order_value",
      onClick = onStartRepairOrderClick
    )
  else
    makeSingleColumnRow(
      tableScope = tableScope,
      title = stringResource(R.string.service_fragment_findServiceCenter),
      testTagId = "find_service_center_row",
      testTagTitleId = "find_service_center_title",
      testTagValue = "find_service_center_value",
      onClick = onFindServiceCenterClick
    )
}
