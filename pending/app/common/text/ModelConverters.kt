/*
 * Collects unrelated static helpers in one companion object. They include mappers that turn
 * nullable network responses into app models, a string form for geofence points, renderers for
 * Kotlin names and type strings, Android view and text-field helpers, and factories for lazy
 * values. The byte-array fingerprint is the largest part: fingerprint64 picks a branch by length,
 * reads little-endian words through readLong and readInt, and mixes them with hashLength16 and
 * hashLength32WithSeeds. Some helpers work in pairs, such as geofenceToString with parseGeofence
 * and booleanToByte with byteToBoolean. The class instance serves only as a task continuation, and
 * nothing here reads or writes the two static fields.
 */
package app.common.text

import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.ui.e_2
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import asn1.ObjectIdentifier
import builders.Builders
import builtins.BuiltinNames
import category.Category
import collections.CollectionOps
import com.auth0.android.jwt.JWT
import com.auth0.android.result.Credentials
import com.google.android.gms.internal.measurement.P1_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q8_2
import corners.CornerTreatment
import cursor.CursorDefaults
import density.Density
import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import descriptorutils.DescriptorUtils
import entities.EntityTypeMapper
import font.Formatter
import font.StyleCodes
import font.Weight
import functions.Function0
import geometry.Box
import hashing.HashMath
import hints.HintProvider
import inlineclasses.InlineClasses
import input.MappedText
import input.TextValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import layout.PaddingValues
import lazyinit.Lazy
import lazyinit.LazyThreadSafetyMode
import lazyinit.PublicationLazy
import lazyinit.SynchronizedLazy
import lazyinit.Uninitialized
import lazyinit.UnsafeLazy
import lists.ListFactory
import messages.Messages
import naming.Name
import offsets.IntOffsets
import oids.DigestOids
import onekey.account.data.InvitationStatusResponse
import onekey.categories.data.CategoryResponse
import onekey.education.invite.InviteEducationParams
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.inventory.notes.data.core.InventoryItemNote
import onekey.inventory.notes.data.core.InventoryItemNoteResponse
import onekey.people.transfer.sign.off.data.TransferSignOffResponse
import onekey.places.data.Geofence
import onekey.places.data.GeofenceLatLng
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureItemEntity
import onekey.tools.moded.values.featureitem.Setup
import paths.DrawPath
import renderer.Keywords
import shape.CutCorner
import shape.ElevatedShapeDrawable
import shape.RoundCorner
import tasks.ResultContinuation
import tasks.TaskResult
import text.BoundsProvider
import text.StyledText
import text.TextRangeUtils
import transfer.TransferSignOff
import transforms.RandomAccessMappedList
import transforms.SequentialMappedList
import transforms.Transformer
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import typeutils.TypeUtils
import viewcompat.InsetsSnapshot
import viewcompat.ViewCompatSupport
import java.io.Reader
import java.io.StringWriter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.AbstractList
import java.util.RandomAccess

/**
 * Instances carry no state. Only then() uses the instance; every other member is a static helper
 * in the companion.
 */
class ModelConverters : q8_2, ResultContinuation {

