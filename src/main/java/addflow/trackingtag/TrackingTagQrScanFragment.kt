/*
 * Shows the tracking-tag scan screen as a dialog, feeding view-model state into
 * TrackingTagQrScanContent and routing its callbacks back to the view model. A newly scanned code
 * is stored, submitted trimmed to scanFlow and posted to submitEnabledEvent, whose observer plays
 * a beep from a lazily created MediaPlayer. The help action opens a two-page education modal, and
 * submitting returns a result and closes the screen.
 */
package addflow.trackingtag

import alertdialog.ScreenWithOptions
import android.media.MediaPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dialogs.BaseDialogFragment
import factories.argumentsViewModelFactory
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.compose.controls.EducationModalData
import onekey.compose.controls.EducationModalParams

class TrackingTagQrScanFragment : BaseDialogFragment() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must stay on one thread; the
     * fragment's arguments carry the result key into the factory.
     */
    private val viewModel: EquipmentTrackerQrScanViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val factory = argumentsViewModelFactory(
            this, "<get-defaultViewModelProviderFactory>(...)", this, arguments
        )
        ViewModelProvider(viewModelStore, factory, CreationExtras.Empty)
            .get(EquipmentTrackerQrScanViewModel::class.java)
    }

    /**
     * Kept as a Lazy object so onDestroy can check isInitialized and release the player without
     * creating one that was never used.
     */
    private val mediaPlayerLazy = lazy {
        MediaPlayer.create(context, R.raw.scan_beep)
    }
    private val mediaPlayer by mediaPlayerLazy

    override fun onDestroy() {
        if (mediaPlayerLazy.isInitialized()) mediaPlayer?.release()
        super.onDestroy()
    }

    override val ui = @Composable {
        viewModel.apply {
            // With the fragment as lifecycle owner, LiveData drops this observer once the fragment
            // is destroyed.
            submitEnabledEvent.observe(
                this@TrackingTagQrScanFragment,
                Observer<Boolean> {
                    mediaPlayer.start()
                }
            )
        }
        ScreenWithOptions(
            viewModel = viewModel,
            title = stringResource(id = R.string.tracking_tag_scan_title),
            onBack = { viewModel.effect(viewModel.navigation.pop) },
        ) {
            // Manual entry through onUpdateLastToolId stores the text, updates submit enabling and
            // dispatches a BarcodeTextUpdate without submitting; onNext submits the trimmed
            // lastToolId, and onSubmit sets a null result under resultKey before popping.
            TrackingTagQrScanContent(
                state = viewModel.state.collectAsState().value,
                onUpdateFlow = { if(it != viewModel.lastAssetCode) { viewModel.lastAssetCode = it
                    viewModel.lastToolId = it
                    viewModel.scanFlow.value.submit(it.trim())
                    viewModel.submitEnabledEvent.postValue(true)
                }},
                openDialog = {
                    val dialogElementList = listOf(
                        EducationModalData(
                            titleText = viewModel.resourceProvider.getString(R.string.tracking_tag_help_qr_title),
                            subTitleText = viewModel.resourceProvider.getString(R.string.tracking_tag_help_qr_message),
                            imageTest = R.drawable.tracking_tag_help_qr
                        ),
                        EducationModalData(
                            titleText = viewModel.resourceProvider.getString(R.string.tracking_tag_help_code_title),
                            subTitleText = viewModel.resourceProvider.getString(R.string.tracking_tag_help_code_message),
                            imageTest = R.drawable.tracking_tag_help_code
                        )
                    )
                    viewModel.effect(viewModel.navigation.educationModal(
                        EducationModalParams(elements = dialogElementList)
                    ))
                },
                onSubmit = {
                    viewModel.claimLauncher.setResult(viewModel.resultKey, null)
                    viewModel.effect(viewModel.navigation.pop)
                },
                onNext = {
                    viewModel.scanFlow.value.submit(viewModel.lastToolId.trim())
                },
                onUpdateLastToolId = {
                    viewModel.lastToolId = it
                    viewModel.updateSubmitEnabled(it)
                    viewModel.dispatch(BarcodeTextUpdate(it, null))
                })
        }
    }

    /**
     * Builds the fragment for one result key; the implementation puts that key into the fragment's
     * arguments.
     */
    interface TrackingTagQrScanFragmentFactory {
        fun create(resultKey: ResultKeyGroup<*>): TrackingTagQrScanFragment
    }
}
