/*
 * Keeps a light tool's bank, weekly on/off schedule, session timing and sensitivity in step
 * between the device, two view states and saved profiles. Device reads go out from
 * sendInitialCommands and readCommands; replies come back through handleResponse and
 * handleBankResponse, and applyReadResponse buffers the partial readings in the four maps until
 * all four are present. Only then does it build the schedule into primaryState and secondaryState.
 * User edits arrive through writeScheduleItems, writeLightTimes and setPrideTor, which compare
 * against secondaryState and send write commands. loadProfile and saveProfile turn the same state
 * into feature codes "1000" to "1003" and back, using the abstract encodeBank and decodeBank.
 */
package app.pridetor

import com.ralvalia.onekey.core.util.StringUtilsLegacy
import app.repos.iteminstances.ItemInstancesRepository
import app.sync.LockStatusReporter
import app.util.convert.ValueHelpers
import bridge.ConnectionBridgeFactory
import commands.Command
import commands.CommandEvent
import commands.CommandFactory
import commands.CommandType
import commands.Packet
import crypto.DataCipher
import dates.DateRecord
import devices.ToolCommandRegistry
import events.BaselineInfo
import featureitem.FeatureItemViewModel
import firebase.FirebaseLogger
import formatting.HexFormatter
import kotlinx.coroutines.runBlocking
import onekey.tools.legacy.profiles.LegacyToolProfileFeature
import onekey.tools.moded.values.featureitem.FeatureItemEntity
import device.connection.LockCode
import profiles.ProfileSaveRequest
import profiles2.ProfileRecord
import profiles2.ProfileRepository
import profiles2.ConnectionManager
import profilesettings.ProfileSettingFactory
import schedule.ScheduleItems
import schedule2.LightTime
import session.AppSession
import app.core.BinaryData
import time.DateProvider
import utils.ByteUtils

/**
 * Subclasses supply only the bank mapping; to reload the same bank from a saved profile,
 * decodeBank must undo encodeBank, since saveProfile stores the encoded value and loadProfile
 * decodes it.
 */
