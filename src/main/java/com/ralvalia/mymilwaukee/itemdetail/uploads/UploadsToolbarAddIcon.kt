/*
 * Draws the Material filled Add icon for the uploads toolbar, with a localized upload_image
 * description, a fixed palette tint and a test tag.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.ralvalia.mymilwaukee.R
import app.ui.components.ColorPalette
import strings.localizedString

@Composable
fun UploadsToolbarAddIcon() {
    Icon(
        Icons.Filled.Add,
        contentDescription = localizedString(R.string.upload_image),
        modifier = Modifier.testTag("toolbar_add"),
        tint = ColorPalette.paletteColor5,
    )
}
