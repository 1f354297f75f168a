/*
 * Lets the user give a tracking tag's code in two ways: the camera preview reports each scanned
 * code to onUpdateFlow, while the text field keeps its own typed text and passes every edit to
 * onUpdateLastToolId. The two paths stay separate, so a scanned code never fills the field. The
 * caller's state only controls whether Next is enabled and the label of the add-without-tag
 * button. CameraScan attaches a barcode delegate to the fragment that hosts this compose view, and
 * detaches it when the preview leaves composition.
 */
package addflow.trackingtag

import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import barcode.BarcodeScreen
import com.ralvalia.onekey.core.CoreApplication
import kotlinx.coroutines.flow.emptyFlow

/**
 * The tracking tag's QR scan: the camera's picture, whose codes go to [onUpdateFlow]; the field where the tag's code is
 * typed ([onUpdateLastToolId] with each change) and its Next ([onNext], while [ItemDetailRewriteState.submitEnabled]);
 * where to find the code ([openDialog]); and the add without a tag ([onSubmit]).
 */
@Composable
fun TrackingTagQrScanContent(
    state: ItemDetailRewriteState,
    onUpdateFlow: (String) -> Unit,
    openDialog: () -> Unit,
    onSubmit: () -> Unit,
    onNext: () -> Unit,
    onUpdateLastToolId: (String) -> Unit,
) {
    // The typed text lives only in this composition, not in ItemDetailRewriteState, so the caller
    // cannot set or clear it, and it is lost when the screen leaves composition.
    var code by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // weight(1f) gives the preview whatever height is left after the field and buttons below
        // it take theirs.
        CameraScan(onUpdateFlow, Modifier.fillMaxWidth().weight(1f))
        // Each keystroke stores the field's text locally, then reports the whole text upward; a
        // cleared field reports "".
        OutlinedTextField(
            value = code,
            onValueChange = { code = it; onUpdateLastToolId(it) },
            label = { Text(stringResource(R.string.tracking_tag_scan_code)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("tag_code"),
        )
        TextButton(onClick = openDialog) { Text(stringResource(R.string.tracking_tag_scan_help)) }
        // Typing a code does not by itself enable Next; only state.submitEnabled does.
        Button(onClick = onNext, enabled = state.submitEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.tracking_tag_scan_next))
        }
        TextButton(onClick = onSubmit, modifier = Modifier.fillMaxWidth()) {
            // An empty submitButtonText falls back to the string resource; for example, "" shows
            // the without-tag label.
            Text(state.submitButtonText.ifEmpty { stringResource(R.string.tracking_tag_scan_without_tag) })
        }
    }
}

/** The camera's picture; while the screen is started, each code that the camera reads goes to [onCode]. */
@Composable
internal fun CameraScan(onCode: (String) -> Unit, modifier: Modifier) {
    // The barcode callback below is created once per effect, so it reads this updated state to
    // reach the newest onCode without restarting the scanner.
    val latest by rememberUpdatedState(onCode)
    val view = LocalView.current
    val context = LocalContext.current
    // The same PreviewView is handed both to AndroidView and to the scanner screen, which is why
    // it is remembered rather than made in the factory.
    val preview = remember { PreviewView(context) }
    AndroidView(factory = { preview }, modifier = modifier)
    // Keyed on the hosting view, so the delegate is created once and rebuilt only if that view
    // changes.
    DisposableEffect(view) {
        // findFragment throws when the view is not inside a fragment, so this composable must be
        // hosted by a fragment.
        val fragment = FragmentManager.findFragment<Fragment>(view)
        val screen = object : BarcodeScreen {
            override val previewView: PreviewView? = preview

            // Only the first code of each batch is forwarded; the others are dropped.
            override fun onBarcodesFound(barcodes: List<String>) = latest(barcodes.first())
        }
        val delegate = CoreApplication.instance.appComponent.barcodeScreenDelegates.create(fragment, screen, emptyFlow())
        // The observer is removed before onStop is called directly, so the fragment's lifecycle
        // cannot call the delegate again after it has been stopped.
        onDispose {
            fragment.lifecycle.removeObserver(delegate)
            delegate.onStop(fragment)
        }
    }
}
