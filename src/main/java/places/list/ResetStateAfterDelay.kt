/*
 * Waits five seconds, then sets the view model's loading state to INACTIVE. Cancellation during
 * the wait skips the reset.
 */
package places.list

import kotlinx.coroutines.delay

class ResetStateAfterDelay(private val fragment: PlaceListFragment) {

  suspend fun run() {
    delay(5000)
    fragment.viewModel.uiStates.loadingState = PlaceListViewModel.LoadingState.INACTIVE
  }
}
