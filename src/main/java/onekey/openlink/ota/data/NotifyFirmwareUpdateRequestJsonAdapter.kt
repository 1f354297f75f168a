/*
 * Converts NotifyFirmwareUpdateRequest to and from a JSON object with seventeen keys, handing each
 * value to an adapter taken from the Moshi instance at construction. fromJson matches each key to
 * its index in the options table and records an error for each null where a value is required and
 * for each required key that never appears. It then throws one JsonDataException listing them all.
 * The keys releaseType, bootLoaderType, firmwareSource and client may be absent; a bit mask
 * records which of them were read, and only when one is missing is the object built through the
 * reflective constructor that fills in defaults. toJson writes every property back in the same key
 * order.
 */
package onekey.openlink.ota.data

import jsonerrors.MissingPropertyErrors
import jsonerrors.UnexpectedNullErrors

import status.StatusCode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

import onekey.data.primitive.Mpbid

/**
 * JsonAdapter for NotifyFirmwareUpdateRequest.
 * */
class NotifyFirmwareUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NotifyFirmwareUpdateRequest>() {
    /**
     * The position of each name fixes the index selectName returns, so every when branch in
     * fromJson depends on this order. Inserting or reordering a name shifts all later branches,
     * and for indices 13 to 16 it also shifts the mask bit tied to each of them.
     */
    private val options = JsonReader.Options.of(
        "startTimeStamp",
        "endTimeStamp",
        "mpbid",
        "sourceFirmwareVersion",
        "targetFirmwareVersion",
        "firmwareImageLength",
        "statusCode",
        "errorMessage",
        "clientVersion",
        "fileName",
        "partNumber",
        "uniqueDeviceId",
        "userItemId",
        "releaseType",
        "bootLoaderType",
        "firmwareSource",
        "client"
    )

    /**
     * One adapter for the primitive long serves both timestamps; the trailing name only labels the
     * property in Moshi's error messages and plays no part in matching keys.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startTimeStamp")

    /**
     * Whatever adapter the Moshi instance has for Mpbid reads and writes the mpbid value in both
     * directions.
     */
    private val mpbidAdapter: JsonAdapter<Mpbid> = moshi.adapter(Mpbid::class.java, emptySet(), "mpbid")

