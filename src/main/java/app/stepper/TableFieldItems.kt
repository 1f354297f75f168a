package app.stepper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.table.TableScope
import rows.ActionRow
import rows.DetailRow
import rows.TextFieldRow

/** A table row with [label] over a text field (tagged [testTag]) that shows [value] and hands each edit to [onValueChange] ([TextFieldRow]). */
@Composable
fun TableScope.TextFieldItem(label: String, value: String, testTag: String, onValueChange: (String) -> Unit) =
    TextFieldRow(label, value, idValue = testTag, onValueChange = onValueChange)

/** A table row with [title] and a button showing [content] that runs [onClick] ([ActionRow]). */
@Composable
fun TableScope.ButtonItem(
    title: String,
    onClick: () -> Unit,
    titleTestTag: String,
    buttonTestTag: String,
    content: @Composable () -> Unit,
) = ActionRow(title, onClick, titleTestTag, buttonTestTag, content)

/** A table row with [title] over [value] that runs [onClick] when tapped ([DetailRow]). */
@Composable
fun TableScope.ValueItem(title: String, value: String?, onClick: () -> Unit, titleTestTag: String, valueTestTag: String) =
    DetailRow(title, value, onClick, titleTestTag = titleTestTag, valueTestTag = valueTestTag)

/** The part of this state that [selector] picks, as a state that changes only when that part does. */
@Composable
fun <T, R> State<T>.select(selector: (T) -> R): State<R> = remember(this) { derivedStateOf { selector(value) } }
