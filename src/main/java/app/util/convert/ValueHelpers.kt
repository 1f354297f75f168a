/*
 * Converts and formats values for the rest of the app. It turns integers into big-endian bytes,
 * padded hex, locale-grouped numbers and two-digit strings, and maps progress fractions to and
 * from integer ranges with step alignment. It copies server responses into local records, labels
 * dates as today, yesterday or month-based text, and checks raw bytes as UTF-8. Other helpers read
 * device facts from a Device's features and record, or work on gb, qa and kotlin.reflect types:
 * pairing types with origins, copying parameter lists and erasing a classifier to a KClass.
 * ValueHelpers exposes many of these through its companion for callers that use the class form.
 */
package app.util.convert

import android.os.Looper
import app.nav.core.BundleKey
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import clock.DateProvider
import com.google.android.gms.internal.measurement.n4_2
import com.ralvalia.onekey.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import common.Resettable
import dates.dayOfMonth
import dates.isToday
import dates.longMonthName
import dates.toCalendar
import dates.yearNumber
import device.Device
import devicerecord.MpbidRecord
import location.data.core.locationhistory.LocationHistoryResponse
import locations.LocationRecord
import onekey.data.primitive.Mpbid
import onekey.images.data.core.upload.UploadResponse
import uploads.Upload
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

/**
 * Takes the origin from origin.getOriginOrNull(), so when origin is not a gb.u0_2 the origin
 * passed on is null and applyOrigin returns this unchanged.
 */
fun gb.v0_2.withOrigin(
    origin: gb.E_2
): gb.v0_2 = applyOrigin(this, origin.getOriginOrNull())

/**
 * Three-valued: the MpbidRecord check runs first, so such a device gives false even if its
 * features report a card; null means neither the record nor the features decide.
 */
fun Device.oneKeyCardState(): Boolean? {
    return when {
        record is MpbidRecord -> false
        features.hasOneKeyCard() -> true
        else -> null
    }
}

val Device.isModedTool: Boolean
    get() = features.isModed

val Device.isOneKeyTool: Boolean
    get() = features.isOneKey

val Device.isTagTool: Boolean
    get() = features.isTag

val Device.isTickTool: Boolean
    get() = features.isTick

/**
 * Adds progress times (range.d - range.c), rounded half up, to range.c; for example 0.25 with c =
 * 0 and d = 10 gives 2.5, which rounds to 3. Progress outside 0..1 is not clamped, so the result
 * can leave the range.
 */
fun scaleToRange(progress: Double, range: IntRange): Int {
    val span = (range.d - range.c).toDouble()
    val scaled = (progress * span).roundToInt()
    return range.c + scaled
}

/**
 * Snaps value to the nearest point offset + k * step, and steps below 2 leave every value as is. A
 * remainder below halfStep rounds down and any other rounds up: for step 4 and offset 0, 5 becomes
 * 4 and 6 becomes 8, while for step 5 halfStep is 3, so remainder 2 rounds down and 3 rounds up.
 */
fun alignToStep(value: Int, step: Int, offset: Int): Int {
    if (step < 2) return value

    val remainder = (value - offset) % step
    if (remainder == 0) return value

    val halfStep = if (step % 2 == 0) step / 2 else step / 2 + 1
    return if (remainder < halfStep) {
        value - remainder
    } else {
        value - remainder + step
    }
}

/**
 * Writes the lowest size bytes of the int, most significant first, because byte i takes a shift of
 * (size - 1 - i) * 8; 0x01020304 with size 2 gives [0x03, 0x04]. toByte keeps only the low eight
 * bits of each shifted value.
 */
fun Int.intToBytes(size: Int): ByteArray =
    ByteArray(size) { i ->
        val shift = (size - 1 - i) * 8
        (this ushr shift).toByte()
    }

/**
 * Same byte order as intToBytes, but collected into an ArrayList presized to size.
 */
fun Int.intToByteList(size: Int): ArrayList<Byte> {
    val list = ArrayList<Byte>(size)

    for (i in 0 until size) {
        val shift = (size - 1 - i) * 8
        list.add(((this ushr shift) and 0xFF).toByte())
    }

    return list
}

