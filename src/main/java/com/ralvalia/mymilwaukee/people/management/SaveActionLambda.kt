package com.ralvalia.mymilwaukee.people.management

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.ColorPalette
import com.ralvalia.mymilwaukee.R
import icons.saveIcon

// Save icon for the edit person actions
internal val SaveActionLambda: @Composable () -> Unit = {
    Icon(saveIcon(), stringResource(R.string.action_save), tint = ColorPalette.paletteColor5)
}
