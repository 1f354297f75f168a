/*
 * Builds a ToolDetailFragment by calling get() on each stored constructor argument.
 */
package tooldetail

import presentation.ToolPresenter
import app.results.Results

class ToolDetailFragmentFactory(
  private val toolFactory: L9.a_2<Results>,
  presenter: L9.a_2<ToolPresenter>,
  private val viewModelFactory: L9.a_2<VelreTraViewModel.Factory>
) : G9.d_2<ToolDetailFragment> {
  private val presenter = presenter

  /**
   * Each call builds a new fragment with freshly fetched values.
   */
  override fun get(): ToolDetailFragment = ToolDetailFragment(toolFactory.get(), presenter.get(), viewModelFactory.get())
}
