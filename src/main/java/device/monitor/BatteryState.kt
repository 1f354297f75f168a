/*
 * Keeps the last known battery readings in one process-wide object; the internal setters let only
 * this module update them, and every numeric field reads -1 until it is set.
 */
package device.monitor

import android.os.BatteryManager
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent

/**
 * Holds battery information for the entire system.
 */
object BatteryState {
    var charging = false
        internal set

    val chargingEvents = MutableLiveEvent<Boolean>()
    var status = -1
        internal set
    var voltage = -1
        internal set
    var level = -1
        internal set
    var scale = -1
        internal set
    var plug = -1
        internal set

    var percent = -1
        internal set

    /**
     * usbCharge and acCharge are not stored; they are derived by comparing plug with the
     * BatteryManager plug constants.
     */
    override fun toString(): String = """charging = $charging
      |status = $status
      |voltage = $voltage
      |level = $level
      |scale = $scale
      |plug = $plug
      |usbCharge = ${plug == BatteryManager.BATTERY_PLUGGED_USB}
      |acCharge = ${plug == BatteryManager.BATTERY_PLUGGED_AC}
      |percent = $percent
    """.trimMargin()
}
