/*
 * Groups unrelated helpers: XOR-based polynomial arithmetic on LongArray words, view and fragment
 * helpers, permutation lookups, range mapping, number formatting and a device-list merge. The
 * arithmetic runs as a pipeline: multiplyFieldElements splits 4-word operands into 60-bit limbs,
 * multiplies them carry-free through multiplyStep and repacks an 8-word product, which reduceWide
 * folds back to 4 words. multiplyAndReduce, squareAndReduce and squareRepeatedly chain these steps
 * with freshly zeroed buffers. The view-flag helpers share two top-level vars that cache a
 * reflected View field after the first lookup.
 */
package app.util4

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import bitmath.Z3Int
import devices.ButtonStyle
import devices.Device
import java.lang.reflect.Field
import java.text.NumberFormat
import java.util.Locale
import onekey.base.ui.fragment.FragmentViewBindingDelegate
import onekey.tools.moded.values.permutation.Permutation
import onekey.tools.moded.values.permutation.PermutationItemEntity
import onekey.tools.moded.values.permutation.PermutationKey
import repository.MaterialViewModel
import repository.RepositoryProvider

/**
 * Each output slot is read from a and b before it is written, so out may be a or b; all three
 * arrays need at least eight slots.
 */
fun xorVectors(a: LongArray, b: LongArray, out: LongArray) {
    out[0] = a[0] xor b[0]
    out[1] = a[1] xor b[1]
    out[2] = a[2] xor b[2]
    out[3] = a[3] xor b[3]
    out[4] = a[4] xor b[4]
    out[5] = a[5] xor b[5]
    out[6] = a[6] xor b[6]
    out[7] = a[7] xor b[7]
}

/**
 * Always prints exactly scale fraction digits with the default locale's marks, e.g. scale 2 and
 * 1234.5 give "1,234.50" under an English locale.
 */
fun formatDecimal(scale: Int, value: Double): String {
    val format = NumberFormat.getInstance(Locale.getDefault())
    format.maximumFractionDigits = scale
    format.minimumFractionDigits = scale
    return format.format(value).orEmpty()
}

/**
 * Passes the found entry's bytes to the request.value function; the result is null when no entry
 * is found or it has no bytes.
 */
fun <T> RepositoryProvider.lookupAndInvoke(request: MaterialViewModel<T>): T? =
    store.find(request.key)
        ?.bytes
        ?.let(request.value)

/**
 * The key takes the first value of each option list, or null for a null or empty list. The elvis
 * also catches an unmatched key, so both null options and no match fall back to the first
 * permutation's id, and an empty permutations list yields null.
 */
fun PermutationItemEntity.findPermutationId(): Int? =
    this.options?.let { options ->
        this.findPermutationByKey(
            PermutationKey(
                gauge = options.gauge?.firstOrNull(),
                length = options.length?.firstOrNull(),
                diam = options.diam?.firstOrNull(),
                head = options.head?.firstOrNull(),
                width = options.width?.firstOrNull(),
                material = options.material?.firstOrNull(),
                type = options.type?.firstOrNull(),
                vehicle = options.vehicle?.firstOrNull(),
                lugSize = options.lugSize?.firstOrNull(),
                torque = options.torque?.firstOrNull(),
                size = options.size?.firstOrNull(),
                coupling = options.coupling?.firstOrNull(),
                pipeSize = options.pipeSize?.firstOrNull(),
                pipeSchedule = options.pipeSchedule?.firstOrNull()
            )
        )?.id
    } ?: this.permutations.firstOrNull()?.id

fun PermutationItemEntity.findPermutationById(id: Int): Permutation? =
    permutations.firstOrNull { it.id == id }

fun PermutationItemEntity.findPermutationByKey(permutationKey: PermutationKey): Permutation? =
    permutations.find { it.key == permutationKey }

/**
 * Maps start to 0 and endInclusive to 1, e.g. 15 in 10..20 gives 0.5; values outside the range
 * land outside 0..1, and a zero-width range divides by zero, giving NaN or an infinity.
 */
