/*
 * Builds the scanner screen's composable UI by obtaining a ScannerViewModel in a way that depends
 * on the kind of ViewModelStoreOwner in the composition. It then collects the view model's state
 * and renders QrCodeScannerScreen inside ScreenWithContent. State fields supply the displayed
 * texts. The remaining arguments route scan results, back presses, typed codes, retry and gallery
 * selection to the view model. Because collectAsState is used, the screen recomposes whenever the
 * state flow emits.
 */
package app.nortalia

import alertdialog.ScreenWithContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialogs.ScreenRoute
import factory.ExtrasViewModelFactory
import fragment.findFragment
import kotlinx.coroutines.launch
import navigation.BackStackEntry
import savedstate.StateOwner

class ScannerScreen : ScreenRoute() {
    override val ui: @Composable () -> Unit = {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val vm: ScannerViewModel = if (owner is BackStackEntry) {
            // Navigation host: the view model is scoped to this back stack entry
            viewModel<ScannerViewModel>(viewModelStoreOwner = owner)
        } else if (owner is ComponentActivity) {
            // Activity host: default arguments come from the launching intent
            val factory = ExtrasViewModelFactory.create(
                owner as StateOwner,
                owner.intent.extras,
                owner.defaultViewModelProviderFactory
            )
            viewModel<ScannerViewModel>(viewModelStoreOwner = owner, factory = factory)
        } else if (owner is StateOwner && owner is HasDefaultViewModelProviderFactory) {
            // Fragment host: default arguments come from the fragment, if there is one
            val arguments = findFragment(owner)?.arguments
            val factory = ExtrasViewModelFactory.create(
                owner,
                arguments,
                owner.defaultViewModelProviderFactory
            )
            viewModel<ScannerViewModel>(viewModelStoreOwner = owner, factory = factory)
        } else {
            // Any other owner gets the default owner and factory.
            viewModel<ScannerViewModel>()
        }
        val state = vm.state.collectAsState().value
        ScreenWithContent(this, vm) {
            // The three trailing lambdas are positional, so their order must match the callback
            // parameters; a typed code is handled inside vm.intent.
            QrCodeScannerScreen.ui(
                title = state.title,
                headerText = state.headerText,
                subtitleText = state.subtitleText,
                torchButtonText = state.torchButtonText,
                bottomText = state.bottomText,
                cameraPermissionWarning = state.cameraPermissionWarning,
                ScanResultAction(vm),
                ScannerBackAction(vm),
                { code: String -> vm.intent { vm.handleCode(code) } },
                { vm.effect(vm.dialogs.retryScanDialog()) },
                { vm.coroutineScope.launch { vm.selectPhotoFromGallery() } }
            )
        }
    }
}
