package app.search

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.Job

/** [text] followed by [linkText] drawn as a link; a tap anywhere on it runs [onClick]. */
@Composable
fun LinkText(text: String, modifier: Modifier = Modifier, linkText: String, onClick: () -> Unit) {
    val linkStyle = SpanStyle(color = MaterialTheme.colors.primary, textDecoration = TextDecoration.Underline)
    Text(
        buildAnnotatedString {
            append(text)
            if (linkText.isNotEmpty()) {
                append(' ')
                withStyle(linkStyle) { append(linkText) }
            }
        },
        modifier.clickable(onClick = onClick),
    )
}

/** The close control beside a row (a notification card's dismiss, when its own button is hidden). */
@Composable
fun SearchField(modifier: Modifier = Modifier, onClick: () -> Job) {
    IconButton(onClick = { onClick() }, modifier = modifier) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.dismiss))
    }
}
