/*
 * Renders one Page.Info from top to bottom: the image, the title, the message, the link buttons
 * and an optional no-thanks link. Every clickable element reports through onUrlClick with a Url,
 * so the caller alone decides how to open the address and whether to log its event.
 */
package ads.ui.framework

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.AlphaTextButton
import app.search.TextButton

/** One ads page: its image, title and message, then its link buttons, the primary one filled. */
@Composable
fun InfoPage(page: Page.Info, onUrlClick: (Url) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(page.imageResId), contentDescription = page.contentDescription)
        Text(page.title, modifier = Modifier.padding(top = 16.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(page.message, modifier = Modifier.padding(vertical = 8.dp), textAlign = TextAlign.Center)
        // Buttons keep the order of page.urls; isPrimaryAction picks the filled TextButton, and
        // any other button gets AlphaTextButton.
        page.urls.forEach { button ->
            val modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
            if (button.isPrimaryAction) TextButton(button.text, modifier, onClick = { onUrlClick(button.href) })
            else AlphaTextButton(button.text, modifier, onClick = { onUrlClick(button.href) })
        }
        // The no-thanks link appears only when noThanksUrl is non-null; its string is wrapped in a
        // Url whose firebaseEvent returns null.
        page.noThanksUrl?.let { href ->
            androidx.compose.material.TextButton(onClick = { onUrlClick(object : Url { override fun href() = href; override fun firebaseEvent() = null }) }) { Text(page.noThanksButton) }
        }
    }
}
