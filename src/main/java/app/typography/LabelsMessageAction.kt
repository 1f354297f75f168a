/*
 * Callback that, when invoked, asks the view model to show a dialog whose title and text are the
 * typography labels strings from its resource provider.
 */
package app.typography

class LabelsMessageAction(private val viewModel: MaterialTypographyViewModel):Function0<Unit> {
override fun invoke() {
    viewModel.showDialog(
      viewModel.resourceProvider.getString(R.string.typography_labels_message_title),
      viewModel.resourceProvider.getString(R.string.typography_labels_message_text)
    )
  }
}
