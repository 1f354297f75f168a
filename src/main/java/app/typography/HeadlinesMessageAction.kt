/*
 * Callback that, when invoked, asks the view model to show a dialog whose title and text are the
 * typography headlines strings from its resource provider.
 */
package app.typography

class HeadlinesMessageAction(private val viewModel: MaterialTypographyViewModel):Function0<Unit> {
override fun invoke() {
    viewModel.showDialog(
      viewModel.resourceProvider.getString(R.string.typography_headlines_message_title),
      viewModel.resourceProvider.getString(R.string.typography_headlines_message_text)
    )
  }
}
