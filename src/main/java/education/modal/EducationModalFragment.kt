/*
 * Shows the education modal as a Compose dialog fragment. Its UI gets an EducationModalViewModel,
 * collects that view model's state and renders the state's screens, with a dismiss callback tied
 * to this fragment. Fragments with params are built through the nested factory interfaces.
 */
package education.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialogs.ComposeDialogFragment
import onekey.compose.controls.EducationModalParams

class EducationModalFragment : ComposeDialogFragment() {
  /**
   * remember(this) keeps one DismissAction per fragment instance across recompositions, so the
   * content always gets the same callback object.
   */
  override val ui: @Composable () -> Unit =  {
        val educationModalViewModel: EducationModalViewModel = viewModel()
        val onDismiss = remember(this) { DismissAction(this) }
        val state by educationModalViewModel.state.collectAsState()
              ModalContentComposable(state = state.screens, onDismiss = onDismiss)
      }

  /**
   * Takes the params the modal needs and returns a fragment ready to show.
   */
  interface Factory {
    fun create(educationModalParams: EducationModalParams): EducationModalFragment
  }

  /** [Factory] under the name that the item detail's navigators take. */
  interface EducationModalFragmentFactory : Factory
}
