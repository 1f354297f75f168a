package velreTra

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Header of the general info section: its title and an empty subtitle.
internal val EmptyHeaderLambda: @Composable (Boolean) -> Pair<String, String> = { _ ->
    stringResource(R.string.assignment_info) to ""
}
