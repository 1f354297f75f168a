package serialnumber.scanner

import app.results.Results
import mvi.MviViewModel
import onekey.base.ui.navigation.results.ResultKey
import scopes.ViewModelCoroutineScope
import textrecognition.RecognizedText

/**
 * The serial number scanner: the text boxes that the text recognition finds in the photo at [imageUri] (none
 * without a photo), for the screen to pick from; the pick goes to [results] under [resultKey].
 */
class ScannerViewModel(
    coroutineScope: ViewModelCoroutineScope,
    val results: Results,
    val resultKey: ResultKey<String>,
    private val imageUri: String?,
    val navigation: ScannerNavigation,
    private val recognize: suspend (String) -> RecognizedText,
) : MviViewModel<ScannerState>(coroutineScope, ScannerState()) {

    override fun onStart() {
        super.onStart()
        val uri = imageUri ?: return
        setState { copy(textBoxes = recognize(uri).textBoxes) }
    }
}

/** What the scanner shows: the photo's text boxes, and those tapped. */
data class ScannerState(
    val textBoxes: List<RecognizedText.TextBoxInfo> = emptyList(),
    val tappedTextBoxes: List<String> = emptyList(),
)
