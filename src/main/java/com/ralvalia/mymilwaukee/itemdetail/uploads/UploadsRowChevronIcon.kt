/*
 * Draws the next-navigation chevron drawable as an Icon, callable only where a RowScope receiver
 * is available.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ralvalia.mymilwaukee.R

@Composable
fun RowScope.UploadsRowChevronIcon() {
    // With a null contentDescription, accessibility services treat the icon as decorative.
    Icon(painter = painterResource(R.drawable.ic_navigate_next), contentDescription = null)
}
