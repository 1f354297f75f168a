/*
 * Builds the scrollable "add tools" steps screen: ToolsBody supplies a TableStyle through
 * LocalTableStyle, then lays out a header (image plus title) and four numbered StepItem tables.
 * The Box and Column inside read the spacing and background color back from
 * LocalTableStyle.current, so they must stay inside the CompositionLocalProvider to see this
 * style. The header title falls back to a nameless string when the given name is blank. Test tags
 * are set on the image, the header text, each step's table and each step's text.
 */
package app.addtools

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import table.LocalTableStyle
import table.Table
import table.TableRow
import table.TableStyle
import theme.AppColors

@Composable
fun ColumnScope.ToolHeader(text: String) {

    // The header takes 80% of the parent's width, and the image has an aspect ratio of 1 and fills
    // that width, so it renders as a square of that size.
    Column(
        modifier = Modifier.fillMaxWidth(0.8f),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .testTag("tool_image"),
            painter = painterResource(id = R.drawable.tools),
            contentDescription = null
        )
        Text(
            text = text,
            modifier = Modifier.testTag("header_text")
        )
    }
}

@Composable
fun ToolsBody(padding: PaddingValues, name: String) {
    val modifier = Modifier.fillMaxSize()
    val scrollState = rememberScrollState()
    CompositionLocalProvider(LocalTableStyle provides TableStyle(16.dp, 0.dp, AppColors.background, true)) {
        // The background comes before verticalScroll in the modifier chain, so it covers the
        // visible viewport rather than scrolling with the content; the second argument enables
        // scrolling.
        Box(
            modifier = modifier.then(
                Modifier
                    .background(LocalTableStyle.current.backgroundColor, RectangleShape)
                    .verticalScroll(scrollState, true)
            )
        ) {
            // The outer padding from the caller is applied first, then the style's spacing is
            // added on top, so the two insets stack.
            Column(
                modifier = Modifier
                    .padding(padding)
                    .padding(LocalTableStyle.current.spacing),
                verticalArrangement = Arrangement.spacedBy(LocalTableStyle.current.spacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // isBlank treats empty or whitespace-only names as absent; for example, a name of
                // "  " gives null here, and the header without a name is used.
                val title = if (name.isBlank()) null else stringResource(R.string.add_tools_steps_header_with_name, name)
                ToolHeader(title ?: stringResource(R.string.add_tools_steps_header_without_name))
                StepItem(1, stringResource(R.string.add_tools_step_1), "add_tools_step_1", "header_step_1")
                StepItem(2, stringResource(R.string.add_tools_step_2), "add_tools_step_2", "header_step_2")
                StepItem(3, stringResource(R.string.add_tools_step_3), "add_tools_step_3", "header_step_3")
                StepItem(4, stringResource(R.string.add_tools_step_4), "add_tools_step_4", "header_step_4")
            }
        }
    }
}

@Composable
fun StepItem(step: Int, content: String, testTag: String? = null, title: String? = null) {
    // The step number is formatted into the localized title and the whole title is uppercased, so
    // step 3 produces the step-3 title in capitals.
    val header = stringResource(R.string.add_tools_step_title, step.toString()).uppercase()
    // The title parameter becomes the table's test tag, while testTag goes to the inner text; a
    // null testTag is replaced by an empty tag.
    Table(header, testTag = title) {
        TableRow {
            Text(
                modifier = Modifier.testTag(testTag ?: ""),
                text = content,
            )
        }
    }
}
