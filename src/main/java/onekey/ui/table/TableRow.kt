package onekey.ui.table

import androidx.compose.runtime.Composable
import app.stepper.EditableField
import app.table.TableScope

/** A row of a table: its [title], then its [value]; a tap on it runs [onClick]. The tables' [EditableField]. */
@Composable
fun TableRow(title: String, value: String, onClick: () -> Unit, titleTag: String, valueTag: String) =
    TableScope.EditableField(title, value, onClick, ariaValueLabel = titleTag, ariaLabelLabel = valueTag)
