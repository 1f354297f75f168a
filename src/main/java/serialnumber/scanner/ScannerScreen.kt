/*
 * Chooses the scanner UI by whether an image uri is given. Without one, a text input screen turns
 * the entered value into the result; with one, a text selection screen turns the chosen tag into
 * the result. In both cases the result is set before the pop effect, so it is stored before the
 * screen leaves. ScannerPreview wraps the hint block in a full-width container.
 */
package serialnumber.scanner

import B0.C0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import d0.l0_2
import scanner.input.ScannerInputScreen
import scanner.input.ScannerTextInput
import scanner.input.ScannerTextInputDefaults

@Composable
fun ScannerScreen(viewModel: ScannerViewModel, imageUri: String? = null) {
    // Without an image the number is entered in the input screen
    if (imageUri == null) {
        ScannerInputScreen(
            title = stringResource(2131888796),
            input = ScannerTextInput(
                onValueChange = {
                    viewModel.results.setResult(viewModel.resultKey, it)
                    viewModel.effect(viewModel.navigation.pop)
                },
                defaults = ScannerTextInputDefaults
            ),
            onBack = {
                viewModel.effect(
                    viewModel.navigation.pop
                )
            },
            onDone = {
                viewModel.effect(
                    viewModel.navigation.navigator()
                )
            },
            preview = ScannerComposables.previewLambda,
        )
    } else {
        // Selecting a tag follows the same order as text input: store the result under the
        // fragment's key, then pop.
        TextSelectionScreen(
            label = stringResource(R.string.serial_number_scanner_select),
            viewModel = viewModel,
            onTagSelected = {
                viewModel.results.setResult(viewModel.resultKey, it)
                viewModel.effect(viewModel.navigation.pop)
            },
        )
    }
}

@Composable
fun ScannerPreview() {
    l0_2.a(Modifier.fillMaxWidth(1.0f), C0_2.a, 0L, 2, ScannerComposables.hintLambda)
}
