/*
 * Builds the top-level item detail screen. DetailScreen catches system back presses and forwards
 * them to onNavigateBack, then delegates to DetailBody. DetailBody wraps DetailContent in a
 * full-size Surface and Column painted with the screen background. It also provides the TableStyle
 * that DetailContent reads through LocalTableStyle, so the content has to stay inside that
 * provider.
 */
package app.devicedetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.table.LocalTableStyle
import app.table.TableStyle
import app.theme.ContentBackgroundColor
import app.theme.ScreenBackgroundColor

/**
 * Top-level screen: routes back presses to the view model and renders [DetailBody].
 */
@Composable
fun DetailScreen(
    state: ItemDetailRewriteState,
    viewModel: ItemDetailRewriteViewModel,
    paddingValues: PaddingValues,
) {
    BackHandler { viewModel.onNavigateBack() }
    DetailBody(state = state, viewModel = viewModel, paddingValues = paddingValues)
}

@Composable
fun DetailBody(
    state: ItemDetailRewriteState,
    viewModel: ItemDetailRewriteViewModel,
    paddingValues: PaddingValues,
) {
    Surface {
        // The same fill-size modifier is used for the column and is also handed on to
        // DetailContent.
        val modifier = Modifier.fillMaxSize()
        Column(modifier = modifier.background(ScreenBackgroundColor)) {
            // The scroll position is remembered across recompositions; it is created here and
            // passed down, so DetailContent does not own it.
            val scrollState = rememberScrollState()
            CompositionLocalProvider(LocalTableStyle provides TableStyle(16, 0, ContentBackgroundColor, true)) {
                DetailContent(
                    state = state,
                    viewModel = viewModel,
                    paddingValues = paddingValues,
                    modifier = modifier,
                    scrollState = scrollState
                )
            }
        }
    }
}
