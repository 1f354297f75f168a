/*
 * Read-only screen state: which parts show, plus the empty state's image resource id and texts.
 */
package torrodex

import app.viewmodel.BaseViewModel.ViewState

interface TorroDexViewState : ViewState {
  val emptyStateActionButtonVisible: Boolean
  val emptyStateVisible: Boolean
  val learnMoreVisible: Boolean
  val kitListVisible: Boolean
  val emptyStateImage: Int
  val emptyStateTitle: String
  val emptyStateDescription: String
}
