package r9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The item barcode scan's content. The camera isn't had here, so while the scan waits for a barcode it shows nothing;
 * the timeout layout's button ([ScanResetAction]) opens the manual entry, whose field types the barcode
 * ([BarcodeChangedAction]) and whose button assigns it to the item.
 */
@Composable
fun ScanContent(mvi: ItemScanBarcodeViewModel) {
    val state = mvi.state.collectAsState().value
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (state.showManualEntry) {
            OutlinedTextField(state.barcode.orEmpty(), BarcodeChangedAction(mvi), Modifier.fillMaxWidth())
            Button({ mvi.coroutineScope.launch { mvi.attemptToAssignBarcodeToItem() } }) { Text(stringResource(R.string.submit)) }
        } else if (state.showScanTimeoutLayout) {
            state.title?.let { Text(it) }
            state.message?.let { Text(it) }
            Button(ScanResetAction(mvi)) { Text(state.buttonName.orEmpty()) }
        }
    }
}
