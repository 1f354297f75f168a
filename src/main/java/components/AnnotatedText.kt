package components

import androidx.compose.ui.text.AnnotatedString

/** [text] as an annotated string, which `Text` shows (the help's body). */
fun annotatedText(text: String): AnnotatedString = AnnotatedString(text)
