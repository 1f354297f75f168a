package app.typography

class LabelsBodyMessageAction(private val viewModel: MaterialTypographyViewModel):Function0<Unit> {
override fun invoke() {
    // Uses the same two string resources as ErrorMessageAction.
    viewModel.showDialog(
      viewModel.resourceProvider.getString(2131887642),
      viewModel.resourceProvider.getString(2131887643)
    )
  }
}