fun Double.normalizeInRange(range: ClosedFloatingPointRange<Double>): Double =
    (this - range.start) / (range.endInclusive - range.start)

/**
 * Splits aRaw into 60-bit limbs: out[0] to out[2] hold bits 0–59, 60–119 and 120–179, and out[3]
 * takes bits 180 upward unmasked, losing the top 12 bits of aRaw[3]. Since xor and and share
 * precedence and group left, each mask covers the whole combined value.
 */
fun reduceFieldElement(aRaw: LongArray, out: LongArray) {
    val v0 = aRaw[0]
    val v1 = aRaw[1]
    val v2 = aRaw[2]
    val v3 = aRaw[3]
    out[0] = v0 and 0x0FFFFFFFFFFFFFFFL
    out[1] = (v0 ushr 60) xor (v1 shl 4) and 0x0FFFFFFFFFFFFFFFL
    out[2] = (v1 ushr 56) xor (v2 shl 8) and 0x0FFFFFFFFFFFFFFFL
    out[3] = (v2 ushr 52) xor (v3 shl 12)
}

/**
 * Two-level Karatsuba over the 60-bit limbs, using nine multiplyStep calls instead of sixteen; zz
 * needs eight slots and must start at zero because every step XORs into it.
 */
fun multiplyFieldElements(aRaw: LongArray, bRaw: LongArray, zz: LongArray) {
    val a = LongArray(4)
    val b = LongArray(4)
    reduceFieldElement(aRaw, a)
    reduceFieldElement(bRaw, b)

    // Scratch table for multiplyStep; slot 0 stays zero because multiplyStep only writes slots 1
    // to 7.
    val u = LongArray(8)
    multiplyStep(u, a[0], b[0], zz, 0)
    multiplyStep(u, a[1], b[1], zz, 1)
    multiplyStep(u, a[2], b[2], zz, 2)
    multiplyStep(u, a[3], b[3], zz, 3)

    // Combines the overlapping diagonal products; the loop must run downward so each slot reads
    // its lower neighbour before that neighbour changes.
    for (i in 5 downTo 1) {
        zz[i] = zz[i] xor zz[i - 1]
    }

    multiplyStep(u, a[0] xor a[1], b[0] xor b[1], zz, 1)
    multiplyStep(u, a[2] xor a[3], b[2] xor b[3], zz, 3)
    for (i in 7 downTo 2) {
        zz[i] = zz[i] xor zz[i - 2]
    }

    // p, q and r, s fold the high limb pair onto the low pair for the outer Karatsuba level; the
    // p·r and q·s products go into w and are merged into zz[2] to zz[5] below.
    val p = a[0] xor a[2]
    val q = a[1] xor a[3]
    val r = b[0] xor b[2]
    val s = b[1] xor b[3]
    multiplyStep(u, p xor q, r xor s, zz, 3)

    val w = LongArray(3)
    multiplyStep(u, p, r, w, 0)
    multiplyStep(u, q, s, w, 1)

    val c0 = w[0]
    val c1 = w[1]
    val c2 = w[2]
    zz[2] = zz[2] xor c0
    zz[3] = zz[3] xor (c0 xor c1)
    zz[4] = zz[4] xor (c1 xor c2)
    zz[5] = zz[5] xor c2

    // Repacks 60-bit limbs into 64-bit words: word i takes limb i shifted down by 4i plus limb i+1
    // shifted up by 60 − 4i, e.g. zz[1] = z1 >>> 4 xor zz[2] << 56.
    val z0 = zz[0]
    val z1 = zz[1]
    val z6 = zz[6]
    val z7 = zz[7]

    zz[0] = z0 xor (z1 shl 60)
    zz[1] = (z1 ushr 4) xor (zz[2] shl 56)
    zz[2] = (zz[2] ushr 8) xor (zz[3] shl 52)
    zz[3] = (zz[3] ushr 12) xor (zz[4] shl 48)
    zz[4] = (zz[4] ushr 16) xor (zz[5] shl 44)
    zz[5] = (zz[5] ushr 20) xor (z6 shl 40)
    zz[6] = (z6 ushr 24) xor (z7 shl 36)
    zz[7] = z7 ushr 28
}