/**
 * Uses the default locale's NumberFormat, so grouping separators follow the device language.
 */
fun Int.formatNumber(): String =
    NumberFormat.getInstance().format(this)

/**
 * Length 0 gives unpadded uppercase hex. Otherwise the value is first narrowed to a Byte (length
 * up to 2) or a Short (up to 4), and %X prints a narrowed negative value as unsigned at that
 * width: 0x1234 with length 2 gives "34", -1 with length 4 gives "FFFF", and 10 with length 2 is
 * zero-padded to "0A".
 */
fun Int.toHexPadded(length: Int): String =
    when {
        length == 0 ->
            Integer.toHexString(this).uppercase(Locale.getDefault())

        length <= 2 ->
            String.format("%0${length}X", this.toByte())

        length <= 4 ->
            String.format("%0${length}X", this.toShort())

        else ->
            String.format("%0${length}X", this)
    }

/**
 * Copies each response field by field into a LocationRecord, keeping list order, in an ArrayList
 * presized to the input size.
 */
fun List<LocationHistoryResponse>.toLocationRecords(): ArrayList<LocationRecord> =
    mapTo(ArrayList(size)) { item ->
        LocationRecord(
            latitude = item.latitude,
            longitude = item.longitude,
            quality = item.quality,
            lastSeen = item.lastSeen,
            rssi = item.rssi,
            distance = item.distance,
            firstSeen = item.firstSeen,
            status = item.status,
            placeId = item.placeId,
            placeName = item.placeName,
            personId = item.personId,
            personName = item.personName,
            personFirstName = item.personFirstName,
            personLastName = item.personLastName,
            divisionId = item.divisionId,
            divisionName = item.divisionName
        )
    }

/**
 * Zero-pads to at least two digits: 7 gives "07", while 123 stays "123".
 */
fun Int.padTwoDigits(): String =
    "%02d".format(this)

/**
 * Rounds to the nearest multiple of value through integer division, with halves going up: 17 to 5
 * gives (19 / 5) * 5 = 15, 18 gives 20, and 15 to 10 gives 20. A value of 0 throws
 * ArithmeticException.
 */
fun Int.roundToNearest(value: Int): Int =
    ((this + value / 2) / value) * value

/**
 * Null fields get fixed defaults: id -1, an empty name, orientation -1 and public true; type, size
 * and the timestamps pass through as they are.
 */
fun UploadResponse.toUploadResult(): Upload =
    Upload(
        id = id ?: -1L,
        name = name.orEmpty(),
        type = type,
        size = size,
        orientation = orientation ?: -1,
        public = isPublic ?: true,
        createdAt = createdAt,
        updatedAt = updatedAt
    )

val Device.usesLegacyIxdaVex: Boolean
    get() = features.useLegacyIxdaVex()

/**
 * The gb.u0_2 case is tested first, so type.M0() replaces type before the null and equality
 * checks. A null origin, or one equal to type, returns type unchanged. gb.M_2 is wrapped with the
 * origin in gb.P_2 and gb.y_2 in gb.A_2, and any other type throws D7.b_2(1).
 */
fun applyOrigin(type: gb.v0_2, origin: gb.E_2?): gb.v0_2 =
    when {
        type is gb.u0_2 ->
            applyOrigin(type.M0(), origin)

        origin == null || origin == type ->
            type

        type is gb.M_2 ->
            gb.P_2(type, origin)

        type is gb.y_2 ->
            gb.A_2(type, origin)

        else ->
            throw D7.b_2(1)
    }

/**
 * True only on the thread running the main looper; a thread without a looper gets null from
 * myLooper and so false.
 */
internal val isMainThread: Boolean
    get() = Looper.myLooper() == Looper.getMainLooper()

