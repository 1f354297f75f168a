package app.typography

class LabelsMessageAction(private val viewModel: MaterialTypographyViewModel):Function0<Unit> {
override fun invoke() {
    // Each invocation resolves both strings again before opening the dialog.
    viewModel.showDialog(
      viewModel.resourceProvider.getString(2131889379),
      viewModel.resourceProvider.getString(2131889380)
    )
  }
}
