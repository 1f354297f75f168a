package app.control

import components.SettingsSnapshot

/** What the mode and speed seek bars of [LorvoVelFragment] change: the tool's settings ([tool]) and what shows them ([controller]). */
class ControlState(val tool: ToolSettings, val controller: ControlView)

/** The tool's settings that the control screen steps through. */
interface ToolSettings {
    fun modeSetting(): StepSetting

    fun speedSetting(): StepSetting
}

/** A setting that a seek bar steps through: the position [select]ed gives the [value]; each position has a label. */
interface StepSetting {
    val value: Int

    fun select(position: Int)

    fun labelAt(position: Int): String
}

/** Shows the mode and the speed that the tool's settings took. */
interface ControlView {
    fun setMode(value: Int)

    fun setModeLabel(label: String)

    fun setSpeed(value: Int)
}

/** A setup's setting ([snapshot]) stepped by its seek bar's positions; each selection goes to the setup. */
class SnapshotSetting(private val snapshot: SettingsSnapshot) : StepSetting {
    override val value: Int
        get() = snapshot.value

    override fun select(position: Int) = snapshot.setSliderValue(position)

    override fun labelAt(position: Int): String = snapshot.formatValue(position)
}
