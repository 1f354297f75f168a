/*
 * Base view model for a light-style tool that keeps two PrideTorState banks in step with the
 * device. User brightness and power changes update both banks and are written at once as a
 * brightness command. Responses to status, level and settings requests feed the reported values
 * back into the banks. The primary bank keeps a pending level, so a reported status overwrites it
 * only after the device echoes the written level or a sync is forced. On connection a loop starts
 * that sends the subclass's pending commands each second while the tool stays ready and connected.
 */
package featureitem

import android.text.TextUtils
import app.modecontrol.ActiveTool
import app.repos.iteminstances.ItemInstancesRepository
import app.sync.LockStatusReporter
import app.util.convert.ValueHelpers
import bridge.ConnectionBridgeFactory
import bridge.DisconnectReason
import commands.Command
import commands.CommandEvent
import commands.CommandFactory
import commands.CommandType
import com.ralvalia.onekey.core.util.extension.RunnableUtils
import crypto.Cipher
import dates.DateRecord
import devices.ToolCommandRegistry
import device.connection.LockCode
import events.BaselineInfo
import firebase.FirebaseLogger
import onekey.tools.moded.values.featureitem.FeatureItemEntity
import schedule.ScheduleItems
import schedule2.PrideTorState
import schedule2.LightStateListener
import schedule2.LightTime
import strings.StringConcat
import time.DateProvider
import units.ByteOrderUtils
import utils.ByteUtils

