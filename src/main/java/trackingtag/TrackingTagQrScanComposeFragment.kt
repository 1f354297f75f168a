package trackingtag

import addflow.trackingtag.CameraScan
import addflow.trackingtag.TrackingTagQrScanViewModel
import addflow.trackingtag.UpdateBarcodeEvent
import alertdialog.ScreenWithOptions
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.dialogs.BaseFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import effects.ViewEffectSource
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * The Compose QR scan of a tracker, which the claim flow's navigator opens (ShowSelectTrackerAction) with the result key
 * that [TrackingTagQrScanViewModel] answers the scanned tracker's [ClaimOwnershipParams] under: a code that the camera
 * reads or that is typed and submitted is looked up; the error tray tells what was not recognized.
 */
class TrackingTagQrScanComposeFragment : BaseFragment() {
    interface Factory {
        fun create(resultKey: ResultKeyGroup<ClaimOwnershipParams>): TrackingTagQrScanComposeFragment
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val viewModel: TrackingTagQrScanViewModel by viewModels {
        CoreApplication.instance.appComponent.trackingTagQrScan
            .create(requireArguments().getParcelable<Parcelable>("resultKey") as ResultKeyGroup<ClaimOwnershipParams>)
    }

    /** Counts the view model's states, so that the screen shows each one. */
    private val states = mutableIntStateOf(0)

    /** The code in the field, as typed or as the view model shows it. */
    private val code = mutableStateOf("")

    /** The view model's effects, but for the code that it shows, which goes to the field. */
    private val effects by lazy {
        object : ViewEffectSource {
            override val coroutineScope get() = viewModel
            override val state = MutableStateFlow<Any>(Unit)
            override val viewEffects = viewModel.viewEffects.receiveAsFlow()
                .onEach { if (it is UpdateBarcodeEvent) code.value = it.barcodeText }
                .filter { it !is UpdateBarcodeEvent }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initializeViewState()
        viewModel.viewStateLiveData.observe(this) { states.intValue++ }
    }

    override fun onResume() {
        super.onResume()
        viewModel.launch { viewModel.resume() }
    }

    override fun onPause() {
        viewModel.pause()
        super.onPause()
    }

    override val ui: @Composable () -> Unit = {
        states.intValue
        val state = viewModel.viewState
        ScreenWithOptions(effects, stringResource(R.string.tracking_tag_scan_title), onBack = { viewModel.sendViewEffect(viewModel.popProvider.pop) }) { padding ->
            Column(Modifier.padding(padding).padding(16.dp)) {
                CameraScan({
                    if (it != viewModel.lastInput) {
                        viewModel.lastInput = it
                        viewModel.lazyState.value.submit(it)
                    }
                }, Modifier.fillMaxWidth().weight(1f))
                if (state.errorTrayVisible) {
                    Column(Modifier.testTag("error_tray")) {
                        Text(state.errorTitle, style = MaterialTheme.typography.subtitle1)
                        Text(state.errorDescription)
                        Text(state.errorAdditionalDescription)
                    }
                }
                OutlinedTextField(
                    value = code.value,
                    onValueChange = { code.value = it; viewModel.updateSubmitState(it) },
                    label = { Text(stringResource(R.string.tracking_tag_scan_code)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().testTag("tag_code"),
                )
                Button(
                    onClick = { viewModel.lazyState.value.submit(code.value) },
                    enabled = state.submitEnabled,
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(state.submitColor)),
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.tracking_tag_scan_next)) }
            }
        }
    }
}

/** The fixed provider of the scan's factory that the claim flow navigator's factory takes. */
object QrScanComposeFactoryProvider : Provider<TrackingTagQrScanComposeFragment.Factory> {
    override fun get() = object : TrackingTagQrScanComposeFragment.Factory {
        override fun create(resultKey: ResultKeyGroup<ClaimOwnershipParams>) =
            TrackingTagQrScanComposeFragment().apply { arguments = bundleOf("resultKey" to resultKey) }
    }
}
