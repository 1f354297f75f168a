package util3

/** The pieces of a screen that a [ComponentFactory] makes. */
interface Components {
    interface Details
    interface Banner
    interface BannerFactory
    interface SectionHeader
    interface RowItem
    interface BottomBar
}

/** A section of a screen. */
interface ScreenComponent

/** What a search made by a [ComponentFactory] reports to. */
interface GeofenceObserver

/** A search's settings. */
interface SearchConfig

/** A search made by a [ComponentFactory], as its caller holds it. */
interface ComponentHandle
