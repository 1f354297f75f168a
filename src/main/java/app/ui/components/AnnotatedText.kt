/*
 * Builds AnnotatedStrings from plain strings in two independent ways that share no state. fromHtml
 * walks the matches of HtmlTagPatterns.htmlTagRegex and copies the text between them. It maps b, i
 * and u tags to FontWeights.F1, italic and underline spans, br to a newline, and any other matched
 * tag back to its literal text. annotateWithFont is composable: it turns each line into a
 * paragraph with converter.lineHeight and strips its leading converter.parIndent characters. For a
 * line with a bullet match, it sets a paragraph indent sized from the bullet's measured width.
 */
package app.ui.components

import a0.f0_2
import android.util.LruCache
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import c1.z_2 as FontWeights
import logging.Logger2

/**
 * Each of b, i and u keeps its own depth counter, so nested repeats of one tag push its style
 * once, at depth 1, and pop it once, when depth returns to 0. A surplus end tag drives the counter
 * below 0, after which the next start tag only brings it back to 0 and pushes nothing.
 */
fun String.fromHtml(): AnnotatedString {
  return buildAnnotatedString {
    var startIndex = 0
    var boldNesting = 0
    var italicNesting = 0
    var underlineNesting = 0
    // Builder index returned by pushStyle for the open span, or -1 when none is open; reset to -1
    // after every pop attempt.
    var boldIndex = -1
    var italicIndex = -1
    var underlineIndex = -1

    val boldSpan = SpanStyle(fontWeight = FontWeights.F1)
    val italicSpan = SpanStyle(fontStyle = FontStyle.Italic)
    val underlineSpan = SpanStyle(textDecoration = TextDecoration.Underline)

    for (matchResult in HtmlTagPatterns.htmlTagRegex.findAll(this@fromHtml)) {
      val (tagMatch, tagValue) = matchResult.destructured
      // True when the first group is blank; in each tag branch below, true pushes the style and
      // false pops it.
      val isClosingTag = tagMatch.isBlank()
      val range = matchResult.range

      // Copies the plain text since the previous tag; for the first tag this is the prefix from
      // index 0.
      append(substring(startIndex = startIndex, endIndex = range.first))
      when (tagValue) {
        "b" -> if (isClosingTag) {
          boldNesting++
          if (boldNesting == 1) boldIndex = pushStyle(boldSpan)
        } else {
          boldNesting--
          if (boldNesting == 0 && boldIndex != -1) {
            // pop(index) also removes every style pushed after it, so <b><i></b></i> pops italic
            // together with bold. The later pop of the italic index then throws
            // IllegalStateException, which is logged at level 5 and swallowed, and the text
            // between the two end tags stays unstyled.
            try {
              pop(boldIndex)
            } catch (e: IllegalStateException) {
              if (Logger2.isLoggable(5, null)) {
                Logger2.log(5, "Closing Delimiter Failed due to interleaved html tags", e)
              }
            }
            boldIndex = -1
          }
        }
        "i" -> if (isClosingTag) {
          italicNesting++
          if (italicNesting == 1) italicIndex = pushStyle(italicSpan)
        } else {
          italicNesting--
          if (italicNesting == 0 && italicIndex != -1) {
            try {
              pop(italicIndex)
            } catch (e: IllegalStateException) {
              if (Logger2.isLoggable(5, null)) {
                Logger2.log(5, "Closing Delimiter Failed due to interleaved html tags", e)
              }
            }
            italicIndex = -1
          }
        }
        "u" -> if (isClosingTag) {
          underlineNesting++
          if (underlineNesting == 1) underlineIndex = pushStyle(underlineSpan)
        } else {
          underlineNesting--
          if (underlineNesting == 0 && underlineIndex != -1) {
            try {
              pop(underlineIndex)
            } catch (e: IllegalStateException) {
              if (Logger2.isLoggable(5, null)) {
                Logger2.log(5, "Closing Delimiter Failed due to interleaved html tags", e)
              }
            }
            underlineIndex = -1
          }
        }
        "br" -> append('\n')
        else -> append(matchResult.value)
      }
      // Resumes copying just past the tag, since range.last is inclusive.
      startIndex = range.last + 1
    }
    // Appends the text after the last tag, or the whole string when nothing matched.
    append(substring(startIndex))
  }
}

/**
 * Each line becomes its own ParagraphStyle range and no newline is appended, so those separate
 * paragraph ranges are what break the lines.
 */
@Composable
fun String.annotateWithFont(): AnnotatedString {
  val converter = LargeTextAnnotatedStringConverter.DEFAULT
  val density = LocalDensity.current
  val fontFamilyResolver = LocalFontFamilyResolver.current
  val layoutDirection = LocalLayoutDirection.current
  val lineHeight = converter.lineHeight
  val baseStyle = ParagraphStyle(lineHeight = lineHeight)

  // Holds up to 16 measurements keyed by bullet text; it is created anew on every call, so it only
  // spares re-measuring the same bullet within one string.
  val bulletMeasurementCache = LruCache<String, TextLayoutResult>(16)
  return buildAnnotatedString {
    val chars = charArrayOf(converter.parIndent)
    this@annotateWithFont.lineSequence().forEach { line ->
      val pureString = line.trimStart(*chars)
      // Counts the stripped parIndent characters, e.g. two leading ones give diff = 2. These
      // characters are dropped from the text, and only bullet lines turn them back into an indent.
      val diff = line.length - pureString.length

      var spanStyle: ParagraphStyle? = null
      // find searches the whole trimmed line, so the bullet match need not start the line.
      val mr = converter.bulletPattern.find(pureString)
      val bullet = mr?.value

      //region bulletMeasurement
      if (bullet != null) {
        // On a cache miss the bullet is laid out alone with TextStyle.Default and unbounded
        // Constraints, and the result is stored for later lines.
        val size = (bulletMeasurementCache[bullet] ?: run {
          val measure = f0_2(
            text = AnnotatedString(bullet),
            style = TextStyle.Default,
            density = density,
            fontFamilyResolver = fontFamilyResolver
          ).a(Constraints(), null, layoutDirection)
          bulletMeasurementCache.put(bullet, measure)
          measure
        }).size
        // Converts the measured pixel width to sp so it can scale the TextUnit indents.
        val bulletSize = with(density) { size.width.toSp() }
        // The first line is indented diff bullet widths and wrapped lines one more; a 10sp bullet
        // with diff = 2 gives 20sp and 30sp. Lines without a bullet keep spanStyle null, and
        // merging null leaves baseStyle as is.
        spanStyle = ParagraphStyle(
          textIndent = TextIndent(
            firstLine = bulletSize * diff,
            restLine = bulletSize * (diff + 1)
          )
        )
      }
      //endregion

      val initialStyle = baseStyle.merge(spanStyle)
      withStyle(
        style = initialStyle
      ) {
        append(pureString)
      }
    }
  }
}
