package util3

import launch.ScreenLaunch.ScreenLaunchOptions

interface ComponentFactory {
    val details: Components.Details
    val banner: Components.Banner

    /**
     * Banner and row content take an argument; section, header and bottom bar content take none.
     */
    fun createBanner(content: (Any?) -> Any?): Components.BannerFactory
    fun createSection(content: () -> Any?): ScreenComponent
    fun createSectionHeader(content: () -> Any?): Components.SectionHeader
    fun createRowItem(content: (Any?) -> Any?): Components.RowItem
    fun createBottomBar(content: () -> Any?): Components.BottomBar
    fun createSearch(
        handler: GeofenceObserver,
        options: ScreenLaunchOptions,
        config: SearchConfig,
    ): ComponentHandle

    /** Prepares the factory before its first use (the screen helper calls it once); nothing to prepare by default. */
    fun initialize() {}
}
