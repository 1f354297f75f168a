package location.history

/** The item's device is nearby ([ItemLocationHistoryViewModel.selectedLocation]): the screen offers to find it. */
internal fun CameraFilter(viewModel: ItemLocationHistoryViewModel) {
    viewModel.viewState.findTextVisible = viewModel.selectedLocation != null
    viewModel.viewState.findItemAlpha = if (viewModel.selectedLocation != null) 1f else null
}