    /**
     * Shared by every required string property, including releaseType and client, so a JSON null
     * for any of them comes back as null and is reported by fromJson instead of being accepted.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sourceFirmwareVersion")

    /**
     * Serves firmwareImageLength, bootLoaderType and firmwareSource.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "firmwareImageLength")

    private val statusCodeAdapter: JsonAdapter<StatusCode> =
        moshi.adapter(StatusCode::class.java, emptySet(), "statusCode")

    /**
     * Same String type as stringAdapter but typed nullable, because errorMessage is the one
     * property whose null is accepted on reading and passed through on writing.
     */
    private val errorMessageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorMessage")
    /**
     * Reads one JSON object and returns the request, or throws JsonDataException after the whole
     * object has been consumed. Unknown keys are skipped, and a repeated key overwrites the value
     * read earlier.
     */
    override fun fromJson(reader: JsonReader): NotifyFirmwareUpdateRequest {
        // Every unexpected null and missing property is collected before failing.
        var errorSetMarker: Set<String> = emptySet()
        // Inside with(reader), this is the reader itself, so the branches that pass reader and
        // those that pass this give the error helpers the same object.
        return with(reader) {
            beginObject()
            // Each required property is a nullable local plus a _set flag. The flag is raised only
            // when the key was present with a null value, which stops the missing-property checks
            // after the loop from reporting that key a second time.
            var startTimeStamp: Long? = null
            var startTimeStamp_set = false
            var endTimeStamp: Long? = null
            var endTimeStamp_set = false
            var mpbid: Mpbid? = null
            var mpbid_set = false
            var sourceFirmwareVersion: String? = null
            var sourceFirmwareVersion_set = false
            var targetFirmwareVersion: String? = null
            var targetFirmwareVersion_set = false
            var firmwareImageLength: Int? = null
            var firmwareImageLength_set = false
            var statusCode: StatusCode? = null
            var statusCode_set = false
            // errorMessage has no flag and no check: a JSON null or an absent key both leave it
            // null.
            var errorMessage: String? = null
            var clientVersion: String? = null
            var clientVersion_set = false
            var fileName: String? = null
            var fileName_set = false
            var partNumber: String? = null
            var partNumber_set = false
            var uniqueDeviceId: String? = null
            var uniqueDeviceId_set = false
            var userItemId: String? = null
            var userItemId_set = false
            // releaseType and client are held as Any? and cast to String only in the branch that
            // calls the constructor directly.
            var releaseType: Any? = null
            // 0 is what reaches the defaults constructor when the key never appears; the mask bit
            // still set for it makes that constructor use the declared default instead.
            var bootLoaderType = 0
            var firmwareSource = 0
            var client: Any? = null
            // The bit of a property with a default value is cleared once its key was read.
            var mask = -1
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // selectName returns -1 without consuming a name it does not know, so the
                        // name is skipped first and then its value.
                        skipName()
                        skipValue()
                    }

                    0 -> {
                        // A null from the adapter records an unexpected-null error and keeps the
                        // earlier value, normally null. Reading continues, so every problem in the
                        // object ends up in one exception.
                        startTimeStamp = longAdapter.fromJson(reader) ?: run {
                            errorSetMarker = UnexpectedNullErrors.add(
                                "startTimeStamp",
                                "startTimeStamp",
                                this,
                                errorSetMarker
                            )
                            startTimeStamp_set = true
                            startTimeStamp
                        }
                    }

                    1 -> {
                        endTimeStamp = longAdapter.fromJson(reader) ?: run {
                            errorSetMarker =
                                UnexpectedNullErrors.add("endTimeStamp", "endTimeStamp", this, errorSetMarker)
                            endTimeStamp_set = true
                            endTimeStamp
                        }
                    }

                    2 -> {
                        mpbid = mpbidAdapter.fromJson(reader) ?: run {
                            errorSetMarker = UnexpectedNullErrors.add("mpbid", "mpbid", this, errorSetMarker)
                            mpbid_set = true
                            mpbid
                        }
                    }

                    3 -> {
                        sourceFirmwareVersion = stringAdapter.fromJson(reader) ?: run {
                            errorSetMarker = UnexpectedNullErrors.add(
                                "sourceFirmwareVersion",
                                "sourceFirmwareVersion",
                                reader, errorSetMarker
                            )
                            sourceFirmwareVersion_set = true
                            sourceFirmwareVersion
                        }
                    }

                    4 -> {
                        targetFirmwareVersion = stringAdapter.fromJson(reader) ?: run {
                            errorSetMarker = UnexpectedNullErrors.add(
                                "targetFirmwareVersion",
                                "targetFirmwareVersion",
                                reader, errorSetMarker
                            )
                            targetFirmwareVersion_set = true
                            targetFirmwareVersion
                        }
                    }

                    5 -> {
                        firmwareImageLength = intAdapter.fromJson(reader) ?: run {
                            errorSetMarker = UnexpectedNullErrors.add(
                                "firmwareImageLength",
                                "firmwareImageLength",
                                reader, errorSetMarker
                            )
                            firmwareImageLength_set = true
                            firmwareImageLength
                        }
                    }

                    6 -> {
                        statusCode = statusCodeAdapter.fromJson(reader) ?: run {
                            errorSetMarker =
                                UnexpectedNullErrors.add("statusCode", "statusCode", this, errorSetMarker)
                            statusCode_set = true
                            statusCode
                        }
                    }

                    7 -> errorMessage = errorMessageAdapter.fromJson(reader)
                    8 -> {
                        clientVersion = stringAdapter.fromJson(reader) ?: run {
                            errorSetMarker = UnexpectedNullErrors.add(
                                "clientVersion",
                                "clientVersion",
                                this, errorSetMarker
                            )
                            clientVersion_set = true
                            clientVersion
                        }
                    }

                    9 -> {
                        fileName = stringAdapter.fromJson(reader) ?: run {
                            errorSetMarker =
                                UnexpectedNullErrors.add("fileName", "fileName", this, errorSetMarker)
                            fileName_set = true
                            fileName
                        }
                    }

                    10 -> {
                        partNumber = stringAdapter.fromJson(reader) ?: run {
                            errorSetMarker =
                                UnexpectedNullErrors.add("partNumber", "partNumber", this, errorSetMarker)
                            partNumber_set = true
                            partNumber
                        }
                    }

                    11 -> {
                        uniqueDeviceId = stringAdapter.fromJson(reader) ?: run {
                            errorSetMarker = UnexpectedNullErrors.add(
                                "uniqueDeviceId", "uniqueDeviceId",
                                this, errorSetMarker
                            )
                            uniqueDeviceId_set = true
                            uniqueDeviceId
                        }
                    }

                    12 -> {
                        userItemId = stringAdapter.fromJson(reader) ?: run {
                            errorSetMarker =
                                UnexpectedNullErrors.add("userItemId", "userItemId", this, errorSetMarker)
                            userItemId_set = true
                            userItemId
                        }
                    }

                    13 -> {
                        releaseType = stringAdapter.fromJson(reader) ?: run {
                            errorSetMarker =
                                UnexpectedNullErrors.add("releaseType", "releaseType", this, errorSetMarker)
                            releaseType
                        }
                        // 0x2000 is 1 shl 13, matching the index of releaseType in options;
                        // bootLoaderType, firmwareSource and client clear bits 14, 15 and 16 the
                        // same way. The bit is cleared even when the value was null, but that case
                        // has already logged an error and will throw before the mask is used.
                        mask = mask and 0x2000.inv()
                    }

                    14 -> {
                        // The defaulted properties have no _set flag: their absence is tracked
                        // only by the mask, so they never take part in the missing-property checks
                        // below.
                        bootLoaderType = intAdapter.fromJson(reader) ?: run {
                            errorSetMarker = UnexpectedNullErrors.add(
                                "bootLoaderType",
                                "bootLoaderType",
                                this, errorSetMarker
                            )
                            bootLoaderType
                        }
                        mask = mask and 0x4000.inv()
                    }

                    15 -> {
                        firmwareSource = intAdapter.fromJson(reader) ?: run {
                            errorSetMarker = UnexpectedNullErrors.add(
                                "firmwareSource",
                                "firmwareSource",
                                this, errorSetMarker
                            )
                            firmwareSource
                        }
                        mask = mask and 0x8000.inv()
                    }

                    16 -> {
                        client = stringAdapter.fromJson(reader) ?: run {
                            errorSetMarker = UnexpectedNullErrors.add("client", "client", this, errorSetMarker)
                            client
                        }
                        mask = mask and 0x10000.inv()
                    }
                }
            }
            // Consumes the closing brace, leaving the reader just past this object so an enclosing
            // adapter can keep reading.
            endObject()
            // A key counts as missing only if it gave no value and was never seen as null. For
            // example, {"startTimeStamp": null} yields one unexpected-null error for
            // startTimeStamp and no missing-property error for it.
            if (!startTimeStamp_set && startTimeStamp == null) {
                errorSetMarker = MissingPropertyErrors.add("startTimeStamp", "startTimeStamp", this, errorSetMarker)
            }
            if (!endTimeStamp_set && endTimeStamp == null) {
                errorSetMarker = MissingPropertyErrors.add("endTimeStamp", "endTimeStamp", this, errorSetMarker)
            }
            if (!mpbid_set && mpbid == null) {
                errorSetMarker = MissingPropertyErrors.add("mpbid", "mpbid", this, errorSetMarker)
            }
            if (!sourceFirmwareVersion_set && sourceFirmwareVersion == null) {
                errorSetMarker = MissingPropertyErrors.add(
                    "sourceFirmwareVersion",
                    "sourceFirmwareVersion",
                    this, errorSetMarker
                )
            }
            if (!targetFirmwareVersion_set && targetFirmwareVersion == null) {
                errorSetMarker = MissingPropertyErrors.add(
                    "targetFirmwareVersion",
                    "targetFirmwareVersion",
                    this, errorSetMarker
                )
            }
            if (!firmwareImageLength_set && firmwareImageLength == null) {
                errorSetMarker = MissingPropertyErrors.add(
                    "firmwareImageLength",
                    "firmwareImageLength",
                    this, errorSetMarker
                )
            }
            if (!statusCode_set && statusCode == null) {
                errorSetMarker = MissingPropertyErrors.add("statusCode", "statusCode", this, errorSetMarker)
            }
            if (!clientVersion_set && clientVersion == null) {
                errorSetMarker = MissingPropertyErrors.add("clientVersion", "clientVersion", this, errorSetMarker)
            }
            if (!fileName_set && fileName == null) {
                errorSetMarker = MissingPropertyErrors.add("fileName", "fileName", this, errorSetMarker)
            }
            if (!partNumber_set && partNumber == null) {
                errorSetMarker = MissingPropertyErrors.add("partNumber", "partNumber", this, errorSetMarker)
            }
            if (!uniqueDeviceId_set && uniqueDeviceId == null) {
                errorSetMarker = MissingPropertyErrors.add("uniqueDeviceId", "uniqueDeviceId", this, errorSetMarker)
            }
            if (!userItemId_set && userItemId == null) {
                errorSetMarker = MissingPropertyErrors.add("userItemId", "userItemId", this, errorSetMarker)
            }
            // All collected messages go into a single exception, one per line, so a caller sees
            // every bad field at once.
            if (errorSetMarker.size != 0) {
                throw JsonDataException(errorSetMarker.joinToString("\n"))
            }
            // -122881 has only the bits 0x2000, 0x4000, 0x8000 and 0x10000 cleared: no default value is needed.
            if (mask == -122881) {
                // Each !! holds here, because a null or absent required value would have added an
                // error and thrown above.
                NotifyFirmwareUpdateRequest(
                    startTimeStamp = startTimeStamp!!,
                    endTimeStamp = endTimeStamp!!,
                    mpbid = mpbid!!,
                    sourceFirmwareVersion = sourceFirmwareVersion!!,
                    targetFirmwareVersion = targetFirmwareVersion!!,
                    firmwareImageLength = firmwareImageLength!!,
                    statusCode = statusCode!!,
                    errorMessage = errorMessage,
                    clientVersion = clientVersion!!,
                    fileName = fileName!!,
                    partNumber = partNumber!!,
                    uniqueDeviceId = uniqueDeviceId!!,
                    userItemId = userItemId!!,
                    releaseType = releaseType as String,
                    bootLoaderType = bootLoaderType,
                    firmwareSource = firmwareSource,
                    client = client as String
                )
            } else {
                // Synthetic constructor that fills in the default values for the bits still set in the mask.
                val localConstructor: Constructor<NotifyFirmwareUpdateRequest> =
                    NotifyFirmwareUpdateRequest::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Mpbid::class.java,
                        String::class.java, String::class.java,
                        Int::class.javaPrimitiveType,
                        StatusCode::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                    )
                // The type list above must match the constructor's parameters in order, followed
                // by one Int for the mask and the marker; any mismatch fails at run time with
                // NoSuchMethodException. Example: an object that omits only client clears bits 13
                // to 15, giving mask -57345 with 0x10000 still set, so the constructor supplies
                // the default for client and keeps the three values that were read.
                val localObject = localConstructor.newInstance(
                    startTimeStamp, endTimeStamp, mpbid,
                    sourceFirmwareVersion, targetFirmwareVersion, firmwareImageLength,
                    statusCode, errorMessage, clientVersion, fileName, partNumber,
                    uniqueDeviceId, userItemId, releaseType, bootLoaderType,
                    firmwareSource,
                    client, mask, null
                )
                localObject
            }
        }
    }

    /**
     * Writes all seventeen keys in the order of options, including the four defaulted ones, so the
     * output can be read back by fromJson. A null value is rejected.
     */
    override fun toJson(writer: JsonWriter, value: NotifyFirmwareUpdateRequest?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("startTimeStamp")
        longAdapter.toJson(writer, value.startTimeStamp)
        writer.name("endTimeStamp")
        longAdapter.toJson(writer, value.endTimeStamp)
        writer.name("mpbid")
        mpbidAdapter.toJson(writer, value.mpbid)
        writer.name("sourceFirmwareVersion")
        stringAdapter.toJson(writer, value.sourceFirmwareVersion)
        writer.name("targetFirmwareVersion")
        stringAdapter.toJson(writer, value.targetFirmwareVersion)
        writer.name("firmwareImageLength")
        intAdapter.toJson(writer, value.firmwareImageLength)
        writer.name("statusCode")
        statusCodeAdapter.toJson(writer, value.statusCode)
        writer.name("errorMessage")
        // Goes through the nullable adapter, since errorMessage may be null.
        errorMessageAdapter.toJson(writer, value.errorMessage)
        writer.name("clientVersion")
        stringAdapter.toJson(writer, value.clientVersion)
        writer.name("fileName")
        stringAdapter.toJson(writer, value.fileName)
        writer.name("partNumber")
        stringAdapter.toJson(writer, value.partNumber)
        writer.name("uniqueDeviceId")
        stringAdapter.toJson(writer, value.uniqueDeviceId)
        writer.name("userItemId")
        stringAdapter.toJson(writer, value.userItemId)
        writer.name("releaseType")
        // releaseType and client are written with the shared String adapter, matching the String
        // casts in fromJson.
        stringAdapter.toJson(writer, value.releaseType)
        writer.name("bootLoaderType")
        intAdapter.toJson(writer, value.bootLoaderType)
        writer.name("firmwareSource")
        intAdapter.toJson(writer, value.firmwareSource)
        writer.name("client")
        stringAdapter.toJson(writer, value.client)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(NotifyFirmwareUpdateRequest)"
    }
}