abstract class PrideTorController(
    lockStatusReporter: LockStatusReporter,
    itemInstances: ItemInstancesRepository,
    baselineToolInformations: BaselineInfo,
    legacyConnectionBridgeFactory: ConnectionBridgeFactory,
    dateRecord: DateRecord?,
    entity: FeatureItemEntity?,
    cipher: DataCipher,
    firebase: FirebaseLogger,
    val dateProvider: DateProvider
) : FeatureItemViewModel(
    lockStatusReporter, itemInstances, baselineToolInformations, legacyConnectionBridgeFactory, dateRecord, entity, cipher, firebase, dateProvider) {

    /**
     * Buffers keyed by slot index (0..6 for week days, 7 for the session entry), filled by
     * applyReadResponse and cleared only once all four are non-empty and a schedule is built.
     */
    val turnOnTimes = mutableMapOf<Int, Long>()
    val turnOffTimes = mutableMapOf<Int, Long>()
    val enabledFlags = mutableMapOf<Int, Boolean>()
    val alertIntervals = mutableMapOf<Int, Long>()
    /**
     * Stays false until a bank reply has been handled; setPrideTor ignores all bank changes before
     * then.
     */
    var bankLoaded = false
    /**
     * Set while applyReadResponse pushes device readings into the states; while true,
     * writeScheduleItems and writeLightTimes return without sending anything.
     */
    var applyingReadings = false

    override fun handleBankResponse(event: CommandEvent) {
        super.handleBankResponse(event)
        when (event.command.type) {
            CommandType.READ_LIGHT_BANK -> {
                if (event.responseValues().isNotEmpty()) {
                    // The value is narrowed to a byte before widening, so a reading of 200 reaches
                    // decodeBank as -56; both states get the same decoded bank.
                    primaryState.setBank(decodeBank((event.responseValues()[0] as Number).toByte().toInt()))
                    secondaryState.setBank(decodeBank((event.responseValues()[0] as Number).toByte().toInt()))
                }
                // Set even when the reply carries no values, which unlocks setPrideTor without a
                // known bank.
                bankLoaded = true
            }
            else -> return
        }
    }

    override fun loadProfile(record: ProfileRecord) {
        var i : Int
        super.loadProfile(record)
        val scheduleFeatures = ArrayList<LegacyToolProfileFeature>()
        val state = this.primaryState
        for (feature in record.features) {
            // return@loop leaves only this run block, so an unknown feature code skips to the next
            // feature instead of ending loadProfile.
            run loop@{
                when (feature.code) {
                    "1000" -> i = 0
                    "1001" -> i = 1
                    "1002" -> i = 2
                    "1003" -> i = 3
                    else -> {
                        return@loop
                    }
                }
                val settings = feature.settings
                when (i) {
                    0 -> {
                        if (!settings.isNullOrEmpty()) {
                            state.setBank(decodeBank(settings[0].value))
                        }
                    }
                    1 -> {
                        // Schedule features are only gathered here; they are applied after the
                        // loop, and only if the state supports scheduling.
                        scheduleFeatures.add(feature)
                    }
                    2 -> {
                        // A profile stores the session alert interval in the second setting, and a
                        // value of 0 or less leaves the current session time untouched.
                        if (state.supportsScheduling && settings != null && settings.size > 1 && settings[1].value > 0) {
                            val item = LightTime()
                            item.alertInterval = settings[1].value.toLong()
                            state.setSessionTime(item)
                        }
                    }
                    3 -> {
                        if (settings.isNullOrEmpty()) {
                            return@loop
                        }
                        val pin = settings[0].value
                        // A stored value of 0 means disabled, matching saveProfile, which writes 0
                        // whenever sensitivity is disabled; storedSensitivity still records the
                        // raw value.
                        state.setSensitivityEnabled(pin != 0)
                        if (state.isSensitivityEnabled()) {
                            state.setSensitivity(pin)
                        }
                        state.storedSensitivity = pin
                    }
                }
            }
        }
        if (state.supportsScheduling && scheduleFeatures.isNotEmpty()) {
            val packedItems = mutableMapOf<Int, LightTime>()
            for (item3 in scheduleFeatures) {
                val settings2 = item3.settings
                if (settings2.size >= 4) {
                    val intState = settings2[0].value
                    val intIndex = settings2[1].value
                    // The second setting is a 1-based day, so a value of 3 fills day slot 2; 0 or
                    // negative entries are dropped, and a later feature for the same day
                    // overwrites an earlier one.
                    if (intIndex > 0) {
                        // Argument order mirrors saveProfile: settings 3 and 4 hold on and off
                        // times, setting 1 holds the alert interval, and the last flag is always
                        // false here.
                        packedItems[intIndex - 1] = LightTime(
                            settings2[2].value.toLong(),
                            settings2[3].value.toLong(),
                            intState.toLong(),
                            false
                        )
                    }
                }
            }
            val items = mutableListOf<LightTime>()
            // Every weekday slot is rewritten, so days missing from the profile are reset to an
            // empty LightTime; entries keyed 7 or above are never read.
            for (day in 0..6) {
                val existing = packedItems.getOrElse(day) { LightTime() }
                items.add(existing)
                state.scheduleItems.put(day, existing)
            }
        }
        state.setProfileName(record.name)
    }

    override fun saveProfile(request: ProfileSaveRequest) {
        // Cleared before anything is saved, so it stays false even if a later step throws.
        this.hasUnsavedChanges = false
        val state = this.primaryState
        val intBank = encodeBank(state.bank())
        val profileRepository = ProfileRepository.instance
        val productId = this.productId
        val title = request.name
        var existingProfile = profileRepository.findProfile(productId, title)
        val setup = featureItem?.setups?.firstOrNull()
        val profileFeatures = mutableListOf<LegacyToolProfileFeature>()

        // Light Bank
        profileFeatures.add(
            LegacyToolProfileFeature(
                productId.value * 10000 + 101,
                "1000",
                arrayListOf(
                    ProfileSettingFactory.create(intArrayOf(1), intBank)
                )
            )
        )

        // Light scheduling
        if (state.supportsScheduling) {
            val binScheduleFeatures = mutableListOf<LegacyToolProfileFeature>()
            for (day in 0 until state.scheduleItems.items.size) {
                val item = state.scheduleItems.items.get(day) as LightTime
                // Days with a zero on or off time are left out, and loadProfile then resets those
                // days to an empty LightTime.
                if (item.onTime > 0 && item.offTime > 0) {
                    binScheduleFeatures.add(
                        LegacyToolProfileFeature(
                            productId.value * 10000 + 102,
                            "1001",
                            arrayListOf(
                                ProfileSettingFactory.create(intArrayOf(1), item.alertInterval.toInt()),
                                ProfileSettingFactory.create(intArrayOf(2), day + 1),
                                ProfileSettingFactory.create(intArrayOf(3), item.onTime.toInt()),
                                ProfileSettingFactory.create(intArrayOf(4), item.offTime.toInt())
                            )
                        )
                    )
                }
            }
            profileFeatures.addAll(binScheduleFeatures)

            // Alert interval
            val intDefaultAlertInterval: Int = state.sessionTime()?.alertInterval?.toInt() ?: 0
            // The first setting is fixed at 0; loadProfile reads only the second one, and a
            // missing session time is saved as 0.
            profileFeatures.addAll(
                listOf(
                    LegacyToolProfileFeature(
                        productId.value * 10000 + 103,
                        "1002",
                        arrayListOf(
                            ProfileSettingFactory.create(intArrayOf(1), 0),
                            ProfileSettingFactory.create(
                                intArrayOf(2),
                                intDefaultAlertInterval
                            )
                        )
                    )
                )
            )
        }

        val sensitivity: Int = if (state.isSensitivityEnabled()) state.sensitivity() else 0
        profileFeatures.add(
            LegacyToolProfileFeature(
                productId.value * 10000 + 104,
                "1003",
                arrayListOf(
                    ProfileSettingFactory.create(intArrayOf(1), sensitivity))
            )
        )

        // A new record is made only when none matches this product and title; it needs featureItem
        // and its first setup to be present or the !! checks throw.
        if (existingProfile == null) {
            existingProfile = ProfileRecord(
                false,
                productId,
                AppSession.current.userId(),
                this.featureItem!!.id,
                13,
                setup!!.id,
                0,
                title,
                this.dateProvider.now(),
                ArrayList(), ArrayList()
            )
        }
        existingProfile.features = profileFeatures
        // Blocks the calling thread until the save finishes, so applyProfile below always sees a
        // stored profile.
        runBlocking {
            ProfileRepository.instance.saveProfileTask(existingProfile)
        }
        ConnectionManager.instance.applyProfile(existingProfile)
        state.setProfileName(title)
        this.savedProfileName.postValue(title)
    }

    fun applyReadResponse(commandType: CommandType, response: List<String>) {
        // Each chunk is parsed as hex, so "0000003C" becomes 60 at index 0; a non-hex chunk throws
        // here before any state is touched.
        val parts = response.map { it.toLong(16) }
        if (parts.isNotEmpty()) {
            when (commandType) {
                CommandType.READ_LIGHT_TURN_ON_TIME -> turnOnTimes.putAll(parts.mapIndexed { index, i -> index to i }.toMap())
                CommandType.READ_LIGHT_TURN_OFF_TIME -> turnOffTimes.putAll(parts.mapIndexed { index, i -> index to i }.toMap())
                CommandType.READ_LIGHT_ALERT_INTERVAL -> alertIntervals.putAll(parts.mapIndexed { index, i -> index to i }.toMap())
                // Any nonzero repeat value counts as enabled, matching writeScheduleItems, which
                // writes either the weekly value or 0.
                CommandType.READ_LIGHT_REPEAT_INTERVAL -> enabledFlags.putAll(parts.mapIndexed { index, i -> index to (i != 0L) }.toMap())
                else -> {}
            }
        }
        synchronized(this) {
            applyingReadings = true

            // Replies can arrive in any order; the schedule is rebuilt only once all four kinds
            // have been seen, and until then earlier replies stay buffered.
            if (turnOffTimes.isNotEmpty() && turnOnTimes.isNotEmpty() && alertIntervals.isNotEmpty() && enabledFlags.isNotEmpty()) {
                val newScheduleItems: MutableList<LightTime> = MutableList(7) { LightTime() }
                val formerScheduleItems: MutableList<LightTime> = ArrayList<LightTime>(7).also {
                    for (i in 0..6) it.add(LightTime())
                }

                // Index 7 holds the session entry, 0..6 the week days
                var newEveryDay: LightTime? = null
                // Slots missing any of the four values keep an empty LightTime, and a missing slot
                // 7 leaves the session time as it was.
                for (day in 0..7) {
                    val turnOnTime = turnOnTimes[day]
                    val turnOffTime = turnOffTimes[day]
                    val alertInterval = alertIntervals[day]
                    val enabled = enabledFlags[day]

                    if (turnOnTime != null && turnOffTime != null && alertInterval != null && enabled != null) {
                        val newScheduleItem = LightTime(
                                turnOnTime,
                                turnOffTime,
                                alertInterval,
                                enabled
                        )

                        if (day == 7) {
                            newEveryDay = newScheduleItem
                        } else {
                            newScheduleItems[day] = newScheduleItem
                            formerScheduleItems[day] = newScheduleItem
                        }
                    }
                }

                // Both states receive the same items, so later edits are compared by
                // writeScheduleItems against what the device reported.
                primaryState.scheduleItems.update(newScheduleItems.mapIndexed { i, e -> i to e })
                secondaryState.scheduleItems.update(formerScheduleItems.mapIndexed { i, e -> i to e })

                if (newEveryDay != null) {
                    primaryState.setSessionTime(newEveryDay)
                    secondaryState.setSessionTime(newEveryDay)
                }

                turnOnTimes.clear()
                turnOffTimes.clear()
                enabledFlags.clear()
                alertIntervals.clear()
            }

            applyingReadings = false
        }
    }

    override fun handleResponse(packet: Packet) {
        super.handleResponse(packet)
        when (packet.type) {
            // The three 32-bit fields are split into chunks of 8 characters and the alert interval
            // into chunks of 4, matching the widths writeScheduleItems emits for each field.
            CommandType.READ_LIGHT_TURN_ON_TIME, CommandType.READ_LIGHT_TURN_OFF_TIME, CommandType.READ_LIGHT_REPEAT_INTERVAL -> {
                var response = packet.payload
                applyReadResponse(packet.type, StringUtilsLegacy.toStringArrayList(response.value as String, 8))
            }
            CommandType.READ_LIGHT_ALERT_INTERVAL -> {
                var response = packet.payload
                applyReadResponse(packet.type, StringUtilsLegacy.toStringArrayList(response.value as String, 4))
            }
            else -> {}
        }
    }

    override fun writeScheduleItems(newScheduleItems: ScheduleItems<Int, LightTime?>) {
        if (!applyingReadings) {
            val state = this.secondaryState
            // Skips the write when the incoming items equal those already held, and copies them
            // into secondaryState first so the next call compares against them.
            if (state.scheduleItems != newScheduleItems) {
                for (entry in newScheduleItems.items) {
                    state.scheduleItems.put(entry.key, entry.value)
                }

                var onStr = StringBuilder()
                var offStr = StringBuilder()
                var repeatStr = StringBuilder()
                var intervalStr = StringBuilder()

                for ((_, item) in newScheduleItems.items) {
                    var onTime: Long = item?.onTime ?: 0
                    var offTime: Long = item?.offTime ?: 0
                    // An on time after the off time clears both, so on 500 and off 300 are both
                    // written as 0.
                    if (onTime > offTime) {
                        offTime = 0
                        onTime = offTime
                    }
                    onStr.append(HexFormatter.fromLong(8, onTime))
                    offStr.append(HexFormatter.fromLong(8, offTime))
                    // Weekly repeat: 604800 seconds
                    repeatStr.append(if (item?.repeatWeekly == true) ValueHelpers.toHexPadded(604800, 8) else ValueHelpers.toHexPadded(0, 8))
                    intervalStr.append(HexFormatter.fromLong(4, item?.alertInterval ?: 0))
                }

                // Each packet carries one fixed-width field per item in the iteration order of
                // newScheduleItems, at the same addresses sendInitialCommands reads from.
                handleCommand(
                    Packet.WriteRequest(CommandType.WRITE_LIGHT_TURN_ON_TIME, "4023", onStr.toString(), 17, Packet.Length.FOUR_BYTES).build()
                )
                handleCommand(
                    Packet.WriteRequest(CommandType.WRITE_LIGHT_TURN_OFF_TIME, "404B", offStr.toString(), 17, Packet.Length.FOUR_BYTES).build()
                )
                handleCommand(
                    Packet.WriteRequest(CommandType.WRITE_LIGHT_REPEAT_INTERVAL, "4073", repeatStr.toString(), 17, Packet.Length.FOUR_BYTES).build()
                )
                handleCommand(
                    Packet.WriteRequest(CommandType.WRITE_LIGHT_ALERT_INTERVAL, "40A5", intervalStr.toString(), 17, Packet.Length.FOUR_BYTES).build()
                )
            }
        }
    }

    /**
     * Returns the shared companion array, so every instance reports the same command objects.
     */
    override fun getPendingCommands(): Array<Command> = readCommands

    abstract fun encodeBank(bank: Int): Int

    override fun sendInitialCommands() {
        handleCommand(Packet.ReadRequest(CommandType.READ_LIGHT_TURN_ON_TIME, "4023", 32, 17).build())
        handleCommand(Packet.ReadRequest(CommandType.READ_LIGHT_TURN_OFF_TIME, "404B", 32, 17).build())
        handleCommand(Packet.ReadRequest(CommandType.READ_LIGHT_REPEAT_INTERVAL, "4073", 32, 17).build())
        // The alert interval read asks for 16 where the others ask for 32, matching its 4-digit
        // fields against the 8-digit ones.
        handleCommand(Packet.ReadRequest(CommandType.READ_LIGHT_ALERT_INTERVAL, "40A5", 16, 17).build())
    }

    override fun setPrideTor(bank: Int) {
        if (this.bankLoaded) {
            val secondaryState = this.secondaryState
            // The new bank is stored in secondaryState before the write goes out, so a repeated
            // request for the same bank sends nothing.
            if (bank != secondaryState.bank()) {
                secondaryState.setBank(bank)

                // The encoded bank is padded to two hex digits and appended after the prideTor
                // register value.
                val bankHexStr = ValueHelpers.toHexPadded(encodeBank(bank), 2)
                sendCommand(
                        Command(
                                true,
                                false,
                                CommandType.WRITE_LIGHT_BANK,
                                ToolCommandRegistry.ConstantValues.registerCommand().hexString,
                                ByteUtils.concat((ToolCommandRegistry.ReadValues.prideTor.value as BinaryData).hexString, bankHexStr))
                        , LockCode.HIGH)
            }
        }
    }

    abstract fun decodeBank(rawBank: Int): Int

    override fun writeLightTimes(newSessionData: LightTime?) {
        if (!applyingReadings) {
            val secondaryState = this.secondaryState
            // A null session is stored but nothing is sent; each non-null change sends three
            // separate writes, and an on time after the off time is sent as 0 for both.
            if (secondaryState.sessionTime() != newSessionData) {
                secondaryState.setSessionTime(newSessionData)

                if (newSessionData != null) {
                    var onTimeEpoch: Long = newSessionData.onTime
                    var offTimeEpoch: Long = newSessionData.offTime

                    if (onTimeEpoch > offTimeEpoch) {
                        onTimeEpoch = 0
                        offTimeEpoch = 0
                    }

                    val onTimeEpochHexStr = HexFormatter.fromLong(8, onTimeEpoch)
                    sendCommand(Command(
                            true,
                            false,
                            CommandType.WRITE_LIGHT_TURN_ON_TIME,
                            ToolCommandRegistry.ConstantValues.registerCommand().hexString,
                            "403F$onTimeEpochHexStr")
                        , LockCode.HIGH)

                    val offTimeEpochHexStr = HexFormatter.fromLong(8, offTimeEpoch)
                    sendCommand(Command(
                            true,
                            false,
                            CommandType.WRITE_LIGHT_TURN_OFF_TIME,
                            ToolCommandRegistry.ConstantValues.registerCommand().hexString,
                            "4067$offTimeEpochHexStr")
                        , LockCode.HIGH)

                    val alertIntervalHexStr = ValueHelpers.toHexPadded(newSessionData.alertInterval.toInt(), 4)
                    sendCommand(Command(
                            true,
                            false,
                            CommandType.WRITE_LIGHT_ALERT_INTERVAL,
                            ToolCommandRegistry.ConstantValues.registerCommand().hexString,
                            "40B3$alertIntervalHexStr")
                        , LockCode.HIGH)
                }
            }
        }
    }

    companion object {
        /**
         * The bank read here is answered through handleBankResponse, which decodes it and sets
         * bankLoaded; it combines the prideTor and prideTorSize register values.
         */
        val readCommands: Array<Command> = arrayOf(
            CommandFactory.readToolInfo(),
            CommandFactory.readSerialNumber(),
            Command(
                false,
                true,
                CommandType.READ_LIGHT_BANK,
                ToolCommandRegistry.ConstantValues.registerCommand().hexString,
                ByteUtils.concat(
                    (ToolCommandRegistry.ReadValues.prideTor.value as BinaryData).hexString,
                    (ToolCommandRegistry.WriteValues.prideTorSize.value as BinaryData).hexString
                )
            ),
            CommandFactory.readFirmwareVersion(),
            CommandFactory.readBatteryLevel()
        )
    }
}
