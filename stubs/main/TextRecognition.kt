package stubs.textrecognition

import textrecognition.RecognizedText

/**
 * Stand-in for the phone's text recognition of a photo (an on-device recognizer, run natively by the phone, and the
 * camera that takes the photo: neither is had here). It finds no text until a test hands it a photo's texts with
 * [report]; what it was handed for a photo is what the serial number scanner shows (`AppComponent.textRecognizer`).
 */
class TextRecognition {
    private val photos = mutableMapOf<String, List<String>>()

    /** The photo at [imageUri] shows [texts], box by box. */
    fun report(imageUri: String, vararg texts: String) {
        photos[imageUri] = texts.toList()
    }

    fun recognize(imageUri: String) = RecognizedText(photos[imageUri].orEmpty().map { RecognizedText.TextBoxInfo(it) })
}
