package components

/** The component that a feature is told changed. */
typealias EventInfo = SettingsSnapshot

typealias AdjustableComponent = RangeComponent
