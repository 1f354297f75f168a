/*
 * Renders the tappable edit icon for the item detail screen; a tap calls onStartEditing on the
 * fragment's view model.
 */
package com.fendetia.feature.item.detail.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.devicedetail.onStartEditing

@Composable
internal fun EditIconContent(fragment: ItemDetailRewriteFragment) {
    // The content description comes from a string resource so accessibility services can announce
    // the icon, and the test tag lets UI tests find it.
    Icon(
        painter = painterResource(id = R.drawable.ic_square_edit_icon),
        contentDescription = stringResource(id = R.string.edit),
        modifier = Modifier
            .padding(18.dp)
            .clickable { fragment.viewModel.onStartEditing() }
            .testTag("square_edit_icon"),
    )
}
