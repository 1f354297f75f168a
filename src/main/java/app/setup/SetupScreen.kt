package app.setup

/**
 * The mode setup screen; [SetupFactory] hands out a fresh [SetupState] for each one.
 */
class SetupScreen {
    /** The screen's state as it opens. */
    class SetupState
}