// Checks that bytes[pos until end] hold well-formed UTF-8; a trailing partial sequence
// is accepted only when n4_2.d reports no pending state for it.
fun isValidUtf8(bytes: ByteArray, pos: Int, end: Int): Boolean {
    // Skips the leading run of ASCII bytes, which are non-negative as signed bytes, before the
    // per-sequence checks.
    var index = pos
    while (index < end && bytes[index] >= 0) {
        index++
    }

    while (index < end) {
        var byte = bytes[index++].toInt()
        if (byte >= 0) continue

        // Bytes are signed here, so continuation bytes 0x80..0xBF are -128..-65 and any following
        // byte above -65 fails. A lead below -32 starts two bytes, below -16 three, otherwise
        // four.
        when {
            // two-byte sequence
            byte < -32 -> {
                // With no byte left after a two-byte lead, byte keeps its negative value, so the
                // check after the when returns false.
                if (index < end) {
                    // A lead below -62 is 0x80..0xC1, which rejects both stray continuation bytes
                    // and the overlong leads 0xC0 and 0xC1.
                    if (byte < -62 || bytes[index++] > -65) return false
                    continue
                }
            }

            // three-byte sequence
            byte < -16 -> {
                // Needs two more bytes. Lead 0xE0 (-32) with a second byte below 0xA0 is overlong,
                // and lead 0xED (-19) with a second byte at 0xA0 or above encodes a surrogate, so
                // both fail.
                if (index < end - 1) {
                    val second = bytes[index++]
                    if (second > -65 ||
                        (byte == -32 && second < -96) ||
                        (byte == -19 && second >= -96) ||
                        bytes[index++] > -65
                    ) {
                        return false
                    }
                    continue
                }
                byte = n4_2.d(bytes, index, end)
            }

            // four-byte sequence
            else -> {
                if (index < end - 2) {
                    val second = bytes[index++].toInt()
                    // The lead's low four bits, shifted to the top, plus second + 112 must leave
                    // the top two bits clear. For lead 0xF0 a second byte below 0x90 makes the sum
                    // negative, and for lead 0xF4 a second byte of 0x90 or more carries into bit
                    // 30, so overlong forms, code points above U+10FFFF and leads from 0xF5 up all
                    // fail.
                    if (second > -65 ||
                        (((byte shl 28) + (second + 112)) shr 30) != 0 ||
                        bytes[index++] > -65 ||
                        bytes[index++] > -65
                    ) {
                        return false
                    }
                    continue
                }
                byte = n4_2.d(bytes, index, end)
            }
        }

        if (byte == 0) break
        return false
    }

    return true
}

/**
 * The key's name comes from the class's JVM name, so every call for the same class yields a key
 * with the same name.
 */
internal fun KClass<*>.bundleKeyFor(): BundleKey<Any> =
    BundleKey("bundle key for ${java.name}")

/** [bundleKeyFor] under the name that the transfer list's actions import. */
fun KClass<*>.bundleKey(): BundleKey<Any> = bundleKeyFor()

/**
 * Null unless the record is an MpbidRecord and each of details, mpbidState and value is non-null.
 */
internal val Device.mpbid: Mpbid?
    get() = (record as? MpbidRecord)
        ?.details
        ?.mpbidState
        ?.value
        ?.let { Mpbid(it) }

fun copyValueParameters(
    newValueParametersTypes: ArrayList<gb.E_2>,
    oldValueParameters: Collection<qa.c0_2>,
    newOwner: qa.a_2
): ArrayList<ta.X_2> {
    newValueParametersTypes.size
    oldValueParameters.size

    // zip pairs types and old parameters by position and stops at the shorter list, so extra
    // entries on either side are dropped. Each copy keeps the old parameter's index, annotations
    // and name under newOwner with the new type. The y0() slot is rebuilt from newOwner and the
    // new type only when the old value is non-null.
    return newValueParametersTypes
        .zip(oldValueParameters)
        .mapTo(ArrayList(newValueParametersTypes.size)) { (type, oldParameter) ->
            ta.X_2(
                newOwner,
                null,
                oldParameter.index,
                oldParameter.annotations,
                oldParameter.name,
                type,
                oldParameter.E0(),
                oldParameter.v0(),
                oldParameter.u0(),
                oldParameter.y0()
                    ?.let { Wa.c_2.j(newOwner).o().f(type) },
                oldParameter.h()
            )
        }
}

