/*
 * Converts ConnectionLog records to and from JSON objects with Moshi, following the same pattern
 * as the adaptive feature adapter but for five properties. Delegate adapters for the event type,
 * Int, Mpbid, the ConnectedFrom enum and Boolean are obtained once at construction. fromJson reads
 * the known names, records nulls and absences in one error set and throws a single
 * JsonDataException listing them all. toJson writes the five properties under the names fromJson
 * accepts, with inInventory written as isInInventoryOfConnectingUser.
 */
package onekey.data.servicelogger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import onekey.data.primitive.Mpbid
import onekey.data.servicelogger.ConnectionLog.ConnectedFrom
import onekey.data.servicelogger.ServiceLog.EventType
import util.MissingPropertyErrors
import util.UnexpectedNullErrors

class ConnectionLogJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectionLog>() {
  /**
   * The indices 0 to 4 returned by selectName match the when branches in fromJson, so this order
   * and those branch numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventType", "eventId", "mpbid", "connectedFrom",
      "isInInventoryOfConnectingUser")

  private val eventTypeAdapter: JsonAdapter<ServiceLog.EventType> =
      moshi.adapter(ServiceLog.EventType::class.java, emptySet(), "eventType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "eventTypeId")

  private val mpbidAdapter: JsonAdapter<Mpbid> = moshi.adapter(Mpbid::class.java, emptySet(), "mpbid")

  private val connectedFromAdapter: JsonAdapter<ConnectedFrom> =
      moshi.adapter(ConnectedFrom::class.java, emptySet(), "connectedFrom")

  /**
   * A JSON false is a valid value here; only a JSON null counts as a null error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "inInventory")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ConnectionLog").append(')')
  }

  /**
   * All five properties are required and non-null. Problems are gathered first and reported
   * together, so one bad payload shows every problem at once.
   */
  override fun fromJson(reader: JsonReader): ConnectionLog {
    var eventType: EventType? = null
    var eventTypeId: Int? = null
    var mpbid: Mpbid? = null
    var connectedFrom: ConnectedFrom? = null
    var inInventory: Boolean? = null
    // Set when a property was present but null, so it is not reported as missing as well
    var hasNothing0 = 0b0
    var hasNothing1 = 0b0
    var hasNothing2 = 0b0
    var hasNothing3 = 0b0
    var hasNothing4 = 0b0
    var errors = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means a name outside options. Because selectName leaves that name unread, both skipName
      // and skipValue are needed to move past the pair.
      when (reader.selectName(options)) {
        0 -> {
          val eventTypeAdapter0: EventType? = eventTypeAdapter.fromJson(reader)
          if (eventTypeAdapter0 == null) {
            errors = UnexpectedNullErrors.nullError("eventType", "eventType", reader, errors)
            hasNothing0 = hasNothing0 or 0b1
          }
          else {
            eventType = eventTypeAdapter0
          }
        }
        1 -> {
          val eventTypeId0: Int? = intAdapter.fromJson(reader)
          if (eventTypeId0 == null) {
            errors = UnexpectedNullErrors.nullError("eventTypeId", "eventId", reader, errors)
            hasNothing1 = hasNothing1 or 0b1
          }
          else {
            eventTypeId = eventTypeId0
          }
        }
        2 -> {
          val mpbid0: Mpbid? = mpbidAdapter.fromJson(reader)
          if (mpbid0 == null) {
            errors = UnexpectedNullErrors.nullError("mpbid", "mpbid", reader, errors)
            hasNothing2 = hasNothing2 or 0b1
          }
          else {
            mpbid = mpbid0
          }
        }
        3 -> {
          val connectedFrom0: ConnectedFrom? = connectedFromAdapter.fromJson(reader)
          if (connectedFrom0 == null) {
            errors = UnexpectedNullErrors.nullError("connectedFrom", "connectedFrom", reader, errors)
            hasNothing3 = hasNothing3 or 0b1
          }
          else {
            connectedFrom = connectedFrom0
          }
        }
        4 -> {
          val inInventory0: Boolean? = booleanAdapter.fromJson(reader)
          if (inInventory0 == null) {
            // For example, {"isInInventoryOfConnectingUser": null} is reported against the
            // property inInventory with its JSON name and sets flag 4, so no missing error follows
            // for it.
            errors = UnexpectedNullErrors.nullError("inInventory", "isInInventoryOfConnectingUser", reader,
                errors)
            hasNothing4 = hasNothing4 or 0b1
          }
          else {
            inInventory = inInventory0
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only properties that were neither assigned nor flagged as null get a missing error. An
    // object holding only eventType and eventId would add three: mpbid, connectedFrom and
    // inInventory.
    if (hasNothing0 == 0b0) {
      if (eventType == null) {
        errors = MissingPropertyErrors.missingError("eventType", "eventType", reader, errors)
      }
    }
    if (hasNothing1 == 0b0) {
      if (eventTypeId == null) {
        errors = MissingPropertyErrors.missingError("eventTypeId", "eventId", reader, errors)
      }
    }
    if (hasNothing2 == 0b0) {
      if (mpbid == null) {
        errors = MissingPropertyErrors.missingError("mpbid", "mpbid", reader, errors)
      }
    }
    if (hasNothing3 == 0b0) {
      if (connectedFrom == null) {
        errors = MissingPropertyErrors.missingError("connectedFrom", "connectedFrom", reader, errors)
      }
    }
    if (hasNothing4 == 0b0) {
      if (inInventory == null) {
        errors = MissingPropertyErrors.missingError("inInventory", "isInInventoryOfConnectingUser", reader,
            errors)
      }
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The non-null assertions hold because an empty error set means every local was assigned a
    // non-null value.
    return ConnectionLog(eventType = eventType!!, eventTypeId = eventTypeId!!, mpbid = mpbid!!,
        connectedFrom = connectedFrom!!, inInventory = inInventory!!)
  }

  override fun toJson(writer: JsonWriter, value: ConnectionLog?) {
    // A null record is refused instead of being written as JSON null; the nullSafe() wrapper named
    // in the message handles that case.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written unconditionally, including eventId, which is stored separately
    // from eventType and not derived from it.
    writer.beginObject()
    writer.name("eventType")
    eventTypeAdapter.toJson(writer, value.eventType)
    writer.name("eventId")
    intAdapter.toJson(writer, value.eventTypeId)
    writer.name("mpbid")
    mpbidAdapter.toJson(writer, value.mpbid)
    writer.name("connectedFrom")
    connectedFromAdapter.toJson(writer, value.connectedFrom)
    writer.name("isInInventoryOfConnectingUser")
    booleanAdapter.toJson(writer, value.inInventory)
    writer.endObject()
  }
}
