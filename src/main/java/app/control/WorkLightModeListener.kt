package app.control

/** The work light duration picked in the sheet, by its position among the choices, goes to the tool's setup. */
class WorkLightModeListener(private val viewModel: LorvoVelViewModel) : (Int) -> Unit {
    override fun invoke(position: Int) = viewModel.workLightControlComponent.setDuration(position)
}