/**
 * XORs the low 60 bits of the carry-free product of x and y into zz[zOffset] and the rest into
 * zz[zOffset + 1]; aBound slots 1 to 7 are rebuilt from y each call and slot 0 must already be
 * zero.
 */
fun multiplyStep(aBound: LongArray, x: Long, y: Long, zz: LongArray, zOffset: Int) {
    // aBound[k] becomes the carry-free product of y and the 3-bit value k, e.g. slot 5 is (y << 2)
    // xor y.
    aBound[1] = y
    aBound[2] = y shl 1
    aBound[3] = aBound[2] xor y
    val y3 = aBound[3]
    aBound[4] = y shl 2
    aBound[5] = aBound[4] xor y
    aBound[6] = y3 shl 1
    aBound[7] = aBound[6] xor y

    // Each 6-bit chunk of x is looked up as two 3-bit indices, the upper one shifted by 3; the
    // lowest chunk is done here and the loop covers shifts 54 down to 6.
    val x0 = x.toInt()
    var u = aBound[x0 and 7]
    var v = aBound[(x0 ushr 3) and 7] shl 3
    var z = u xor v
    var zz64 = 0L

    var shift = 54
    while (shift > 0) {
        val xi = (x ushr shift).toInt()

        u = aBound[xi and 7] xor (aBound[(xi ushr 3) and 7] shl 3)

        z = z xor (u shl shift)
        // ushr by -shift shifts by 64 − shift, collecting the bits of u that the left shift pushed
        // past bit 63.
        zz64 = zz64 xor (u ushr -shift)

        shift -= 6
    }
    zz[zOffset] = zz[zOffset] xor (z and 0x0FFFFFFFFFFFFFFFL)

    // mask is all ones only when bit 59 of y is set; then x's bits 5, 11, 17 and so on, whose
    // upper lookup pushes that bit past 63 before any shift, are restored into the upper limb.
    val mask = (y shl 4) shr 63
    val bits = x and 0x0820820820820820L and mask
    val carry = (z ushr 60) xor (((bits ushr 5) xor zz64) shl 4)
    zz[zOffset + 1] = zz[zOffset + 1] xor carry
}

fun square(a: LongArray, zz: LongArray) = Z3Int.square(4, a, zz)

fun Double.scaleToRange(range: ClosedFloatingPointRange<Double>): Double =
    range.start + (this * (range.endInclusive - range.start))


/**
 * Matched items keep their place and currentRssi and only get a new holder, a change the receiver
 * list's shared items also see. Items added earlier in the loop are searched too, so a repeated
 * mpbid updates the item it first created.
 */
fun List<ButtonStyle>.mergeDevices(
    newDevices: Collection<Device>
): ArrayList<ButtonStyle> {
    val updatedItems = ArrayList(this)
    for (device in newDevices) {
        val existingItem = updatedItems.find { it.deviceId == device.mpbid }
        if (existingItem != null) {
            existingItem.holder = device
        } else {
            // Strong signals are ordered by RSSI; weak ones go before the first weak item with a lower or equal id.
            val insertIndex = when {
                // E.g. items at −50, −60, −80 and a new −55 give index 1; with no lower RSSI the
                // index is −1 and the item is appended.
                device.rssi >= -70.0 ->
                    updatedItems.indexOfFirst { it.currentRssi < device.rssi }

                else -> updatedItems.indexOfFirst {
                    it.currentRssi < -70.0 && it.deviceId <= device.mpbid
                }
            }
            if (insertIndex == -1) {
                updatedItems.add(
                    ButtonStyle(
                        deviceId = device.mpbid,
                        currentRssi = device.rssi,
                        holder = device
                    )
                )
            } else {
                updatedItems.add(
                    insertIndex,
                    ButtonStyle(
                        deviceId = device.mpbid,
                        currentRssi = device.rssi,
                        holder = device
                    )
                )
            }
        }
    }
    return updatedItems
}

