package modedsetup

import adaptive.AdaptiveSetupSettings
import callbacks.SettingsCallback
import ids.ModeType
import onekey.tools.moded.values.featureitem.Setup

/**
 * One adaptive setup of a moded tool, bound to the settings of a mode: the [settings] it holds now, the
 * [defaults] of its setup, and the [settingsCallback] that is told the settings that it resolves.
 */
interface ModedSetup {
    val name: String

    val settings: AdaptiveSetupSettings

    val defaults: AdaptiveSetupSettings

    var settingsCallback: SettingsCallback?

    /** Takes [settings] as the mode's. */
    fun applySettings(settings: AdaptiveSetupSettings)

    /** Takes [settings] that were read for the mode. */
    fun loadSettings(settings: AdaptiveSetupSettings)

    /** Takes the setup's [defaults] as the mode's. */
    fun applyDefault(defaults: AdaptiveSetupSettings)

    /** Settings that wait to be resolved, null for none; resolved ones go to [settingsCallback]. */
    fun setPendingSettings(settings: AdaptiveSetupSettings?)

    /** Brings [settings] in line with the setup's features before they are read. */
    fun prepare()

    /** The type of setup that this is: its settings' type. */
    fun type(): ModeType = settings.type

    /** What the setup is, as the mode manager names it ([name]). */
    fun definition(): ModedSetup = this

    /** Told of the changes of a setup. */
    interface Listener

    /** A setup of [type] that only holds the settings it is given. */
    class Simple(private val type: ModeType, private val setup: Setup?) : ModedSetup {
        override val name: String get() = setup?.name ?: type.name

        override val defaults = AdaptiveSetupSettings(type, 0, 0, emptyList())

        override var settings = defaults
            private set

        override var settingsCallback: SettingsCallback? = null

        override fun applySettings(settings: AdaptiveSetupSettings) {
            this.settings = settings
        }

        override fun loadSettings(settings: AdaptiveSetupSettings) = applySettings(settings)

        override fun applyDefault(defaults: AdaptiveSetupSettings) = applySettings(defaults)

        override fun setPendingSettings(settings: AdaptiveSetupSettings?) {
            settings?.let { settingsCallback?.onSettingsResolved(it) }
        }

        override fun prepare() {}
    }
}