/**
 * 5 with 0 and 10 gives 5, -3 gives 0 and 12 gives 10; min and max themselves come back unchanged.
 */
internal fun Int.clamp(min: Int, max: Int): Int =
    if (this < max) {
        if (this > min) this else min
    } else {
        if (this > min) max else min
    }

fun Ma.c_2.classIdAt(index: Int): Pa.b_2 =
    Pa.b_2.e(b(index), a(index))

/**
 * Non-null only for a gb.u0_2, whose n0() is returned.
 */
fun gb.E_2.getOriginOrNull(): gb.E_2? =
    (this as? gb.u0_2)?.n0()

fun formatRelativeDate(
    resources: ResourceProvider,
    date: Date,
    dates: DateProvider
): String =
    when {
        date.isToday(dates) ->
            resources.getString(R.string.date_today)

        else -> {
            val targetCal = date.toCalendar()
            val todayCal = dates.now().toCalendar()

            // Within one year, yesterday is the previous DAY_OF_YEAR. Across a year change, the
            // target must be the last day of its year (366 in a Gregorian leap year, else 365) and
            // today must be day 1, which the same-year comparison can never match.
            val isYesterday =
                if (targetCal[Calendar.YEAR] == todayCal[Calendar.YEAR]) {
                    targetCal[Calendar.DAY_OF_YEAR] ==
                            todayCal[Calendar.DAY_OF_YEAR] - 1
                } else {
                    val leapYear =
                        targetCal[Calendar.YEAR] % 4 == 0 &&
                                (targetCal[Calendar.YEAR] % 100 != 0 ||
                                        targetCal[Calendar.YEAR] % 400 == 0)

                    val lastDayOfYear =
                        if (leapYear) 366 else 365

                    targetCal[Calendar.YEAR] + 1 == todayCal[Calendar.YEAR] &&
                            targetCal[Calendar.DAY_OF_YEAR] == lastDayOfYear &&
                            todayCal[Calendar.DAY_OF_YEAR] - 1 == 0
                }

            when {
                isYesterday ->
                    resources.getString(R.string.datetime_yesterday)

                // Dates in the current year, including future ones that are not today, get month
                // and day only; other years add the year.
                date.yearNumber() == dates.now().yearNumber() ->
                    resources.getString(
                        R.string.datetime_short_month,
                        date.longMonthName(),
                        date.dayOfMonth()
                    )

                else ->
                    resources.getString(
                        R.string.datetime_month_year,
                        date.longMonthName(),
                        date.dayOfMonth(),
                        date.yearNumber()
                    )
            }
        }
    }

/**
 * A type parameter erases to its first upper bound whose classifier is a class other than an
 * interface or annotation, else to its first bound, recursing through toJvmClassFromType. With no
 * bounds it erases to Any, and any other classifier throws property.Q_2.
 */
fun KClassifier.toJvmClass(): KClass<*> =
    when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            val bounds = upperBounds
            // prefer the first bound whose classifier is a class, not an interface or annotation
            val bound = bounds
                .firstOrNull { upperBound ->
                    val descriptor = (upperBound as property.N_2).c.T0().r() as? qa.e_2
                    descriptor != null &&
                            descriptor.j() != qa.f_2.INTERFACE &&
                            descriptor.j() != qa.f_2.ANNOTATION_CLASS
                }
                ?: bounds.firstOrNull()
            bound?.toJvmClassFromType() ?: Any::class
        }
        else -> throw property.Q_2("Cannot calculate JVM erasure for type: $this")
    }

/**
 * A type without a classifier throws property.Q_2 with the same message.
 */
fun KType.toJvmClassFromType(): KClass<*> =
    classifier
        ?.toJvmClass()
        ?: throw property.Q_2("Cannot calculate JVM erasure for type: $this")

