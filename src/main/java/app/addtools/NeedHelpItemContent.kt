/*
 * Builds composable item content that shows a title as text tagged for UI tests.
 */
package app.addtools

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import components.ItemScope

/**
 * testTag must not be null; the !! throws a NullPointerException when the returned lambda is
 * composed, not when this function is called.
 */
fun needHelpItemContent(title: String, testTag: String?): @Composable ItemScope.() -> Unit = {
    val modifier = Modifier.testTag(testTag!!)
    Text(modifier = modifier, text = title)
}
