package tooldata

import app.core.BinaryData
import modes.ModeAddress2
import onekey.tools.moded.values.featureitem.DefaultModeSetup
import zl.EventSpec
import zl.LoggedEvent
import zl.NextGenDataLoggerEvent

/**
 * A Gen4 moded tool's product data: besides its setups, the setup that each of its modes starts with, and the
 * events of its data log ([Event]), whatever items they hold.
 */
interface Gen4ToolData : ToolDataFormat<Gen4ToolData.Event> {
    val modeSetups: Map<ModeAddress2, DefaultModeSetup> get() = defaultSetups()

    /** The tool's advanced settings (its timers and counters), none unless its data gives them. */
    val advancedSettings: List<settings.SettingEntry> get() = emptyList()

    override val addressSource: EventSpec<Event> get() = AnyItems

    /** Event [number] of the tool's data log: its raw bytes and their items. */
    data class Event(override val number: Int, override val data: BinaryData, val event: NextGenDataLoggerEvent) : LoggedEvent

    /** Events made of whatever items the log's header defines. */
    object AnyItems : EventSpec<Event> {
        override fun ids(): List<Int> = emptyList()

        override fun create(number: Int, data: BinaryData, event: NextGenDataLoggerEvent) = Event(number, data, event)
    }
}

/** The impact wrenches' data (`ImpactWrenchHeaderHandler`'s): their events take whatever items the header defines. */
interface ImpactWrenchToolData : Gen4ToolData {
    companion object {
        val UnsupportedToolData: EventSpec<Gen4ToolData.Event> = Gen4ToolData.AnyItems
    }
}
