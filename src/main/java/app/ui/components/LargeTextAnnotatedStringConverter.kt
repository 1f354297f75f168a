/*
 * Bundles settings for text conversion and builds a bullet-matching regex from listChars.
 * Pattern.quote makes regex metacharacters such as '-' or '*' literal inside the character class.
 * As a data class, converters with equal settings compare equal. DEFAULT holds one instance with
 * every default.
 */
package app.ui.components

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import java.util.regex.Pattern

data class LargeTextAnnotatedStringConverter(
    val listChars: String = "\u2022-+*",
    val parIndent: Char = '\t',
    val includeLeadingSpaces: Boolean = true,
    val lineHeight: TextUnit = TextUnit(1.3f, TextUnitType.Em),
) {
    // Matches leading whitespace, one list character and the whitespace after it.
    val bulletPattern =
        Regex(
            "^" +
                "\\s*" +
                "[" +
                Pattern.quote(listChars) +
                "]" +
                "\\s*",
        )

    companion object {
        val DEFAULT: LargeTextAnnotatedStringConverter =
            LargeTextAnnotatedStringConverter()
    }
}
