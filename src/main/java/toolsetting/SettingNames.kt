/*
 * Gives this package the names SettingsSnapshot and SettingComponent, the latter for
 * components.SpeedComponent.
 */
package toolsetting

typealias SettingsSnapshot = components.SettingsSnapshot

typealias SettingComponent = components.SpeedComponent