abstract class FeatureItemViewModel(
  lockStatusReporter: LockStatusReporter,
  itemInstances: ItemInstancesRepository,
  baselineToolInformations: BaselineInfo,
  legacyConnectionBridgeFactory: ConnectionBridgeFactory,
  dateRecord: DateRecord?,
  val featureItem: FeatureItemEntity?,
  cipher: Cipher,
  firebase: FirebaseLogger,
  dateProvider: DateProvider,
) : ActiveTool(
  lockStatusReporter,
  itemInstances,
  baselineToolInformations,
  legacyConnectionBridgeFactory,
  dateRecord,
  cipher,
  firebase,
  dateProvider,
), LightStateListener {

  /**
   * Fallback value returned by threshold unless a subclass overrides threshold.
   */
  val defaultLevel = 10
  var batteryState: Int = 0
  /**
   * Stays false until the first response with ordinal 48, so brightness changes are ignored before
   * the device has reported its level.
   */
  var hasReceivedStatus: Boolean = false

  val primaryState = PrideTorState()
  var secondaryState: PrideTorState = PrideTorState()

  init {
    // Only the primary bank registers this view model as its listener, while both banks get the
    // same minimum level and legacy flag.
    primaryState.addListener(this)
    secondaryState = PrideTorState()
    primaryState.minLevel = threshold
    secondaryState.minLevel = threshold
    primaryState.legacyMode = isLegacyBridgeEnabled
    secondaryState.legacyMode = isLegacyBridgeEnabled
  }

  abstract fun getChannelCount(): Int
  abstract fun getPendingCommands(): Array<Command>

  open val isLegacyBridgeEnabled: Boolean
    get() = false

  open val threshold: Int
    get() = defaultLevel

  final override fun sendCommand(command: Command, priority: LockCode?) {
    super.sendCommand(command, priority)
    // Ordinals of the command types that mark the pending text as set
    when (command.type.ordinal) {
      10, 11, 12, 13, 14, 15, 16 -> {
        if (!TextUtils.isEmpty(pendingText.value)) {
          // This class only ever raises hasPendingText and never clears it.
          hasPendingText = true
        }
      }

      else -> {}
    }
  }

  final override fun onIndexSelected(index: Int) {
    selectedIndex = index
  }

  override fun onBrightnessChanged(brightness: Int) {
    if (!hasReceivedStatus) return

    // Drops a level that equals the secondary bank's level or lies below threshold; with the
    // default threshold of 10, a brightness of 5 is dropped.
    if (brightness == secondaryState.getLevel() || brightness < threshold) {
      return
    }
    secondaryState.setLevel(brightness)
    // Recording the written level as pending stops the next status response from overwriting the
    // primary bank with an older level.
    primaryState.pendingLevel = brightness

    primaryState.setLevel(brightness)
    sendBrightness(brightness)
  }

  override fun onCommandResponse(event: CommandEvent) {
    super.onCommandResponse(event)
    // Ordinals of the response command types
    when (event.command.type.ordinal) {
      48 -> {
        // Byte 0 is the level and byte 1 the status byte; with fewer than two bytes no bank
        // changes, but hasReceivedStatus is still set.
        if (event.byteValues().size >= 2) {
          val b: Byte = (event.byteValues()[0] as Number).toByte()
          val g: Byte = (event.byteValues()[1] as Number).toByte()
          secondaryState.setLevel(b.toInt())
          secondaryState.statusByte = g
          secondaryState.setOn(b >= threshold)

          // A reported level matching the pending one, or a forced sync, makes the primary bank follow the status
          if (primaryState.pendingLevel == b.toInt() || forceLevelSync.value!!) {
            primaryState.pendingLevel = -1
          }
          // A pending level of -1 means no write is outstanding. For example, pending 40 with a
          // reported 30 leaves the primary bank at 40, and a later report of 40 clears the pending
          // value and applies 40.
          if (primaryState.pendingLevel < 0) {
            primaryState.setLevel(b.toInt())
            primaryState.statusByte = g
            primaryState.setOn(b >= threshold)
          }
        }
        hasReceivedStatus = true
      }

      50 -> {
        // Channel A needs indices 3 and 4. Channel B also needs indices 5 and 6 and more than one
        // channel, otherwise only channel A changes.
        if (event.hexValues().size < 5) return
        val bArr = event.hexValues()
        val b = ByteUtils.combine(bArr[3], bArr[4])
        primaryState.channelA.updateLevel(ByteOrderUtils.hexToInt(b))
        if (getChannelCount() > 1 && event.hexValues().size >= 7) {
          val value = ByteOrderUtils.hexToInt(bArr[5] + bArr[6])
          primaryState.channelB.updateLevel(value)
        }
      }

      51 -> {
        if (event.hexValues().size < 5) return
        val bArr = event.hexValues()
        // Channel A's state comes from hex index 3 and channel B's from index 4; the size check of
        // 5 covers both.
        var j = ByteOrderUtils.hexToInt(bArr[3])
        primaryState.channelA.applyState(
            primaryState.channelA.currentState().copy(j)
        )
        if (getChannelCount() > 1) {
          j = ByteOrderUtils.hexToInt(bArr[4])
          primaryState.channelB.applyState(
              primaryState.channelB.currentState().copy(j)
          )
        }
      }

      52 -> {
        if (event.byteValues().isEmpty()) return
        val b: Byte = (event.byteValues()[0] as Number).toByte()
        batteryState = b.toInt()
        // modeFlag is true only when the battery byte equals 3, and notifyChanged(6) fires only
        // when the flag flips.
        val p5 = 3 == b.toInt()
        if (primaryState.modeFlag != p5) {
          primaryState.modeFlag = p5
          primaryState.notifyChanged(6)
        }

        // Each such response applies threshold and legacy mode to both banks again.
        primaryState.minLevel = threshold
        secondaryState.minLevel = threshold
        primaryState.legacyMode = isLegacyBridgeEnabled
        secondaryState.legacyMode = isLegacyBridgeEnabled
      }

      else -> {}
    }
  }

  final override fun release() {
    // Clears the primary bank's callback before the parent release runs.
    primaryState.setCallback(null)
    super.release()
  }

  // Sends the pending commands and schedules the next round while connected
  @Synchronized
  fun flushPendingCommands() {
    // The loop stops once the tool is not ready or has never connected. Otherwise every pending
    // command is sent at low priority, and another call is posted 1000 ms later.
    if (!isReady.value!! || !hasConnected) return
    val commands = getPendingCommands()
    for (command in commands) {
      val lockCode = LockCode.LOW
      sendCommand(command, lockCode)
    }

    RunnableUtils.postBackground({
      flushPendingCommands()
    }, 1000)
  }

  /**
   * These listener callbacks do nothing here; subclasses can override the ones not marked final.
   */
  override fun onScheduleItems(scheduleItems: ScheduleItems<Int, LightTime?>) {
    return
  }

  override fun onValueChanged(value: Int) {
    return
  }

  override fun onLevelsChanged(first: Int, second: Int) {
    return
  }

  final override fun onDecimalValue(x: Double?) {
    return
  }

  override fun onLightTime(lightTime: LightTime?) {
    return
  }

  final override fun onReset() {
    return
  }

  final override fun onRefresh() {
    return
  }

  override fun sendInitialCommands() {
    // Requests status, levels and settings in that order, each at high priority.
    sendCommand(CommandFactory.statusRequest(), LockCode.HIGH)

    val whb = CommandFactory.levelsRequest()
    sendCommand(whb, LockCode.HIGH)
    val core = CommandFactory.settingsRequest()
    sendCommand(core, LockCode.HIGH)
  }

  fun sendBrightness(levelToSend: Int) {
    // The payload is the level's toHexPadded two-character form written twice, followed by the
    // brightness suffix. It is placed after the brightness register and sent to the default
    // address.
    val channelStr = StringConcat.concat(
        ValueHelpers.toHexPadded(levelToSend, 2),
        ValueHelpers.toHexPadded(levelToSend, 2),
        ToolCommandRegistry.Parameters.brightnessSuffix.hexString
    )

    val command = Command(
        true,
        false,
        CommandType.WRITE_LIGHT_BRIGHTNESS,
        ToolCommandRegistry.Addresses.defaultAddress().hexString,
        ByteUtils.combine(
            ToolCommandRegistry.Registers.brightnessRegister.hexString,
            channelStr
        )
    )
    sendCommand(command, LockCode.HIGH)
  }

  final override fun onPowerChanged(level: Int, on: Boolean) {
    // A repeated power state is ignored. Unlike onBrightnessChanged, there is no threshold or
    // hasReceivedStatus check, so turning off always writes level 0 to both banks and to the
    // device.
    if (on == secondaryState.isOn()) return
    secondaryState.setOn(on)
    if (on) {
      secondaryState.setLevel(level)

      primaryState.pendingLevel = level
      primaryState.setLevel(level)

      sendBrightness(level)
    } else {
      secondaryState.setLevel(0)
      primaryState.pendingLevel = 0
      primaryState.setLevel(0)
      sendBrightness(0)
    }
  }

  final override fun onConnectionStateChanged(connectionState: DisconnectReason) {
    super.onConnectionStateChanged(connectionState)
    when (connectionState) {
      DisconnectReason.Connected -> {
        val bridge = currentBridge()
        // With an active bridge, the primary bank's on state is toggled and the method returns, so
        // hasConnected is not set and the flush loop does not start.
        if (bridge != null && bridge.isActive()) {
          primaryState.setOn(!primaryState.isOn())
          return
        }

        // Marks the first connection, which flushPendingCommands requires before it sends
        // anything.
        if (!hasConnected) hasConnected = true
        flushPendingCommands()
      }

      else -> {}
    }
  }

  companion object {
    const val DEFAULT_FLAG: Int = 0
  }
}