fun Ma.c_2.nameAt(index: Int): Pa.f_2 =
    Pa.f_2.k(getString(index))

/**
 * Drops entries that na.k_2.x accepts, maps the rest through T0().r(), and takes the first that
 * Sa.j_2.n reports as a CLASS or ENUM_CLASS, returning null if none match. When that descriptor's
 * r0() is a Da.z_2 it is returned; otherwise the search repeats from that descriptor.
 */
fun qa.e_2.findCompanionClass(): Da.z_2? {
    val companionClassDescriptor =
        s()
            .T0()
            .q()
            .asSequence()
            .filter {
                !na.k_2.x(it)
            }
            .map {
                it.T0()
                    .r()
            }
            .firstOrNull {
                Sa.j_2.n(it, qa.f_2.CLASS) ||
                        Sa.j_2.n(it, qa.f_2.ENUM_CLASS)
            } as qa.e_2?
            ?: return null

    return when (
        val companionDescriptor =
            companionClassDescriptor.r0()
    ) {
        is Da.z_2 -> companionDescriptor
        else -> companionClassDescriptor
            .findCompanionClass()
    }
}

/**
 * Inverse of scaleToRange without rounding: 15 with c = 10 and d = 20 gives 0.5. Equal c and d
 * divide by 0.0, giving NaN or an infinity rather than throwing.
 */
fun rangeFraction(value: Int, range: IntRange): Double =
    (value - range.c).toDouble() / (range.d - range.c).toDouble()

/**
 * Half-open: start is included, end is not.
 */
fun Int.isInRange(start: Int, end: Int): Boolean =
    start <= this && this < end

/**
 * Each read of finish or pop builds a new effect object; reset and release do nothing.
 */
open class ValueHelpers : EffectProvider, Resettable {

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override fun reset() {
    }

    override fun release() {
    }

    /** The helpers above, as other files call them through this class. */
    companion object {
        /**
         * Delegates to the extension, as toHexPadded8 below does with the same arguments.
         */
        fun toHexPadded(value: Int, length: Int): String = value.toHexPadded(length)

        /** [value]'s lowest [size] bytes, most significant first. */
        fun intToByteList(value: Int, size: Int): List<Byte> = List(size) { (value shr (8 * (size - 1 - it))).toByte() }

        /** [Device.isOneKeyTool] and [Device.isTagTool], as the find-item screen calls them. */
        fun isOneKeyTool(device: Device): Boolean = device.isOneKeyTool

        fun isTagTool(device: Device): Boolean = device.isTagTool

        fun getMpbid(device: Device): Mpbid? = device.mpbid

        /** [toHexPadded] under the name that the firmware file's header prints its versions with. */
        fun toHexPadded8(value: Int, length: Int): String = value.toHexPadded(length)

        fun clamp(value: Int, min: Int, max: Int): Int = value.clamp(min, max)

        fun padTwoDigits(value: Int): String = value.padTwoDigits()

        /** The key under which a screen of [screenClass] finds its argument. */
        @Suppress("UNCHECKED_CAST")
        fun <A> bundleKeyOf(screenClass: KClass<*>): BundleKey<A> = screenClass.bundleKeyFor() as BundleKey<A>

        /**
         * Like bundleKeyOf, this and each alias down to screenKey return
         * screenClass.bundleKeyFor(). bundleKeyOf's cast is not checked at runtime, so its A is
         * whatever the caller names.
         */
        fun bundleKeyFor(screenClass: KClass<*>): BundleKey<Any> = screenClass.bundleKeyFor()

        fun argumentKeyFor(screenClass: KClass<*>): BundleKey<Any> = screenClass.bundleKeyFor()

        fun bundleKey(screenClass: KClass<*>): BundleKey<Any> = screenClass.bundleKeyFor()

        fun keyFor(screenClass: KClass<*>): BundleKey<Any> = screenClass.bundleKeyFor()

        /** The same, under the name that the event check-in's way back to the main screen calls. */
        fun screenKey(screenClass: KClass<*>): BundleKey<Any> = screenClass.bundleKeyFor()
    }
}
