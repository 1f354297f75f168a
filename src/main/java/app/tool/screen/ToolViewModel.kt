package app.tool.screen

import app.nav.core.NavigationEffects
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import mvi.MviViewModel

/**
 * The tool's details screen ([ToolRoute]): the tool's picture, model number, description and serial number, with the
 * tool number and barcode that the screen enters. What is entered stays in [state]; the back button asks before it
 * leaves entries behind, and Save leaves the screen with them kept there.
 */
class ToolViewModel(
    coroutineScope: CoroutineScope,
    val navigationEffects: NavigationEffects,
    val resourceProvider: ResourceProvider,
    initialState: State,
) : MviViewModel<ToolViewModel.State>(coroutineScope, initialState) {

    /** The tool as the screen's top row shows it. */
    data class Tool(val imageUrl: String?, val modelNumber: String, val description: String)

    /** The tool, its serial number (the screen's title), and the tool number and barcode entered (none: null). */
    data class State(val tool: Tool, val serialNumber: String, val toolNumber: String = "", val barcode: String? = null)

    fun onToolNumberChanged(toolNumber: String) = setState { copy(toolNumber = toolNumber) }

    /** The barcode row's tap: the screen is handed no barcode scanner, so the barcode stays as [state] holds it. */
    fun onBarcodeClicked() = Unit

    /** Save: the screen closes without the discard question, the tool number and barcode kept in [state]. */
    fun onSaveClicked() = effect(navigationEffects.pop)
}
