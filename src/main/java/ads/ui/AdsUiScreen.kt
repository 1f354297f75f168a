/*
 * Dialog-style screen whose UI injects AdsUiViewModel and shows the ads pager inside
 * ScreenWithContent. Closing the pager logs a dismissal event, then dismisses the screen. The
 * nested factory builds screens from purchase-path flags.
 */
package ads.ui

import alertdialog.ScreenWithContent
import androidx.compose.runtime.Composable
import dialogs.MaterialViewModel
import firebase.FirebaseEvent
import injection.injectedViewModel
import tracking.PathToPurchaseFlags

class AdsUiScreen : MaterialViewModel() {

    interface ScreenFactory {
        fun create(args: PathToPurchaseFlags): AdsUiScreen
    }

    private val content: @Composable () -> Unit = {

        val viewModel: AdsUiViewModel = injectedViewModel()

        ScreenWithContent(this, viewModel) {
            AdsPager(viewModel = viewModel) {
                viewModel.effectSink.log(FirebaseEvent.AdsUi.Dismissed)
                dismiss()
            }
        }
    }

    /**
     * Returns the same stored lambda on every read.
     */
    override val ui: @Composable () -> Unit
        get() = content
}
