package launch

/** How a screen is launched; its [ScreenLaunchOptions] go with a search that `util3.ComponentFactory` makes. */
interface ScreenLaunch {
    interface ScreenLaunchOptions
}
