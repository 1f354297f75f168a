/*
 * Builds an action that sets the shared selection state back to zero.
 */
package app.compose.screen

import androidx.compose.runtime.MutableState

internal fun ResetValueAction(selectedIndex: MutableState<Int>): () -> Unit = { selectedIndex.value = 0 }
