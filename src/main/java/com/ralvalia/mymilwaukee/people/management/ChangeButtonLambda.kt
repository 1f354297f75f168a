package com.ralvalia.mymilwaukee.people.management

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.ralvalia.mymilwaukee.R
import theme.LocalAppColors

// Label of the change button, tinted with the theme's accent color
internal val ChangeButtonLambda: @Composable () -> Unit = {
    val text = stringResource(R.string.change)
    Text(text, Modifier.testTag("change_button"), LocalAppColors.current.accent)
}
