/*
 * Callback that, when invoked, asks the view model to show a dialog whose title and text are the
 * typography error message strings from its resource provider.
 */
package app.typography

class LabelsBodyMessageAction(private val viewModel: MaterialTypographyViewModel):Function0<Unit> {
override fun invoke() {
    viewModel.showDialog(
      viewModel.resourceProvider.getString(R.string.typography_error_message_title),
      viewModel.resourceProvider.getString(R.string.typography_error_message_text)
    )
  }
}
