/*
 * Declares a composable with an empty body; calling it emits no UI.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.compose.runtime.Composable

@Composable
fun UploadsEmptyContent() {
}
