package schedule2

import schedule.ScheduleItems
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A light bank's state: its level and power, its bank, its channels, its schedule (a [LightTime] for each day) and
 * session, its sensitivity and the profile that it holds. Its listeners hear each change of the level, the power,
 * the bank, the session and the schedule; its [Callback] hears what else changes, by a code.
 */
class PrideTorState {
    private val listeners = CopyOnWriteArrayList<LightStateListener>()
    private var callback: Callback? = null

    private var level = 0
    private var on = false
    private var bank = 0
    private var sessionTime: LightTime? = null
    private var sensitivityEnabled = false
    private var sensitivity = 0
    private var profileName: String? = null

    /** A level that the light was sent and hasn't reported yet, -1 for none. */
    var pendingLevel = -1
    var minLevel = 0
    var legacyMode = false
    var statusByte: Byte = 0
    var modeFlag = false
    var supportsScheduling = true
    var storedSensitivity = 0

    val channelA = LightChannel()
    val channelB = LightChannel()

    val scheduleItems: ScheduleItems<Int, LightTime?> = ScheduleItems(sortedMapOf()) {
        listeners.forEach { it.writeScheduleItems(scheduleItems) }
    }

    fun addListener(listener: LightStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun notifyChanged(what: Int) {
        callback?.onChanged(what)
    }

    fun getLevel(): Int = level

    fun setLevel(level: Int) {
        if (this.level == level) return
        this.level = level
        listeners.forEach { it.onBrightnessChanged(level) }
    }

    fun isOn(): Boolean = on

    fun setOn(on: Boolean) {
        if (this.on == on) return
        this.on = on
        listeners.forEach { it.onPowerChanged(level, on) }
    }

    fun bank(): Int = bank

    fun setBank(bank: Int) {
        if (this.bank == bank) return
        this.bank = bank
        listeners.forEach { it.setPrideTor(bank) }
    }

    fun sessionTime(): LightTime? = sessionTime

    fun setSessionTime(time: LightTime?) {
        if (sessionTime == time) return
        sessionTime = time
        listeners.forEach { it.writeLightTimes(time) }
    }

    fun isSensitivityEnabled(): Boolean = sensitivityEnabled

    fun setSensitivityEnabled(enabled: Boolean) {
        sensitivityEnabled = enabled
    }

    fun sensitivity(): Int = sensitivity

    fun setSensitivity(sensitivity: Int) {
        this.sensitivity = sensitivity
    }

    fun profileName(): String? = profileName

    fun setProfileName(name: String?) {
        profileName = name
    }

    /** Hears the state's other changes, by their code. */
    fun interface Callback {
        fun onChanged(what: Int)
    }

    /** One of the light's channels: its level and its state. */
    class LightChannel {
        private var state = ChannelState(0)

        fun updateLevel(level: Int) {
            state = state.copy(level = level)
        }

        fun currentState(): ChannelState = state

        fun applyState(state: ChannelState) {
            this.state = state
        }
    }

    data class ChannelState(val mode: Int, val level: Int = 0)
}
