package app.nortalia

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/** Renders the icon with the given tint. */
@Composable
internal fun TintedIconContent(tint: Color) =
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = stringResource(id = R.string.asset_description_search),
        tint = tint
    )
