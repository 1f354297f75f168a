package textrecognition

/** The text that the text recognition found in a photo, box by box. */
class RecognizedText(val textBoxes: List<TextBoxInfo>) {
    /** One box of text in the photo. */
    class TextBoxInfo(val text: String?)
}
