/*
 * Shows the single item form as one scrolling, padded column of outlined text fields drawn from
 * the view model's state flow. Each edit goes to a view model setter, and the changed state then
 * redraws the field. The quantity field keeps its own text so that it can be empty while typing.
 * The name shows an error outline and a "required" line while the header marks it missing, and the
 * assignment's error text, if any, closes the form.
 */
package onekey.addflow.add.item.single

import addsingleitem.AddSingleItemViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/** The single item form's fields: the name (required), quantity, description, model and serial numbers. */
@Composable
internal fun AddSingleItemContent(viewModel: AddSingleItemViewModel) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Field(R.string.item_name, state.header.name, "name", viewModel::setName, state.header.nameMissing)
        if (state.header.nameMissing) {
            Text(stringResource(R.string.required), color = MaterialTheme.colors.error, modifier = Modifier.testTag("name_required"))
        }
        // Keyed on the view model's count, so a new count from the state resets the local text.
        // Until then, typing changes only this text.
        var quantityText by remember(state.quantity.count) { mutableStateOf(state.quantity.count.toString()) }
        // Empty text clears the field without calling the view model. Text that is not an integer
        // is ignored and the field keeps its old text, as with "1a" or a number past the Int
        // range. An integer is shown as at least 1, so "0" shows "1", and setQuantity gets the
        // number as parsed.
        OutlinedTextField(
            value = quantityText,
            onValueChange = { text ->
                if (text.isEmpty()) quantityText = ""
                else text.toIntOrNull()?.let { quantityText = it.coerceAtLeast(1).toString(); viewModel.setQuantity(it) }
            },
            label = { Text(stringResource(R.string.item_quantity)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth().testTag("quantity"),
        )
        Field(R.string.description, state.generalInfo.description, "description", viewModel::setDescription)
        Field(R.string.model_number, state.generalInfo.modelNumber, "model_number", viewModel::setModelNumber)
        Field(R.string.serial_number, state.generalInfo.serialNumber, "serial_number", viewModel::setSerialNumber)
        // Shown only when the assignment info has error text.
        state.assignmentInfo.errorText?.let { Text(it, color = MaterialTheme.colors.error) }
    }
}

/**
 * One single-line field, with its test tag; only callers that pass isError (the name) get the
 * error outline.
 */
@Composable
private fun Field(label: Int, value: String, tag: String, onChange: (String) -> Unit, isError: Boolean = false) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(stringResource(label)) },
        isError = isError,
        singleLine = true,
        modifier = Modifier.fillMaxWidth().testTag(tag),
    )
}
