/*
 * Builds a composable column that shows a help entry's title and annotated body, each in its own
 * test-tagged Text, with 16 dp padding and 16 dp between them.
 */
package alertdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import components.annotatedText
import d0.B4_2

internal fun FullScreenHelpContent(
	helpContent: HelpContent,
): @Composable () -> Unit = {
	Column(
		modifier = Modifier.padding(16.dp),
		verticalArrangement = Arrangement.spacedBy(16.dp),
	) {
		// A blank title adds no Text at all, so no empty row takes part in the spacing.
		helpContent.title.takeIf { it.isNotBlank() }?.let { title ->
			Text(
				text = title,
				modifier = Modifier.testTag("full_screen_help_title"),
				style = B4_2.b.current.f,
			)
		}
		// The body follows the same rule; if both are blank, the column is empty.
		helpContent.body.takeIf { it.isNotBlank() }?.let { body ->
			Text(
				text = annotatedText(body),
				modifier = Modifier.testTag("full_screen_help_body"),
			)
		}
	}
}
