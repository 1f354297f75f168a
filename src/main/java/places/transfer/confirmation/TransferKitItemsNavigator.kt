package places.transfer.confirmation

/** Loads the confirmation's transfer into [viewModel]'s state, as [RefreshLambda] launches it. */
internal suspend fun TransferKitItemsNavigator(viewModel: MaterialScreenState) = viewModel.loadTransfer()
