/*
 * Builds the four education pages from the view model's resources and returns the state with that
 * list replaced; the view model's init applies it through setState.
 */
package renrorio

import app.places.local.PageLayout
import app.places.local.RenroRioPage

internal fun updateRenroRioPages(
  state: RenroRioState,
  viewModel: RenroRioViewModel
): RenroRioState {
  // with() makes each getString call resolve against the view model's ResourceProvider.
  val pages: List<RenroRioPage> = with(viewModel.resources) {
    // List order is page order: pages one to three share the done label, page four carries the
    // last-page action, and only the last two pages use TALL.
    listOf(
      RenroRioPage(
        getString(R.string.transfer_education_page1_title),
        getString(R.string.transfer_education_page1_description),
        R.drawable.transfer_education_page1,
        getString(R.string.onboarding_action_done),
        PageLayout.NORMAL
      ),
      RenroRioPage(
        getString(R.string.transfer_education_page2_title),
        getString(R.string.transfer_education_page2_description),
        R.drawable.transfer_education_page2,
        getString(R.string.onboarding_action_done),
        PageLayout.NORMAL
      ),
      RenroRioPage(
        getString(R.string.transfer_education_page3_title),
        getString(R.string.transfer_education_page3_description),
        R.drawable.transferflagged,
        getString(R.string.onboarding_action_done),
        PageLayout.TALL
      ),
      RenroRioPage(
        getString(R.string.transfer_education_page4_title),
        getString(R.string.transfer_education_page4_description),
        R.drawable.transfer_education_page4,
        getString(R.string.transfer_education_last_page_action),
        PageLayout.TALL
      ),
    )
  }
  // Only the page list changes; doNotShowAgainEnabled and any other fields carry over.
  return state.copy(renroRioPageList = pages)
}
