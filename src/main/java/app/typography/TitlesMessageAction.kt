/*
 * Callback that, when invoked, asks the view model to show a dialog whose title and text are the
 * typography titles strings from its resource provider.
 */
package app.typography

class TitlesMessageAction(private val viewModel: MaterialTypographyViewModel):Function0<Unit> {
override fun invoke() {
    viewModel.showDialog(
      viewModel.resourceProvider.getString(R.string.typography_titles_message_title),
      viewModel.resourceProvider.getString(R.string.typography_titles_message_text)
    )
  }
}