fun multiplyAndReduce(a: LongArray, b: LongArray, zzz: LongArray) {
    val zz = LongArray(8)
    multiplyFieldElements(a, b, zz)
    reduceWide(zz, zzz)
}

fun PermutationKey.fillMissingFields(base: PermutationKey): PermutationKey = PermutationKey(
    gauge = gauge ?: base.gauge,
    length = length ?: base.length,
    diam = diam ?: base.diam,
    head = head ?: base.head,
    width = width ?: base.width,
    material = material ?: base.material,
    type = type ?: base.type,
    vehicle = vehicle ?: base.vehicle,
    lugSize = lugSize ?: base.lugSize,
    torque = torque ?: base.torque,
    size = size ?: base.size,
    coupling = coupling ?: base.coupling,
    pipeSize = pipeSize ?: base.pipeSize,
    pipeSchedule = pipeSchedule ?: base.pipeSchedule
)

/**
 * Folds the 8-word value into 239 bits through paired shifts of 17 and 47; t4 feeds bits of t3
 * above bit 46 back into out[0] and out[2]. All inputs are read before out is written, so out may
 * be zz.
 */
fun reduceWide(zz: LongArray, out: LongArray) {
    val z0 = zz[0]
    val z1 = zz[1]
    val z2 = zz[2]
    val z3 = zz[3]
    val z4 = zz[4]
    val z5 = zz[5]
    val z6 = zz[6]
    val z7 = zz[7]
    val t0 = z6 xor (z7 ushr 17)
    val t1 = z5 xor (z7 shl 47) xor (t0 ushr 17)
    val t2 = z4 xor (z7 ushr 47) xor (t0 shl 47) xor (t1 ushr 17)
    val t3 = z3 xor (z7 shl 17) xor (t0 ushr 47) xor (t1 shl 47) xor (t2 ushr 17)
    val t4 = t3 ushr 47
    out[0] = z0 xor (t2 shl 17) xor t4
    out[1] = z1 xor (t1 shl 17) xor (t2 ushr 47)
    out[2] = (t4 shl 30) xor (z2 xor (t0 shl 17) xor (t1 ushr 47) xor (t2 shl 47))
    out[3] = t3 and 0x7FFFFFFFFFFFL
}

fun squareAndReduce(x: LongArray, zz: LongArray) {
    val t = LongArray(8)
    square(x, t)
    reduceWide(t, zz)
}

/**
 * The check follows the first squaring, so count 0 or less still squares once and count 3 squares
 * three times; output feeds each next squaring.
 */
fun squareRepeatedly(
    input: LongArray,
    count: Int,
    output: LongArray
) {
    val s = LongArray(8)
    Z3Int.square(4, input, s)
    var remaining = count
    while (true) {
        reduceWide(s, output)
        if (--remaining <= 0) {
            return
        }
        square(output, s)
    }
}

fun <T : ViewBinding> Fragment.viewBinding(): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this)

/**
 * Does nothing when mViewFlags was not found; visibility is expected to be View.VISIBLE, INVISIBLE
 * or GONE (0, 4, 8), inside the cleared mask 12.
 */
fun View.setVisibilityFlags(visibility: Int) {
    resolveViewFlagsField()
    try {
        // Replace the two visibility bits of mViewFlags without triggering a layout pass.
        viewFlagsField?.getInt(this)?.let { viewFlags ->
            viewFlagsField?.setInt(this, (viewFlags and 12.inv()) or visibility)
        }
    } catch (_: IllegalAccessException) {}
}

/**
 * Cached reflected field shared by every call; stays null when the lookup failed.
 */
var viewFlagsField: Field? = null
/**
 * Set after the first attempt, success or not, so a missing field is never looked up again.
 */
var viewFlagsResolved = false

private inline fun resolveViewFlagsField() {
    if (!viewFlagsResolved) {
        try {
            viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
            viewFlagsField!!.isAccessible = true
        } catch (e: NoSuchFieldException) {
            Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
        }
        viewFlagsResolved = true
    }
}
