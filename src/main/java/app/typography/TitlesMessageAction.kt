package app.typography

class TitlesMessageAction(private val viewModel: MaterialTypographyViewModel):Function0<Unit> {
override fun invoke() {
    // Strings are read from resources each time the action runs.
    viewModel.showDialog(
      viewModel.resourceProvider.getString(2131887401),
      viewModel.resourceProvider.getString(2131887402)
    )
  }
}
