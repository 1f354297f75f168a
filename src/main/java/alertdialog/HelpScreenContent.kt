package alertdialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import com.ralvalia.mymilwaukee.R

/** The pages of a full-screen help: each page's content, or null where it failed to load. */
data class HelpScreenState(val screens: List<HelpContent?>)

/**
 * A page of the full-screen help within [constraints], above [padding]: its content, scrolling where it is taller,
 * or a retry button ([onRetry]) where it failed to load.
 */
@Composable
internal fun HelpScreenContent(screen: HelpContent?, padding: PaddingValues, constraints: Constraints, onRetry: () -> Unit) {
    val maxHeight = with(LocalDensity.current) { constraints.maxHeight.toDp() }
    Box(Modifier.padding(padding).heightIn(max = maxHeight).verticalScroll(rememberScrollState())) {
        if (screen != null) {
            FullScreenHelpContent(screen)()
        } else {
            Button(onClick = onRetry) { Text(stringResource(R.string.retry)) }
        }
    }
}
