package app.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.compose.table.TableScope

/**
 * The input rows ([LabelTableContent]) over [value].
 */
@Composable
internal fun TableScope.InputRowContent(value: MutableState<String>) = LabelTableContent(value)(this)