  /**
   * Logs the task's error only when it failed, and returns null whether or not it succeeded, so
   * nothing downstream receives a value from here.
   */
  override fun then(task: TaskResult): Any? {
    if (!task.isSuccessful()) {
      Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getError())
    }
    return null
  }

  companion object {
    /**
     * Shared mutable static slots. Nothing in this class reads or assigns state or insets, so any
     * setup and cleanup is up to callers.
     */
    @JvmField
    var state: ConverterState? = null

    @JvmField
    var insets: InsetsSnapshot? = null

    /** Renders a name, quoting it with backticks when it is a keyword or not a plain identifier. */
    @JvmStatic
    fun renderName(name: Name): String {
      // Keywords are quoted at once. Otherwise the loop scans each character and quotes at the
      // first one that is not a letter, a digit or '_'. For example, "fun" gives "`fun`", "my
      // name" gives "`my name`" and "item_1" stays as it is. An empty name that is not a keyword
      // comes back unquoted.
      val text = name.asString()
      if (!Keywords.KEYWORDS.contains(text)) {
        var index = 0
        while (true) {
          if (index >= text.length) {
            return name.asString()
          }
          val ch = text[index]
          if (!Character.isLetterOrDigit(ch) && ch != '_') {
            break
          }
          index++
        }
      }
      return "`" + name.asString() + "`"
    }

    @JvmStatic
    fun renderNames(names: List<Name>): String {
      // Each segment is quoted on its own, so [a, fun] renders as "a.`fun`". The dot goes before
      // every segment except the first, and an empty list yields an empty string.
      val builder = StringBuilder()
      for (name in names) {
        if (builder.length > 0) {
          builder.append(".")
        }
        builder.append(renderName(name))
      }
      return builder.toString()
    }

    @JvmStatic
    fun replacePrefixes(
      lowerRendered: String,
      lowerPrefix: String,
      upperRendered: String,
      upperPrefix: String,
      foldedPrefix: String,
    ): String? {
      // Both rendered strings must start with their prefixes, and the rests after them must then
      // match exactly or differ only by '?'. Example: lower "kotlin.collections.MutableList<A>"
      // with prefix "kotlin.collections.Mutable", upper "kotlin.collections.List<A>?" with prefix
      // "kotlin.collections." and folded prefix "kotlin.collections.(Mutable)". The rests are
      // "List<A>" and "List<A>?", so the result is "kotlin.collections.(Mutable)List<A>!". Any
      // other mismatch returns null.
      if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
        val lowerRest = lowerRendered.substring(lowerPrefix.length)
        val upperRest = upperRendered.substring(upperPrefix.length)
        val folded = foldedPrefix + lowerRest
        if (lowerRest == upperRest) {
          return folded
        }
        if (differsOnlyInNullability(lowerRest, upperRest)) {
          return folded + "!"
        }
      }
      return null
    }

    @JvmStatic
    fun requiresMangling(type: KotlinType): Boolean {
      val classifier = type.typeConstructor().declarationDescriptor()
      // Returns true when the classifier is an inline class that is also a value class and is not
      // the one named BuiltinNames.RESULT_FQ_NAME, or when InlineClasses.isValueClassType holds
      // for the type. Otherwise only a type parameter can still qualify, by recursing into its
      // representative upper bound. A null classifier yields false without checking
      // isValueClassType.
      if (classifier == null ||
        (!InlineClasses.isInlineClass(classifier) ||
          !InlineClasses.isValueClass(classifier) ||
          DescriptorUtils.fqNameSafe(classifier as ClassDescriptor) == BuiltinNames.RESULT_FQ_NAME) &&
        !InlineClasses.isValueClassType(type)
      ) {
        val typeParameter = type.typeConstructor().declarationDescriptor() as? TypeParameterDescriptor
        if (typeParameter == null || !requiresMangling(TypeUtils.representativeUpperBound(typeParameter))) {
          return false
        }
      }
      return true
    }

    @JvmStatic
    fun setElevation(view: View, elevation: Float) {
      // Does nothing for any other background type, so callers can pass views without an
      // ElevatedShapeDrawable without checking first.
      val background = view.background
      if (background is ElevatedShapeDrawable) {
        background.setElevation(elevation)
      }
    }

    @JvmStatic
    fun setParentAbsoluteElevation(view: View) {
      // Uses the same guard as setElevation: only an ElevatedShapeDrawable background receives the
      // parent elevation.
      val background = view.background
      if (background is ElevatedShapeDrawable) {
        applyParentAbsoluteElevation(view, background)
      }
    }

    /** Sums the elevation of all parent views and passes it to the drawable when its overlay is enabled. */
    @JvmStatic
    fun applyParentAbsoluteElevation(view: View, drawable: ElevatedShapeDrawable) {
      // Skipped entirely when the overlay is missing or disabled, so the stored parent elevation
      // keeps its old value.
      val overlay = drawable.drawableState.elevationOverlay
      if (overlay != null && overlay.enabled) {
        var parent = view.parent
        var elevation = 0.0f
        // Walks every ancestor that is a View and stops at the first parent that is not one, such
        // as the window's root ViewParent. Example: two parents at elevations 2 and 4 give 6.
        while (parent is View) {
          val animators = ViewCompatSupport.animatorMap
          elevation += ViewCompatSupport.Api21.getElevation(parent)
          parent = parent.parent
        }
        val drawableState = drawable.drawableState
        // Comparing first means repeated calls on an unchanged hierarchy neither store a value nor
        // call updateZ.
        if (drawableState.parentAbsoluteElevation != elevation) {
          drawableState.parentAbsoluteElevation = elevation
          drawable.updateZ()
        }
      }
    }

    /** Writes the points as "lat;lng" pairs separated by commas. */
    @JvmStatic
    fun geofenceToString(geofence: Geofence?): String? {
      // A null geofence or a null coordinate list gives null, and an empty list gives "". Example:
      // points (1.5, 2.0) and (3.0, 4.0) give "1.5;2.0,3.0;4.0", which parseGeofence reads back.
      // The empty string does not round-trip, because parseGeofence returns null for it.
      val points = geofence?.coordinates?.map { point -> "${point.latitude};${point.longitude}" }
      return points?.joinToString(",")
    }

    @JvmStatic
    fun toCategory(response: CategoryResponse): Category {
      val id = response.id
      // A missing id becomes -1 and a missing name becomes "", while parentId stays nullable.
      // Category takes parentId before name.
      val categoryId = id ?: -1L
      val name = response.name ?: ""
      val parentId = response.parentId
      return Category(categoryId, parentId, name)
    }

    @JvmStatic
    fun toNote(response: InventoryItemNoteResponse, position: Int): InventoryItemNote {
      // The position comes from the caller, not the response. A missing id or text becomes "", and
      // the other fields pass through as nullable values.
      return InventoryItemNote(
        response.id ?: "",
        position,
        response.text ?: "",
        response.author,
        response.createdDate,
        response.modifiedDate,
        response.imageUrl,
      )
    }

    @JvmStatic
    fun toInviteEducationParams(response: InvitationStatusResponse): InviteEducationParams {
      // Null flags and counts are read as false or zero. A null invitesSentCount means no multiple
      // invites, and a null memberCount counts as 0.
      val hasSentInvite = response.hasSentInvite ?: false
      val invitesSentCount = response.invitesSentCount
      val hasMultipleInvites = invitesSentCount != null && invitesSentCount > 1
      val isAdmin = response.isAdmin
      val admin = isAdmin ?: false
      val memberCount = response.memberCount
      // An admin counts as a member, so one more member is needed. Example: isAdmin true with
      // memberCount 1 gives 1 > 1, which is false. isAdmin false or null with memberCount 1 gives
      // 1 > 0, which is true.
      val hasOtherMembers = (memberCount ?: 0) > (if (isAdmin == true) 1 else 0)
      val companyName = response.companyName ?: ""
      val accountId = response.accountId
      return InviteEducationParams(accountId, hasSentInvite, hasMultipleInvites, admin, hasOtherMembers, companyName)
    }

    @JvmStatic
    fun toTransferSignOffs(list: List<TransferSignOffResponse>): ArrayList<TransferSignOff> {
      // Produces one sign-off per response, in input order, in a list presized to the input size.
      val result = ArrayList<TransferSignOff>(list.size)
      for (response in list) {
        val isSigned = response.isSigned
        val status = response.status
        val id = response.id
        val createdAt = response.createdAt
        val fromName = response.fromName
        val toName = response.toName
        val fromLocation = response.fromLocation
        val toLocation = response.toLocation
        val itemNames = response.itemNames
        val itemCount = response.itemCount
        val note = response.note
        val signedAt = response.signedAt
        // Arguments are positional and in a different order from the reads above: isSigned and
        // status come after itemCount. Any change to the TransferSignOff constructor must keep
        // this call in step with it.
        result.add(
          TransferSignOff(
            id,
            createdAt,
            fromName,
            toName,
            fromLocation,
            toLocation,
            itemNames,
            itemCount,
            isSigned,
            status,
            note,
            signedAt,
          )
        )
      }
      return result
    }

    @JvmStatic
    fun differsOnlyInNullability(lower: String, upper: String): Boolean {
      // True when removing every '?' from upper leaves lower, when upper is lower plus a trailing
      // '?', or when upper is lower wrapped as "(...)?". Example: "(Int) -> Unit" against "((Int)
      // -> Unit)?" matches only through the last case, because stripping '?' still leaves the
      // outer parentheses.
      if (lower != upper.replace("?", "")) {
        if ((!upper.endsWith("?") || lower + "?" != upper) && "(" + lower + ")?" != upper) {
          return false
        }
      }
      return true
    }

    @JvmStatic
    fun upperIfFlexible(type: KotlinType): SimpleType {
      // Flexible types yield their upper bound, and simple types are returned unchanged.
      return when (val unwrapped = type.unwrap()) {
        is FlexibleType -> unwrapped.upperBound
        is SimpleType -> unwrapped
      }
    }

    @JvmStatic
    fun userIdOf(credentials: Credentials): String? {
      // Reads one custom claim from the token returned by credentials.a(). When the claim is
      // absent, a newly built a_2 is used in its place before a() is called.
      val claim = JWT(credentials.a()).e.b.get("https://ralvalia.com:ralvalia:user_id")
      return (claim ?: com.auth0.android.jwt.a_2()).a()
    }

    /** Encodes a nullable boolean as 1, 0 or -1 for null. */
    @JvmStatic
    fun booleanToByte(value: Boolean?): Byte {
      // Inverse of byteToBoolean: true is 1, false is 0 and null is -1.
      val code: Int
      if (value != null) {
        if (value) {
          return 1
        }
        code = 0
      } else {
        code = -1
      }
      return code.toByte()
    }

    @JvmStatic
    fun typeForIndex(index: Int): Int {
      // Returns index + 1 when index is 0 to 5, and 1 for anything else. Example: 2 gives 3, while
      // 6 or -1 both give 1, the same result as index 0.
      val values = intArrayOf(1, 2, 3, 4, 5, 6)
      for (position in 0 until 6) {
        val value = values[position]
        val candidate = value - 1
        if (value == 0) {
          throw NullPointerException()
        }
        if (candidate == index) {
          return value
        }
      }
      return 1
    }

    @JvmStatic
    fun readInt(bytes: ByteArray, offset: Int): Int {
      // Little-endian: the byte at offset is the lowest. Example: bytes 01 02 03 04 give
      // 0x04030201. Masking with 0xff stops negative bytes from sign-extending over the higher
      // bytes. offset + 3 must lie inside the array, or indexing throws.
      val low = (bytes[offset].toInt() and 0xff) or
        ((bytes[offset + 1].toInt() and 0xff) shl 8) or
        ((bytes[offset + 2].toInt() and 0xff) shl 16)
      return ((bytes[offset + 3].toInt() and 0xff) shl 24) or low
    }

    @JvmStatic
    fun hashLength16(u: Long, v: Long, mul: Long): Long {
      // Multiplies, then folds the high bits down by a 47-bit shift, twice, so every input bit
      // reaches the low bits. Long products wrap on overflow without error.
      val a = (u xor v) * mul
      val b = (a xor (a ushr 47) xor v) * mul
      return (b xor (b ushr 47)) * mul
    }

    /** 64-bit fingerprint of the whole array. */
    @JvmStatic
    fun fingerprint64(bytes: ByteArray): Long {
      var length = bytes.size
      if (length < 0 || length > bytes.size) {
        throw IndexOutOfBoundsException(Messages.withNumber(67, "Out of bound index with offput: 0 and length: ", length))
      }
      // Each length band takes its own path: empty, 1 to 3, 4 to 7, 8 to 16, 17 to 32, 33 to 64,
      // and longer. A one-byte change in length can therefore switch branches.
      if (length <= 32) {
        if (length <= 16) {
          // For 8 to 16 bytes, the first and last 8 bytes are read. They overlap when the length
          // is below 16; for example, 12 bytes reads 0 to 7 and 4 to 11.
          if (length >= 8) {
            val mul = (length shl 1) + -7286425919675154353L
            val a = readLong(bytes, 0) + -7286425919675154353L
            val b = readLong(bytes, length - 8)
            return hashLength16(b.rotateRight(37) * mul + a, (a.rotateRight(25) + b) * mul, mul)
          }
          // For 4 to 7 bytes, the first and last 4 bytes are read as unsigned ints and overlap
          // below 8 bytes. The length is added into the shifted first value.
          if (length >= 4) {
            return hashLength16(
              ((readInt(bytes, 0).toLong() and 0xffffffffL) shl 3) + length,
              readInt(bytes, length - 4).toLong() and 0xffffffffL,
              (length shl 1) + -7286425919675154353L,
            )
          }
          // For 1 to 3 bytes, the first, middle and last bytes are combined with the length. With
          // length 3 these are indices 0, 1 and 2; with length 1 it is the same byte three times.
          if (length > 0) {
            val mixed = ((bytes[0].toInt() and 0xff) + ((bytes[length shr 1].toInt() and 0xff) shl 8)) * -7286425919675154353L xor
              (length + ((bytes[length - 1].toInt() and 0xff) shl 2)) * -4348849565147123417L
            return (mixed xor (mixed ushr 47)) * -7286425919675154353L
          }
          // An empty array always returns this fixed value.
          return -7286425919675154353L
        }
        // For 17 to 32 bytes, four words are read, two from the front and two from the back,
        // overlapping below 32 bytes.
        val mul = (length shl 1) + -7286425919675154353L
        val a = readLong(bytes, 0) * -5435081209227447693L
        val b = readLong(bytes, 8)
        val c = readLong(bytes, length - 8) * mul
        val d = readLong(bytes, length - 16) * -7286425919675154353L
        val rotated = (a + b).rotateRight(43)
        return hashLength16(
          c.rotateRight(30) + rotated + d,
          (b + -7286425919675154353L).rotateRight(18) + a + c,
          mul,
        )
      }
      // For 33 to 64 bytes, the outer words are mixed as in the shorter branch. The mix is then
      // repeated with the words at 16 and 24 and the words 32 and 24 bytes from the end.
      if (length <= 64) {
        val mul = (length shl 1) + -7286425919675154353L
        val a = readLong(bytes, 0) * -7286425919675154353L
        val b = readLong(bytes, 8)
        val c = readLong(bytes, length - 8) * mul
        val d = readLong(bytes, length - 16) * -7286425919675154353L
        val rotated = (a + b).rotateRight(43)
        val y = c.rotateRight(30) + rotated + d
        val z = hashLength16(y, c + ((b + -7286425919675154353L).rotateRight(18) + a), mul)
        val e = readLong(bytes, 16) * mul
        val f = readLong(bytes, 24)
        val g = (readLong(bytes, length - 32) + y) * mul
        val h = (readLong(bytes, length - 24) + z) * mul
        val rotatedTail = (e + f).rotateRight(43)
        return hashLength16(h + (g.rotateRight(30) + rotatedTail), (f + a).rotateRight(18) + e + g, mul)
      }
      // Longer inputs run a 64-byte block loop with two state pairs, v and w.
      // hashLength32WithSeeds rewrites each pair in place.
      val v = LongArray(2)
      val w = LongArray(2)
      var x = readLong(bytes, 0) + 95310865018149119L
      // After the decrement, end is the offset where the block loop stops and last64 is the final
      // index. Example: 100 bytes give length 99, end 64, tail 35, last64 99 and lastStart 36. The
      // loop then runs once over bytes 0 to 63, and the final step reads the last 64 bytes, 36 to
      // 99. With 128 bytes, end and lastStart are both 64, so nothing overlaps.
      length--
      val end = length / 64 shl 6
      val tail = length and 0x3f
      val last64 = end + tail
      val lastStart = last64 - 63
      var y = 2480279821605975764L
      var z = 1390051526045402406L
      var offset = 0
      // x and y are updated from the current block using the old v and w before either pair is
      // rewritten. Moving the hashLength32WithSeeds calls earlier would change the result.
      while (true) {
        val sum = x + y + v[0]
        val rotatedX = (readLong(bytes, offset + 8) + sum).rotateRight(37) * -5435081209227447693L
        val sumY = y + v[1]
        val rotatedY = (readLong(bytes, offset + 48) + sumY).rotateRight(42) * -5435081209227447693L
        val nextX = rotatedX xor w[1]
        val firstV = v[0]
        y = readLong(bytes, offset + 40) + firstV + rotatedY
        x = (z + w[0]).rotateRight(33) * -5435081209227447693L
        hashLength32WithSeeds(bytes, offset, v[1] * -5435081209227447693L, nextX + w[0], v)
        hashLength32WithSeeds(bytes, offset + 32, x + w[1], readLong(bytes, offset + 16) + y, w)
        offset += 64
        // The exit test runs after a block is processed, so at least one block always runs. end is
        // at least 64 here because the decremented length is at least 64.
        if (offset == end) {
          val mul = -5435081209227447693L + ((nextX and 0xffL) shl 1)
          w[0] += tail.toLong()
          v[0] += w[0]
          w[0] += v[0]
          val lastSum = x + y + v[0]
          val lastX = (readLong(bytes, last64 - 55) + lastSum).rotateRight(37) * mul
          val lastSumY = y + v[1]
          val lastY = (readLong(bytes, last64 - 15) + lastSumY).rotateRight(42) * mul
          val finalX = lastX xor w[1] * 9L
          val scaledV = v[0] * 9L
          val finalY = readLong(bytes, last64 - 23) + scaledV + lastY
          val finalZ = (nextX + w[0]).rotateRight(33) * mul
          hashLength32WithSeeds(bytes, lastStart, v[1] * mul, finalX + w[0], v)
          hashLength32WithSeeds(bytes, last64 - 31, finalZ + w[1], readLong(bytes, last64 - 47) + finalY, w)
          // The final fold combines both state pairs and the scalars through HashMath.combine and
          // hashLength16, using a multiplier that depends on the low byte of nextX.
          return hashLength16(
            HashMath.combine((finalY ushr 47) xor finalY, -4348849565147123417L, hashLength16(v[0], w[0], mul), finalX),
            hashLength16(v[1], w[1], mul) + finalZ,
            mul,
          )
        }
        // Reached only when more blocks remain; this block's nextX becomes z for the next round.
        z = nextX
      }
    }

    @JvmStatic
    fun wrapValue(value: Any?): p_2 {
      // A null value maps to p_2.I0, whereas entityToValue maps a null entity to p_2.H0.
      if (value == null) {
        return p_2.I0
      }
      if (value is String) {
        return t_2(value)
      }
      if (value is Double) {
        return i_2(value)
      }
      // Long and Int are widened to Double and stored in the same i_2 wrapper, so longs beyond
      // 2^53 lose precision. Float, Short, Byte and every other type reach the exception.
      if (value is Long) {
        return i_2(value.toDouble())
      }
      if (value is Int) {
        return i_2(value.toDouble())
      }
      if (value !is Boolean) {
        throw IllegalArgumentException("Invalid value type")
      }
      return g_2(value)
    }

    @JvmStatic
    fun transformList(list: List<Any?>, transformer: Transformer<Any?, Any?>): AbstractList<Any?> {
      // Picks the wrapper by whether the source list implements RandomAccess. An ArrayList
      // therefore gets the random-access form and a LinkedList the sequential one.
      return if (list is RandomAccess) RandomAccessMappedList(list, transformer) else SequentialMappedList(list, transformer)
    }

    @JvmStatic
    fun hashLength32WithSeeds(bytes: ByteArray, offset: Int, a: Long, b: Long, out: LongArray) {
      // Reads four little-endian words starting at offset, so offset + 32 must not exceed the
      // array size. Both out slots are overwritten without being read, which lets fingerprint64
      // pass v or w directly.
      val first = readLong(bytes, offset)
      val second = readLong(bytes, offset + 8)
      val third = readLong(bytes, offset + 16)
      val fourth = readLong(bytes, offset + 24)
      val seeded = a + first
      val rotated = (b + seeded + fourth).rotateRight(21)
      val mixed = second + seeded + third
      val combined = mixed.rotateRight(44) + rotated
      out[0] = mixed + fourth
      out[1] = combined + seeded
    }

    @JvmStatic
    fun readLong(bytes: ByteArray, offset: Int): Long {
      // wrap with offset and length 8 throws IndexOutOfBoundsException when fewer than 8 bytes
      // remain. The buffer's position starts at offset, so the read takes exactly those bytes, low
      // byte first once the order is set.
      val buffer = ByteBuffer.wrap(bytes, offset, 8)
      buffer.order(ByteOrder.LITTLE_ENDIAN)
      return buffer.long
    }

    @JvmStatic
    fun entityToValue(entity: P1_2?): p_2 {
      if (entity == null) {
        return p_2.H0
      }
      // Code 0 throws, codes 1 to 4 are converted, and any other code throws
      // IllegalStateException. Code 1 yields t_2 of v() when u() holds, and p_2.O0 otherwise.
      // Codes 2 and 3 wrap z() in i_2 or x() in g_2 when y() or w() holds, and wrap null
      // otherwise.
      val type = EntityTypeMapper.toCode(entity.r())
      if (type == 0) {
        throw IllegalArgumentException("Unknown type found. Cannot convert entity")
      }
      if (type != 1) {
        if (type != 2) {
          if (type != 3) {
            if (type != 4) {
              val text = entity.toString()
              val capacity = text.length + 16
              val message = Builders.appendAll(StringBuilder(capacity), "Invalid entity: ", text)
              throw IllegalStateException(message)
            }
            // Code 4 converts each element of s() recursively, keeping their order, and pairs the
            // list with t() in q_2. Each level of nesting adds one level of recursion.
            val children = entity.s()
            val values = ArrayList<p_2>()
            for (child in children) {
              values.add(entityToValue(child))
            }
            val name = entity.t()
            return q_2(name, values)
          }
          if (entity.w()) {
            return g_2(entity.x())
          }
          return g_2(null)
        }
        if (entity.y()) {
          return i_2(entity.z())
        }
        return i_2(null)
      }
      if (entity.u()) {
        return t_2(entity.v())
      }
      return p_2.O0
    }

    @JvmStatic
    fun byteToBoolean(value: Byte): Boolean? {
      // Only 0 and 1 map to false and true. -1 from booleanToByte, and every other byte, give
      // null.
      if (value.toInt() != 0) {
        if (value.toInt() != 1) {
          return null
        }
        return true
      }
      return false
    }

    /** Packs two ints into one long, the first in the high 32 bits. */
    @JvmStatic
    fun packInts(high: Int, low: Int): Long {
      // Masking low stops a negative value from filling the high half with ones. Example:
      // packInts(1, -1) gives 0x00000001FFFFFFFF. Shifting right by 32 recovers high, and toInt()
      // recovers low.
      val origin = IntOffsets.ORIGIN
      return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
    }

    @JvmStatic
    fun newPath(): DrawPath {
      return DrawPath(0)
    }

    @JvmStatic
    fun startPadding(start: Float): PaddingValues {
      return PaddingValues(start, 0f, 0f, 0f)
    }

    @JvmStatic
    fun cursorRect(
      density: Density,
      offset: Int,
      transformed: MappedText,
      layout: BoundsProvider?,
      rtl: Boolean,
      width: Int,
    ): Box {
      val bounds: Box =
        if (layout != null) {
          // The offset is mapped into the transformed text before the rect is looked up. Without a
          // layout, every edge of the rect starts at 0.
          layout.cursorRect(transformed.offsetMapping.toTransformed(offset))
        } else {
          Box.ZERO
        }
      // The cursor is thickness pixels wide and is mirrored in right-to-left text. Example: width
      // 100, left 10 and thickness 2 give 10 to 12 in left-to-right text and 88 to 90 in
      // right-to-left text. Top and bottom come from the looked-up rect.
      val thickness = density.roundToPx(CursorDefaults.THICKNESS)
      val left = bounds.left
      val start = if (rtl) width - left - thickness else left
      val end = if (rtl) width - left else thickness + left
      return Box(start, bounds.top, end, bounds.bottom)
    }

    @JvmStatic
    fun alpha(modifier: e_2, alpha: Float): e_2 {
      // An alpha of exactly 1.0 returns the same modifier without calling a_2.b. Any other value,
      // including values above 1 or below 0, is passed through.
      return if (alpha != 1.0f) {
        androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, 0.0f, null, true, 126971)
      } else {
        modifier
      }
    }

    @JvmStatic
    fun checkArgument(condition: Boolean) {
      // Throws without a message, so the exception does not say which condition failed.
      if (!condition) {
        throw IllegalArgumentException()
      }
    }

    @JvmStatic
    fun cornerTreatment(type: Int): CornerTreatment {
      // 1 gives CutCorner. 0 and every other value, including unknown ones, give RoundCorner.
      if (type != 0) {
        if (type != 1) {
          return RoundCorner()
        }
        return CutCorner()
      }
      return RoundCorner()
    }

    @JvmStatic
    fun logDebug(arg: Any?, tagSuffix: String, format: String) {
      // The message is formatted before Log.d even when debug logging is off. String.format throws
      // if format needs more than the one argument.
      Log.d("TransportRuntime." + tagSuffix, String.format(format, arg))
    }

    /** Joins the items; bit 0 of [mask] selects the default separator, bit 5 drops the formatter. */
    @JvmStatic
    fun joinItems(list: List<*>, separator: String, formatter: Formatter?, mask: Int): String {
      var itemSeparator = separator
      var itemFormatter = formatter
      // Bit 0 replaces the given separator with ", ", and bit 5 (0x20) discards the formatter.
      // Example: [1, "a", null] with mask 1 and no formatter gives "1, a, null".
      if ((mask and 1) != 0) {
        itemSeparator = ", "
      }
      if ((mask and 0x20) != 0) {
        itemFormatter = null
      }
      val builder = StringBuilder()
      builder.append("")
      val size = list.size
      var count = 0
      // Reads items with list[index], so the cost depends on the list's get. A null item is
      // appended as "null" and a CharSequence as it is. When a formatter is present, it receives
      // every item, nulls included.
      for (index in 0 until size) {
        val item = list[index]
        if (++count > 1) {
          builder.append(itemSeparator)
        }
        if (itemFormatter != null) {
          builder.append(itemFormatter.invoke(item))
        } else if (item == null || item is CharSequence) {
          builder.append(item as CharSequence?)
        } else if (item is Char) {
          builder.append(item)
        } else {
          builder.append(item.toString())
        }
      }
      builder.append("")
      return builder.toString()
    }

    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? {
      // Searches only below the view's children, in child order, and returns the first match. The
      // view itself is never matched, but each child is, because findViewById also checks the view
      // it is called on. A view that is not a group gives null.
      if (view !is ViewGroup) {
        return null
      }
      val childCount = view.childCount
      for (index in 0 until childCount) {
        val found = view.getChildAt(index).findViewById<View>(id)
        if (found != null) {
          return found
        }
      }
      return null
    }

    /** Parses "lat;lng" pairs separated by commas. */
    @JvmStatic
    fun parseGeofence(text: String?): Geofence? {
      val points = ArrayList<GeofenceLatLng>()
      // Null or empty text gives null rather than an empty geofence. Example: "1.5;2.0,3.0;4.0"
      // gives two points. A pair without ';' throws IndexOutOfBoundsException, and a non-numeric
      // part throws NumberFormatException.
      if (text != null && text.length != 0) {
        val pairs = ArrayList<String>()
        for (pair in text.split(",")) {
          pairs.add(pair)
        }
        if (!pairs.isEmpty()) {
          for (pair in pairs) {
            val parts = pair.split(";")
            points.add(GeofenceLatLng(parts[0].toDouble(), parts[1].toDouble()))
          }
        }
      }
      return if (!points.isEmpty()) Geofence(points) else null
    }

    /** Returns 0 for normal, 1 for bold, 2 for italic and 3 for bold italic. */
    @JvmStatic
    fun typefaceStyle(weight: Weight, style: Int): Int {
      // Bold means a weight at or above Weight.BOLD_MINIMUM. Italic is decided by
      // StyleCodes.matches with code 1.
      val isBold = weight.compareTo(Weight.BOLD_MINIMUM) >= 0
      val isItalic = StyleCodes.matches(style, 1)
      var result = 0
      if (isItalic && isBold) {
        result = 3
      } else if (isBold) {
        result = 1
      } else if (isItalic) {
        result = 2
      }
      return result
    }

    @JvmStatic
    fun coroutineScopeOf(lifecycle: androidx.lifecycle.t_2): LifecycleCoroutineScopeImpl {
      while (true) {
        // The scope is stored once per lifecycle in the atomic reference a, so later calls return
        // the same instance. When creating it, compareAndSet lets only one thread install its
        // scope. A thread that loses sees a non-null value, leaves the inner loop and returns the
        // winner's scope on the next outer pass.
        val ref = lifecycle.a
        val existing = ref.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) {
          return existing
        }
        val scope = LifecycleCoroutineScopeImpl(lifecycle, SupervisorJob() + Dispatchers.Main.immediate)
        do {
          // Only the thread whose scope was installed launches the block on the main immediate
          // dispatcher, so the launch happens once per stored scope.
          if (ref.compareAndSet(null, scope)) {
            @Suppress("UNCHECKED_CAST")
            val register = androidx.lifecycle.v_2(scope, null) as suspend CoroutineScope.() -> Unit
            scope.launch(Dispatchers.Main.immediate, block = register)
            return scope
          }
        } while (ref.get() == null)
      }
    }

    @JvmStatic
    fun digestIdentifier(name: String): ObjectIdentifier {
      // Accepts exact, case-sensitive names only; "sha-256" or "SHA256" throw
      // IllegalArgumentException.
      if (name == "SHA-256") {
        return DigestOids.SHA256
      }
      if (name == "SHA-512") {
        return DigestOids.SHA512
      }
      if (name == "SHAKE128") {
        return DigestOids.SHAKE128
      }
      if (name != "SHAKE256") {
        throw IllegalArgumentException("unrecognized digest: " + name)
      }
      return DigestOids.SHAKE256
    }

    @JvmStatic
    fun groupItemIds(summary: InventoryItemGroupSummary): List<*> {
      val itemIds = summary.itemIds
      val list: List<*>
      // Comma-separated ids are parsed to Long after CollectionOps.normalize, so a non-numeric
      // entry throws NumberFormatException. Without itemIds, the result is the one-element list
      // built from summary.itemId.
      if (itemIds != null) {
        list = CollectionOps.normalize(itemIds.split(",")).map { id -> id.toLong() }
      } else {
        list = ListFactory.listOfItem(summary.itemId)
      }
      return list
    }

    @JvmStatic
    fun selectedText(value: TextValue): StyledText {
      val text = value.annotatedText
      val selection = value.selection
      // Takes the span between the selection's two ends from the annotated text. A collapsed
      // selection gives an empty result.
      return text.subSequence(TextRangeUtils.min(selection), TextRangeUtils.max(selection))
    }

    @JvmStatic
    fun textAfterSelection(value: TextValue, count: Int): StyledText {
      val text = value.annotatedText
      val selection = value.selection
      // The end is clamped to the raw text length. Example: text length 10, selection end 8 and
      // count 5 give the range 8 to 10.
      return text.subSequence(
        TextRangeUtils.max(selection),
        Math.min(TextRangeUtils.max(selection) + count, value.annotatedText.raw.length),
      )
    }

    @JvmStatic
    fun textBeforeSelection(value: TextValue, count: Int): StyledText {
      val text = value.annotatedText
      val selection = value.selection
      // The start is clamped at 0. Example: selection start 3 and count 5 give the range 0 to 3.
      return text.subSequence(Math.max(0, TextRangeUtils.min(selection) - count), TextRangeUtils.min(selection))
    }

    @JvmStatic
    fun isFlexible(type: KotlinType): Boolean {
      return type.unwrap() is FlexibleType
    }

    @JvmStatic
    fun isMediaUri(uri: Uri?): Boolean {
      // Matches content URIs whose authority is exactly "media". The comparisons are
      // case-sensitive, and null gives false.
      return uri != null && "content" == uri.scheme && "media" == uri.authority
    }

    @JvmStatic
    fun createLazy(mode: LazyThreadSafetyMode, initializer: Function0<Any?>): Lazy<Any?> {
      val lazy: Lazy<Any?>
      // The when covers all three modes. PUBLICATION and NONE build an empty object and then
      // assign the initializer and the Uninitialized.VALUE marker, so both fields are set before
      // the lazy is returned. SYNCHRONIZED takes the initializer in its constructor.
      when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> {
          lazy = SynchronizedLazy(initializer)
        }
        LazyThreadSafetyMode.PUBLICATION -> {
          val uninitialized = Uninitialized.VALUE
          val publication = PublicationLazy<Any?>(0)
          lazy = publication
          publication.initializer = initializer
          publication.storedValue = uninitialized
        }
        LazyThreadSafetyMode.NONE -> {
          val uninitialized = Uninitialized.VALUE
          val unsafe = UnsafeLazy<Any?>()
          lazy = unsafe
          unsafe.initializer = initializer
          unsafe.storedValue = uninitialized
        }
      }
      return lazy
    }

    @JvmStatic
    fun synchronizedLazy(initializer: Function0<Any?>): SynchronizedLazy<Any?> {
      // Does the same as createLazy with SYNCHRONIZED, but returns the concrete SynchronizedLazy
      // type.
      return SynchronizedLazy(initializer)
    }

    @JvmStatic
    fun lowerIfFlexible(type: KotlinType): SimpleType {
      // Mirrors upperIfFlexible, but takes the lower bound of a flexible type.
      return when (val unwrapped = type.unwrap()) {
        is FlexibleType -> unwrapped.lowerBound
        is SimpleType -> unwrapped
      }
    }

    /** Copies the hint of the nearest parent that provides one into the editor info. */
    @JvmStatic
    fun fillHintFromParent(view: View, info: EditorInfo, connection: InputConnection?) {
      // Runs only with a live connection and when no hint is set yet, so an existing hint is never
      // overwritten. The nearest HintProvider ancestor wins even if its hint is null, and the walk
      // stops at the first parent that is not a View.
      if (connection != null && info.hintText == null) {
        var parent = view.parent
        while (parent is View) {
          if (parent is HintProvider) {
            info.hintText = parent.hint()
            return
          }
          parent = parent.parent
        }
      }
    }

    /** Replaces each setup's features with the entity's features referenced by its feature ids. */
    @JvmStatic
    fun resolveSetupFeatures(list: List<FeatureItemEntity>): ArrayList<FeatureItemEntity> {
      val result = ArrayList<FeatureItemEntity>(list.size)
      for (entity in list) {
        var setups: ArrayList<Setup>? = null
        // associateBy keeps the last feature for a repeated id. A null features list leaves every
        // setup with an empty feature list, and a null setups list stays null in the copy.
        val featuresById: Map<Int, Feature>? = entity.features?.associateBy { feature -> feature.id }
        val entitySetups = entity.setups
        if (entitySetups != null) {
          val resolved = ArrayList<Setup>(entitySetups.size)
          setups = resolved
          for (setup in entitySetups) {
            val features = ArrayList<Feature>()
            // Primary ids are resolved before secondary ones, each in listed order. Unknown ids
            // are dropped, and an id in both lists adds the feature twice.
            for (id in setup.primaryFeatureIds) {
              if (featuresById != null) {
                val feature = featuresById[id]
                if (feature != null) {
                  features.add(feature)
                }
              }
            }
            for (id in setup.secondaryFeatureIds) {
              if (featuresById != null) {
                val feature = featuresById[id]
                if (feature != null) {
                  features.add(feature)
                }
              }
            }
            val sortOrder = setup.sortOrder
            val position = setup.position
            // setup.copy is called with positional arguments, and only the features argument
            // differs from the original. The argument order must match Setup's copy parameters.
            resolved.add(
              setup.copy(
                setup.id,
                setup.name,
                setup.description,
                setup.primaryFeatureIds,
                setup.secondaryFeatureIds,
                setup.imageUrl,
                sortOrder,
                position,
                features,
              )
            )
          }
        }
        val sortOrder = entity.sortOrder
        val position = entity.position
        // The entity's own features list is passed on unchanged. Only setups is replaced, and it
        // stays null when the entity had none.
        result.add(
          entity.copy(
            entity.id,
            entity.name,
            entity.description,
            entity.imageUrl,
            entity.type,
            sortOrder,
            position,
            entity.features,
            setups,
            entity.metadata,
          )
        )
      }
      return result
    }

    @JvmStatic
    fun readFully(reader: Reader): String {
      val writer = StringWriter()
      val buffer = CharArray(8192)
      // Reads in chunks of 8192 chars until read returns -1; a zero-length read just loops again.
      // The reader is not closed here, so the caller still owns it.
      var read = reader.read(buffer)
      while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
      }
      return writer.toString()
    }
  }
}
