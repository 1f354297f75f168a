package app.typography

class ErrorMessageAction(private val viewModel: MaterialTypographyViewModel):Function0<Unit> {
override fun invoke() {
    // Dialog text comes from two resources fetched on every call.
    viewModel.showDialog(
      viewModel.resourceProvider.getString(2131887642),
      viewModel.resourceProvider.getString(2131887643)
    )
  }
}
