/*
 * Turns a recognized text box into its text, or an empty string when it has none.
 */
package serialnumber.scanner

import textrecognition.RecognizedText.TextBoxInfo

object ResultTextExtractor : (TextBoxInfo) -> String {
    override fun invoke(box: TextBoxInfo): String {
        return box.text ?: ""
    }
}
