package editor

import alertdialog.ScreenWithOptions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.extension.DateUtils

/**
 * The multi-item add's screen in its plainest form (in place of the table of sections of velreTra's
 * VelreTraScreen and its rows): each group's product and, for each of its items, the serial number; Save stands
 * in the top bar, and the way back is the view model's (shown only when it allows leaving). A group's manufacturer
 * opens the manufacturer picker; its category, place and person open theirs, its purchase information its screen,
 * its service date the date picker.
 */
@Composable
fun AddEditItemsScreen(viewModel: AddEditItemsViewModel) {
    val state by viewModel.state.collectAsState()
    ScreenWithOptions(
        viewModel = viewModel,
        title = state.screenName.ifEmpty { stringResource(R.string.add_edit_items_title) },
        onBack = { if (state.allowExit) viewModel.effect(viewModel.navigation.pop) },
        actions = {
            TextButton(onClick = viewModel::onSaveClicked, modifier = Modifier.testTag("save_button")) { Text(stringResource(R.string.save)) }
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            state.itemGroups.forEach { group ->
                Text(listOf(group.manufacturer.label, group.modelNumber, group.description).filter(String::isNotEmpty).joinToString(" "))
                TextButton(onClick = { viewModel.onManufacturerClicked(group.key) }, modifier = Modifier.testTag("manufacturer_row")) {
                    Text(stringResource(R.string.add_edit_items_manufacturer, group.manufacturer.label))
                }
                TextButton(onClick = { viewModel.onCategoryClicked(group.key) }, modifier = Modifier.testTag("category_row")) {
                    Text(stringResource(R.string.add_edit_items_category, group.category.label))
                }
                TextButton(onClick = { viewModel.onPlaceClicked(group.key) }, modifier = Modifier.testTag("place_row")) {
                    Text(stringResource(R.string.add_edit_items_place, group.place.label))
                }
                TextButton(onClick = { viewModel.onPersonClicked(group.key) }, modifier = Modifier.testTag("person_row")) {
                    Text(stringResource(R.string.add_edit_items_person, group.assignedTo.label))
                }
                TextButton(onClick = { viewModel.onPurchaseInfoClicked(group.key) }, modifier = Modifier.testTag("purchase_info_row")) {
                    Text(stringResource(R.string.add_edit_items_purchase_info, group.purchaseInfo?.purchaseValue?.let { w4_2.t(it, 2, 1, false) }.orEmpty()))
                }
                TextButton(onClick = { viewModel.onServiceDateClicked(group.key) }, modifier = Modifier.testTag("service_date_row")) {
                    Text(stringResource(R.string.add_edit_items_service_date, group.dueDate?.let(DateUtils::getFormattedDateLocalString).orEmpty()))
                }
                group.assignments.forEach { item ->
                    OutlinedTextField(
                        value = item.serialNumber.orEmpty(),
                        onValueChange = { viewModel.editSerialNumber(item.key, it) },
                        label = { Text(stringResource(R.string.add_edit_items_serial_number)) },
                        modifier = Modifier.testTag("serial_number"),
                    )
                }
            }
        }
    }
}
