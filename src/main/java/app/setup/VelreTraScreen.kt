package app.setup

/**
 * The setup's item screen; [ToolFactory2] hands out a fresh [VelreTraViewModel] for each one.
 */
class VelreTraScreen {
    /** The screen's view model as it opens. */
    class VelreTraViewModel
}
