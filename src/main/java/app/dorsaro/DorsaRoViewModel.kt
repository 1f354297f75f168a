/*
 * State starts with a null firmware and takes the constructor's firmware when onStart runs.
 */
package app.dorsaro

import scopes.ViewModelCoroutineScope
import mvi.MviViewModel

class DorsaRoViewModel(
    coroutineScope: ViewModelCoroutineScope,
    val navigation: FirmwareNavigator,
    private val firmware: DorsaRo?,
) : MviViewModel<DorsaRoViewModel.DorsaRoState>(coroutineScope, DorsaRoState()) {

    override fun onStart() {
        super.onStart()

        setState {
            // The qualified this picks the constructor property, because inside copy the receiver
            // is the state.
            copy(dorsaRo = this@DorsaRoViewModel.firmware)
        }
    }

    data class DorsaRoState(
        val dorsaRo: DorsaRo? = null,
    )
}
