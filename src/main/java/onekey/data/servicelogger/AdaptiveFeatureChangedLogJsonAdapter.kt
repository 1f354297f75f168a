/*
 * Converts AdaptiveFeatureChangedLog records to and from JSON objects with Moshi. It maps nine
 * Kotlin properties onto wire names, some of which differ from the property names: eventTypeId is
 * stored under "eventId" and finalModeSettings under "fullAdaptiveModeDataSavedToTool". Delegate
 * adapters are fetched once from the Moshi instance, and one Int adapter and one String adapter
 * each serve several properties. fromJson collects every null or missing required property into
 * one error set and throws a single JsonDataException before it builds the record. toJson writes
 * all nine properties under the same names the reader accepts.
 */
package onekey.data.servicelogger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import onekey.data.primitive.ProductId
import onekey.data.servicelogger.ServiceLog.EventType
import util.MissingPropertyErrors
import util.UnexpectedNullErrors

class AdaptiveFeatureChangedLogJsonAdapter(moshi: Moshi) : JsonAdapter<AdaptiveFeatureChangedLog>() {
  /**
   * A name's position in this list is the index selectName returns, so each index must match a
   * branch number in fromJson's when. Reordering or inserting a name without renumbering the
   * branches would route values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventType", "eventId", "productId", "serialId",
      "modeAddress", "fullAdaptiveModeDataSavedToTool", "featureId", "settingAtStartOfInteraction",
      "settingAtDisconnection")

  private val eventTypeAdapter: JsonAdapter<ServiceLog.EventType> =
      moshi.adapter(ServiceLog.EventType::class.java, emptySet(), "eventType")

  /**
   * Shared by the three Int properties eventTypeId, serialId and modeAddress, for both reading and
   * writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "eventTypeId")

  private val productIdAdapter: JsonAdapter<ProductId> =
      moshi.adapter(ProductId::class.java, emptySet(), "productId")

  /**
   * Shared by all four String properties, including the three whose JSON names differ from their
   * property names.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "finalModeSettings")

  /**
   * Yields GeneratedJsonAdapter(AdaptiveFeatureChangedLog); the number only sets the builder's
   * starting capacity.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AdaptiveFeatureChangedLog").append(')')
  }

  /**
   * Each property is read into a nullable local and only reaches the constructor after all checks
   * pass. A bad object therefore yields one exception naming every problem instead of failing at
   * the first.
   */
  override fun fromJson(reader: JsonReader): AdaptiveFeatureChangedLog {
    var eventType: EventType? = null
    var eventTypeId: Int? = null
    var productId: ProductId? = null
    var serialId: Int? = null
    var modeAddress: Int? = null
    var finalModeSettings: String? = null
    var featureId: String? = null
    var initialFeatureSettings: String? = null
    var finalFeatureSettings: String? = null
    // Set when a property was present but null, so it is not reported as missing as well
    var hasNothing0 = 0b0
    var hasNothing1 = 0b0
    var hasNothing2 = 0b0
    var hasNothing3 = 0b0
    var hasNothing4 = 0b0
    var hasNothing5 = 0b0
    var hasNothing6 = 0b0
    var hasNothing7 = 0b0
    var hasNothing8 = 0b0
    // Accumulates messages across all properties; each helper call returns the set that replaces
    // this one.
    var errors = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated known name overwrites the earlier value, but a null seen earlier still leaves
      // its error and flag in place.
      when (reader.selectName(options)) {
        0 -> {
          val eventTypeAdapter0: EventType? = eventTypeAdapter.fromJson(reader)
          if (eventTypeAdapter0 == null) {
            // The first argument is the property name and the second the JSON name; both are
            // eventType here, but for eventId below they differ.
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
          val productId0: ProductId? = productIdAdapter.fromJson(reader)
          if (productId0 == null) {
            errors = UnexpectedNullErrors.nullError("productId", "productId", reader, errors)
            hasNothing2 = hasNothing2 or 0b1
          }
          else {
            productId = productId0
          }
        }
        3 -> {
          val serialId0: Int? = intAdapter.fromJson(reader)
          if (serialId0 == null) {
            errors = UnexpectedNullErrors.nullError("serialId", "serialId", reader, errors)
            hasNothing3 = hasNothing3 or 0b1
          }
          else {
            serialId = serialId0
          }
        }
        4 -> {
          val modeAddress0: Int? = intAdapter.fromJson(reader)
          if (modeAddress0 == null) {
            errors = UnexpectedNullErrors.nullError("modeAddress", "modeAddress", reader, errors)
            hasNothing4 = hasNothing4 or 0b1
          }
          else {
            modeAddress = modeAddress0
          }
        }
        5 -> {
          val finalModeSettings0: String? = stringAdapter.fromJson(reader)
          if (finalModeSettings0 == null) {
            // A JSON null under fullAdaptiveModeDataSavedToTool lands here and is reported against
            // the property finalModeSettings. Setting flag 5 stops the later check from adding a
            // second, missing-property error for the same key.
            errors = UnexpectedNullErrors.nullError("finalModeSettings", "fullAdaptiveModeDataSavedToTool",
                reader, errors)
            hasNothing5 = hasNothing5 or 0b1
          }
          else {
            finalModeSettings = finalModeSettings0
          }
        }
        6 -> {
          val featureId0: String? = stringAdapter.fromJson(reader)
          if (featureId0 == null) {
            errors = UnexpectedNullErrors.nullError("featureId", "featureId", reader, errors)
            hasNothing6 = hasNothing6 or 0b1
          }
          else {
            featureId = featureId0
          }
        }
        7 -> {
          val initialFeatureSettings0: String? = stringAdapter.fromJson(reader)
          if (initialFeatureSettings0 == null) {
            errors = UnexpectedNullErrors.nullError("initialFeatureSettings", "settingAtStartOfInteraction",
                reader, errors)
            hasNothing7 = hasNothing7 or 0b1
          }
          else {
            initialFeatureSettings = initialFeatureSettings0
          }
        }
        8 -> {
          val finalFeatureSettings0: String? = stringAdapter.fromJson(reader)
          if (finalFeatureSettings0 == null) {
            errors = UnexpectedNullErrors.nullError("finalFeatureSettings", "settingAtDisconnection", reader,
                errors)
            hasNothing8 = hasNothing8 or 0b1
          }
          else {
            finalFeatureSettings = finalFeatureSettings0
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // After the object closes, a property whose flag is still 0 and whose local is still null
    // never appeared at all. For example, an object without "featureId" reaches the check on flag
    // 6 and adds a missing error.
    reader.endObject()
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
      if (productId == null) {
        errors = MissingPropertyErrors.missingError("productId", "productId", reader, errors)
      }
    }
    if (hasNothing3 == 0b0) {
      if (serialId == null) {
        errors = MissingPropertyErrors.missingError("serialId", "serialId", reader, errors)
      }
    }
    if (hasNothing4 == 0b0) {
      if (modeAddress == null) {
        errors = MissingPropertyErrors.missingError("modeAddress", "modeAddress", reader, errors)
      }
    }
    if (hasNothing5 == 0b0) {
      if (finalModeSettings == null) {
        errors = MissingPropertyErrors.missingError("finalModeSettings", "fullAdaptiveModeDataSavedToTool",
            reader, errors)
      }
    }
    if (hasNothing6 == 0b0) {
      if (featureId == null) {
        errors = MissingPropertyErrors.missingError("featureId", "featureId", reader, errors)
      }
    }
    if (hasNothing7 == 0b0) {
      if (initialFeatureSettings == null) {
        errors = MissingPropertyErrors.missingError("initialFeatureSettings", "settingAtStartOfInteraction",
            reader, errors)
      }
    }
    if (hasNothing8 == 0b0) {
      if (finalFeatureSettings == null) {
        errors = MissingPropertyErrors.missingError("finalFeatureSettings", "settingAtDisconnection", reader,
            errors)
      }
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operators cannot fail here: every local that stayed null produced either a null error
    // or a missing error. Reaching this line with an empty set therefore means all nine were
    // assigned.
    return AdaptiveFeatureChangedLog(eventType = eventType!!, eventTypeId = eventTypeId!!,
        productId = productId!!, serialId = serialId!!, modeAddress = modeAddress!!,
        finalModeSettings = finalModeSettings!!, featureId = featureId!!,
        initialFeatureSettings = initialFeatureSettings!!, finalFeatureSettings =
        finalFeatureSettings!!)
  }

  override fun toJson(writer: JsonWriter, value: AdaptiveFeatureChangedLog?) {
    // Throws instead of writing JSON null; callers that need nulls wrap the adapter with
    // nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written with the same spelling as the options list, so output from toJson reads
    // back through fromJson into the same property values.
    writer.beginObject()
    writer.name("eventType")
    eventTypeAdapter.toJson(writer, value.eventType)
    writer.name("eventId")
    intAdapter.toJson(writer, value.eventTypeId)
    writer.name("productId")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("serialId")
    intAdapter.toJson(writer, value.serialId)
    writer.name("modeAddress")
    intAdapter.toJson(writer, value.modeAddress)
    writer.name("fullAdaptiveModeDataSavedToTool")
    stringAdapter.toJson(writer, value.finalModeSettings)
    writer.name("featureId")
    stringAdapter.toJson(writer, value.featureId)
    writer.name("settingAtStartOfInteraction")
    stringAdapter.toJson(writer, value.initialFeatureSettings)
    writer.name("settingAtDisconnection")
    stringAdapter.toJson(writer, value.finalFeatureSettings)
    writer.endObject()
  }
}
