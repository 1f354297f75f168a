/*
 * Callback that sends the navigator's pop effect through the view model; ScaffoldContent hands it
 * to B1_2.a.
 */
package app.typography

class PopBackAction(val viewModel: MaterialTypographyViewModel):Function0<Unit> {
  override fun invoke() {
    viewModel.effect(viewModel.navigator.pop)
  }
}
