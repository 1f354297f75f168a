/*
 * A single settings object that declares no members beyond SettingsBase.
 */
package settings

object EmptySettings : SettingsBase
