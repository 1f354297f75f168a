package velreTra

/** The saved dialog's button: the multi-item add ends ([ExitCoroutine]). */
class ItemSaveFailedAction(private val viewModel: VelreTraViewModel) : () -> Unit {
    override fun invoke() = ExitCoroutine(viewModel).invoke(viewModel.state.value)
}

/** The duplicate serial number dialog's add button: the items are saved all the same. */
class DuplicateSerialAddAction(private val viewModel: VelreTraViewModel) : () -> Unit {
    override fun invoke() = viewModel.startSaveJob()
}
