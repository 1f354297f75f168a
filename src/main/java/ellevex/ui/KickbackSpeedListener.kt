package ellevex.ui

/**
 * Called with the selected kickback index. It uses kickbackComponent, so it must not run before
 * onSetupBound.
 */
class KickbackSpeedListener(
    private val stateHolder: GarveLinViewModel
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        val presenter = stateHolder.kickbackComponent

        // Stores the chosen kickback value, then refreshes the kickback controls.
        presenter.model.kickbackSetting().setSelectedIndex(p1)

        presenter.bind()
    }
}
