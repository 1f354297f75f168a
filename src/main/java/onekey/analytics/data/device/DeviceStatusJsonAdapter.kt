/*
 * Converts a DeviceStatus record to and from a flat JSON object of nineteen named fields, handing
 * each value to an adapter taken from the Moshi instance at construction. Reading walks the object
 * once, matches each key by its position in a fixed name list, keeps values in nullable locals,
 * and records in a set each required field that arrived as null or never arrived. A non-empty set
 * ends in a JsonDataException instead of a DeviceStatus, and deviceId is the only field exempt
 * from that check. Writing emits all nineteen names in the order of the name list. The six adapter
 * fields are built once and reused on every call: one boolean adapter serves twelve fields and one
 * string adapter serves two.
 */
package onekey.analytics.data.device

import util.HashUtils
import util.StringResolver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

/**
 * [Moshi] adapter that converts [DeviceStatus] instances to and from JSON.
 */
public class DeviceStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceStatus>() {
    /**
     * selectName in fromJson returns the index of a matched name in this list, so each when branch
     * number depends on this order: 0 is deviceId, 5 is batteryChargeLevel, 18 is memoryAvailable.
     * Inserting, removing or reordering a name shifts every later index, so the branches in
     * fromJson must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceId",
        "statusDate",
        "currentActivity",
        "inBackground",
        "charging",
        "batteryChargeLevel",
        "fineLocationPermission",
        "coarseLocationPermission",
        "fileSystemWritePermission",
        "cameraPermission",
        "deviceGpsLocationEnabled",
        "deviceNetworkLocationEnabled",
        "connectedToInternet",
        "connectedToCellular",
        "connectedToWifi",
        "bluetoothEnabled",
        "screenOrientation",
        "memoryUsed",
        "memoryAvailable",
    )

    /**
     * The third argument to moshi.adapter is the property name Moshi uses when it reports errors
     * from that adapter.
     */
    private val deviceIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "deviceId")
    /**
     * The Date adapter is whatever the given Moshi instance resolves for java.util.Date, so dates
     * are read and written in the format that adapter uses.
     */
    private val statusDateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "statusDate")
    /**
     * Although it is named after currentActivity, this adapter is also used for screenOrientation,
     * in both fromJson and toJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "currentActivity")
    /**
     * Boolean::class.javaPrimitiveType is the primitive boolean class, so the !! cannot fail here.
     * This one adapter reads and writes all twelve boolean fields, not only inBackground.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "inBackground")
    /**
     * Used only for batteryChargeLevel, which is read and written as a primitive int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "batteryChargeLevel")
    /**
     * Shared by memoryUsed and memoryAvailable, the two Long fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "memoryUsed")

    /**
     * Reads one JSON object into a DeviceStatus in two passes. First, a loop over the keys fills
     * the locals and records fields that were present with a null value. Then, after the object
     * closes, a check records required fields that never appeared. Only when neither pass recorded
     * anything is the object built.
     */
    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader): DeviceStatus {
        // Every local starts as null, so after the loop null means either absent or explicitly
        // null, and the WasNull flags below tell those two cases apart.
        var deviceId: String? = null
        var statusDate: Date? = null
        var currentActivity: String? = null
        var inBackground: Boolean? = null
        var charging: Boolean? = null
        var batteryChargeLevel: Int? = null
        var fineLocationPermission: Boolean? = null
        var coarseLocationPermission: Boolean? = null
        var fileSystemWritePermission: Boolean? = null
        var cameraPermission: Boolean? = null
        var deviceGpsLocationEnabled: Boolean? = null
        var deviceNetworkLocationEnabled: Boolean? = null
        var connectedToInternet: Boolean? = null
        var connectedToCellular: Boolean? = null
        var connectedToWifi: Boolean? = null
        var bluetoothEnabled: Boolean? = null
        var screenOrientation: String? = null
        var memoryUsed: Long? = null
        var memoryAvailable: Long? = null

        // Set when a field was present but null, so it is not reported as missing as well.
        var statusDateWasNull = false
        // deviceId has no flag of its own, because it is never checked for null or absence.
        var currentActivityWasNull = false
        var inBackgroundWasNull = false
        var chargingWasNull = false
        var batteryChargeLevelWasNull = false
        var fineLocationPermissionWasNull = false
        var coarseLocationPermissionWasNull = false
        var fileSystemWritePermissionWasNull = false
        var cameraPermissionWasNull = false
        var deviceGpsLocationEnabledWasNull = false
        var deviceNetworkLocationEnabledWasNull = false
        var connectedToInternetWasNull = false
        var connectedToCellularWasNull = false
        var connectedToWifiWasNull = false
        var bluetoothEnabledWasNull = false
        var screenOrientationWasNull = false
        var memoryUsedWasNull = false
        var memoryAvailableWasNull = false

        // Collects one entry per problem field. It is reassigned from each addMissing call's
        // return value rather than changed in place, so every call must keep its result.
        var localMissing = emptySet<String>()

        // Throws if the next token is not the start of an object, so a top-level array or scalar
        // is rejected before any field is read.
        reader.beginObject()

        // Duplicate keys are read again and overwrite the earlier local, but entries already added
        // to localMissing stay. For example, "charging":null followed by "charging":true leaves
        // charging as true, yet the entry from the null still makes the method throw.
        while (reader.hasNext()) {
            // Unknown keys give -1 and are dropped; key matching is by exact name only.
            when (reader.selectName(options)) {
                0 -> {
                    // A null value here is kept as is and never recorded, which is why deviceId
                    // can be absent or null while every other field cannot.
                    deviceId = deviceIdAdapter.fromJson(reader)
                }

                // Each branch from 1 to 18 follows the same pattern: read the value, and if it
                // came back null, record it through StringResolver.addMissing and set the matching
                // WasNull flag so the check after the loop does not record it again.
                1 -> {
                    statusDate = statusDateAdapter.fromJson(reader)
                    // The null test is on the value the adapter returned, so it covers a JSON null
                    // only when that adapter returns null for one rather than failing.
                    if (statusDate == null) {
                        localMissing = StringResolver.addMissing("statusDate", "statusDate", reader, localMissing)
                        statusDateWasNull = true
                    }
                }
                2 -> {
                    currentActivity = stringAdapter.fromJson(reader)
                    if (currentActivity == null) {
                        localMissing = StringResolver.addMissing("currentActivity", "currentActivity", reader, localMissing)
                        currentActivityWasNull = true
                    }
                }
                // Branches 3, 4 and 6 to 15 all read through the one shared booleanAdapter.
                3 -> {
                    inBackground = booleanAdapter.fromJson(reader)
                    if (inBackground == null) {
                        localMissing = StringResolver.addMissing("inBackground", "inBackground", reader, localMissing)
                        inBackgroundWasNull = true
                    }
                }
                4 -> {
                    charging = booleanAdapter.fromJson(reader)
                    if (charging == null) {
                        localMissing = StringResolver.addMissing("charging", "charging", reader, localMissing)
                        chargingWasNull = true
                    }
                }
                5 -> {
                    batteryChargeLevel = intAdapter.fromJson(reader)
                    if (batteryChargeLevel == null) {
                        localMissing = StringResolver.addMissing("batteryChargeLevel", "batteryChargeLevel", reader, localMissing)
                        batteryChargeLevelWasNull = true
                    }
                }
                6 -> {
                    fineLocationPermission = booleanAdapter.fromJson(reader)
                    if (fineLocationPermission == null) {
                        localMissing = StringResolver.addMissing("fineLocationPermission", "fineLocationPermission", reader, localMissing)
                        fineLocationPermissionWasNull = true
                    }
                }
                7 -> {
                    coarseLocationPermission = booleanAdapter.fromJson(reader)
                    if (coarseLocationPermission == null) {
                        localMissing = StringResolver.addMissing("coarseLocationPermission", "coarseLocationPermission", reader, localMissing)
                        coarseLocationPermissionWasNull = true
                    }
                }
                8 -> {
                    fileSystemWritePermission = booleanAdapter.fromJson(reader)
                    if (fileSystemWritePermission == null) {
                        localMissing = StringResolver.addMissing("fileSystemWritePermission", "fileSystemWritePermission", reader, localMissing)
                        fileSystemWritePermissionWasNull = true
                    }
                }
                9 -> {
                    cameraPermission = booleanAdapter.fromJson(reader)
                    if (cameraPermission == null) {
                        localMissing = StringResolver.addMissing("cameraPermission", "cameraPermission", reader, localMissing)
                        cameraPermissionWasNull = true
                    }
                }
                10 -> {
                    deviceGpsLocationEnabled = booleanAdapter.fromJson(reader)
                    if (deviceGpsLocationEnabled == null) {
                        localMissing = StringResolver.addMissing("deviceGpsLocationEnabled", "deviceGpsLocationEnabled", reader, localMissing)
                        deviceGpsLocationEnabledWasNull = true
                    }
                }
                11 -> {
                    deviceNetworkLocationEnabled = booleanAdapter.fromJson(reader)
                    if (deviceNetworkLocationEnabled == null) {
                        localMissing = StringResolver.addMissing("deviceNetworkLocationEnabled", "deviceNetworkLocationEnabled", reader, localMissing)
                        deviceNetworkLocationEnabledWasNull = true
                    }
                }
                12 -> {
                    connectedToInternet = booleanAdapter.fromJson(reader)
                    if (connectedToInternet == null) {
                        localMissing = StringResolver.addMissing("connectedToInternet", "connectedToInternet", reader, localMissing)
                        connectedToInternetWasNull = true
                    }
                }

                13 -> {
                    connectedToCellular = booleanAdapter.fromJson(reader)
                    if (connectedToCellular == null) {
                        localMissing = StringResolver.addMissing("connectedToCellular", "connectedToCellular", reader, localMissing)
                        connectedToCellularWasNull = true
                    }
                }

                14 -> {
                    connectedToWifi = booleanAdapter.fromJson(reader)
                    if (connectedToWifi == null) {
                        localMissing = StringResolver.addMissing("connectedToWifi", "connectedToWifi", reader, localMissing)
                        connectedToWifiWasNull = true
                    }
                }

                15 -> {
                    bluetoothEnabled = booleanAdapter.fromJson(reader)
                    if (bluetoothEnabled == null) {
                        localMissing = StringResolver.addMissing("bluetoothEnabled", "bluetoothEnabled", reader, localMissing)
                        bluetoothEnabledWasNull = true
                    }
                }

                16 -> {
                    screenOrientation = stringAdapter.fromJson(reader)
                    if (screenOrientation == null) {
                        localMissing = StringResolver.addMissing("screenOrientation", "screenOrientation", reader, localMissing)
                        screenOrientationWasNull = true
                    }
                }

                // memoryUsed and memoryAvailable are read as Long, so a number that does not fit
                // in a Long depends on how longAdapter handles it.
                17 -> {
                    memoryUsed = longAdapter.fromJson(reader)
                    if (memoryUsed == null) {
                        localMissing = StringResolver.addMissing("memoryUsed", "memoryUsed", reader, localMissing)
                        memoryUsedWasNull = true
                    }
                }

                18 -> {
                    memoryAvailable = longAdapter.fromJson(reader)
                    if (memoryAvailable == null) {
                        localMissing = StringResolver.addMissing("memoryAvailable", "memoryAvailable", reader, localMissing)
                        memoryAvailableWasNull = true
                    }
                }

                -1 -> {
                    // selectName returned -1 without consuming the name, so the name is skipped
                    // first; otherwise skipValue would be called while the reader is still on the
                    // name.
                    reader.skipName()
                    // Skips the whole value, including any nested object or array, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }

        // Closing the object before the checks below means a truncated object fails here, before
        // any missing field is reported.
        reader.endObject()

        // The checks below run in the same field order as options, so entries for absent fields
        // are added after any entries recorded inside the loop. They use HashUtils.addMissing
        // instead of the StringResolver call used for present-but-null values. For example, an
        // object holding only "deviceId" and "statusDate":null ends up with one entry from the
        // loop for statusDate and seventeen from these checks.
        if (!statusDateWasNull && statusDate == null) {
            localMissing = HashUtils.addMissing("statusDate", "statusDate", reader, localMissing)
        }
        if (!currentActivityWasNull && currentActivity == null) {
            localMissing = HashUtils.addMissing("currentActivity", "currentActivity", reader, localMissing)
        }
        if (!inBackgroundWasNull && inBackground == null) {
            localMissing = HashUtils.addMissing("inBackground", "inBackground", reader, localMissing)
        }
        if (!chargingWasNull && charging == null) {
            localMissing = HashUtils.addMissing("charging", "charging", reader, localMissing)
        }
        if (!batteryChargeLevelWasNull && batteryChargeLevel == null) {
            localMissing = HashUtils.addMissing("batteryChargeLevel", "batteryChargeLevel", reader, localMissing)
        }
        if (!fineLocationPermissionWasNull && fineLocationPermission == null) {
            localMissing = HashUtils.addMissing("fineLocationPermission", "fineLocationPermission", reader, localMissing)
        }
        if (!coarseLocationPermissionWasNull && coarseLocationPermission == null) {
            localMissing = HashUtils.addMissing("coarseLocationPermission", "coarseLocationPermission", reader, localMissing)
        }
        if (!fileSystemWritePermissionWasNull && fileSystemWritePermission == null) {
            localMissing = HashUtils.addMissing("fileSystemWritePermission", "fileSystemWritePermission", reader, localMissing)
        }
        if (!cameraPermissionWasNull && cameraPermission == null) {
            localMissing = HashUtils.addMissing("cameraPermission", "cameraPermission", reader, localMissing)
        }
        if (!deviceGpsLocationEnabledWasNull && deviceGpsLocationEnabled == null) {
            localMissing = HashUtils.addMissing("deviceGpsLocationEnabled", "deviceGpsLocationEnabled", reader, localMissing)
        }
        if (!deviceNetworkLocationEnabledWasNull && deviceNetworkLocationEnabled == null) {
            localMissing = HashUtils.addMissing("deviceNetworkLocationEnabled", "deviceNetworkLocationEnabled", reader, localMissing)
        }
        if (!connectedToInternetWasNull && connectedToInternet == null) {
            localMissing = HashUtils.addMissing("connectedToInternet", "connectedToInternet", reader, localMissing)
        }
        if (!connectedToCellularWasNull && connectedToCellular == null) {
            localMissing = HashUtils.addMissing("connectedToCellular", "connectedToCellular", reader, localMissing)
        }
        if (!connectedToWifiWasNull && connectedToWifi == null) {
            localMissing = HashUtils.addMissing("connectedToWifi", "connectedToWifi", reader, localMissing)
        }
        if (!bluetoothEnabledWasNull && bluetoothEnabled == null) {
            localMissing = HashUtils.addMissing("bluetoothEnabled", "bluetoothEnabled", reader, localMissing)
        }
        if (!screenOrientationWasNull && screenOrientation == null) {
            localMissing = HashUtils.addMissing("screenOrientation", "screenOrientation", reader, localMissing)
        }
        if (!memoryUsedWasNull && memoryUsed == null) {
            localMissing = HashUtils.addMissing("memoryUsed", "memoryUsed", reader, localMissing)
        }
        if (!memoryAvailableWasNull && memoryAvailable == null) {
            localMissing = HashUtils.addMissing("memoryAvailable", "memoryAvailable", reader, localMissing)
        }

        // Nothing is built while any problem is recorded, so a caller gets every entry in one
        // exception rather than one failure per field.
        if (localMissing.isNotEmpty()) {
            // Entries appear one per line, in the order they were added: entries from the loop in
            // key order, then absent fields in options order.
            throw JsonDataException(localMissing.joinToString("\n"))
        }

        // The !! operators rely on every null required local having already been recorded in
        // localMissing, which throws before this point. deviceId is passed through as is and may
        // be null.
        return DeviceStatus(
            deviceId = deviceId,
            statusDate = statusDate!!,
            currentActivity = currentActivity!!,
            inBackground = inBackground!!,
            charging = charging!!,
            batteryChargeLevel = batteryChargeLevel!!,
            fineLocationPermission = fineLocationPermission!!,
            coarseLocationPermission = coarseLocationPermission!!,
            fileSystemWritePermission = fileSystemWritePermission!!,
            cameraPermission = cameraPermission!!,
            deviceGpsLocationEnabled = deviceGpsLocationEnabled!!,
            deviceNetworkLocationEnabled = deviceNetworkLocationEnabled!!,
            connectedToInternet = connectedToInternet!!,
            connectedToCellular = connectedToCellular!!,
            connectedToWifi = connectedToWifi!!,
            bluetoothEnabled = bluetoothEnabled!!,
            screenOrientation = screenOrientation!!,
            memoryUsed = memoryUsed!!,
            memoryAvailable = memoryAvailable!!,
        )
    }

    /**
     * Writes every property under the same names as the options list and in the same order,
     * including deviceId when it is null, so output from toJson can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: DeviceStatus?) {
        // A null DeviceStatus is rejected instead of written as JSON null; the message points
        // callers to nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writing reuses the same shared adapters as reading, so a value comes out in the same
        // form those adapters accept when reading it back.
        writer.beginObject()
        // deviceId is always named here. Whether a null value is written as JSON null or fails
        // depends on deviceIdAdapter.
        writer.name("deviceId")
        deviceIdAdapter.toJson(writer, value.deviceId)
        writer.name("statusDate")
        statusDateAdapter.toJson(writer, value.statusDate)
        writer.name("currentActivity")
        stringAdapter.toJson(writer, value.currentActivity)
        writer.name("inBackground")
        booleanAdapter.toJson(writer, value.inBackground)
        writer.name("charging")
        booleanAdapter.toJson(writer, value.charging)
        writer.name("batteryChargeLevel")
        intAdapter.toJson(writer, value.batteryChargeLevel)
        writer.name("fineLocationPermission")
        booleanAdapter.toJson(writer, value.fineLocationPermission)
        writer.name("coarseLocationPermission")
        booleanAdapter.toJson(writer, value.coarseLocationPermission)
        writer.name("fileSystemWritePermission")
        booleanAdapter.toJson(writer, value.fileSystemWritePermission)
        writer.name("cameraPermission")
        booleanAdapter.toJson(writer, value.cameraPermission)
        writer.name("deviceGpsLocationEnabled")
        booleanAdapter.toJson(writer, value.deviceGpsLocationEnabled)
        writer.name("deviceNetworkLocationEnabled")
        booleanAdapter.toJson(writer, value.deviceNetworkLocationEnabled)
        writer.name("connectedToInternet")
        booleanAdapter.toJson(writer, value.connectedToInternet)
        writer.name("connectedToCellular")
        booleanAdapter.toJson(writer, value.connectedToCellular)
        writer.name("connectedToWifi")
        booleanAdapter.toJson(writer, value.connectedToWifi)
        writer.name("bluetoothEnabled")
        booleanAdapter.toJson(writer, value.bluetoothEnabled)
        writer.name("screenOrientation")
        stringAdapter.toJson(writer, value.screenOrientation)
        writer.name("memoryUsed")
        longAdapter.toJson(writer, value.memoryUsed)
        writer.name("memoryAvailable")
        longAdapter.toJson(writer, value.memoryAvailable)
        writer.endObject()
    }

    /**
     * Gives a fixed label naming the target type; it does not include the contents of any value.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DeviceStatus)"
}
