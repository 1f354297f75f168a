/*
 * Converts PagedDtwEventResponse to and from JSON with Moshi, one property per JSON name. fromJson
 * walks the object once. It matches each name against the options table by index, passes the value
 * to a delegate adapter for that type, and keeps the result in a nullable local. Afterwards it
 * adds a missing-property error for every local still unset and not already flagged as null, and
 * it builds the object only when no error was collected. toJson writes the same names in a fixed
 * order through the same delegates, which are resolved once from the Moshi instance at
 * construction.
 */
package onekey.tools.dtw.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId

/**
 * The Moshi instance is used only during construction to resolve the delegate adapters; it is not
 * kept as a field.
 */
class PagedDtwEventResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PagedDtwEventResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the numbered when
   * branches in fromJson depend on this order. Inserting or reordering a name without renumbering
   * those branches would send values into the wrong properties. "id" sits at index 0 and feeds
   * mpbid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "productId",
      "serialId", "eventName", "applicationId", "recordedOn", "targetTorque", "measuredTorque",
      "unit", "lowerBound", "upperBound", "groupName", "groupDesignation", "groupGuid", "pass",
      "certified", "calibrated", "openGroup", "modeName")
  /**
   * The third argument is the property name Moshi uses in its error if no adapter can be found for
   * the type.
   */
  private val mpbidAdapter: JsonAdapter<Mpbid> = moshi.adapter(Mpbid::class.java, emptySet(),
      "mpbid")
  private val productIdAdapter: JsonAdapter<ProductId> =
      moshi.adapter(ProductId::class.java, emptySet(), "productId")
  /**
   * This one adapter serves all eight Int properties, from serialId through groupDesignation, even
   * though its lookup is labelled with serialId only.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "serialId")
  /**
   * Shared by the four String properties: eventName, groupName, groupGuid and modeName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventName")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "applicationId")
  /**
   * Shared by the four Boolean properties: pass, certified, calibrated and openGroup.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "pass")

  /**
   * Throws JsonDataException instead of returning a partial object. Example: an object without
   * "unit" and with "pass": null produces one unexpected-null error for pass and one
   * missing-property error for unit. Both are joined by a newline into a single exception message.
   */
  override fun fromJson(reader: JsonReader): PagedDtwEventResponse {
    // All failures are collected and reported together after the whole object was read.
    var errors: Set<Throwable> = emptySet()
    // Expects the reader to be positioned at the start of an object; the matching endObject call
    // follows the loop.
    reader.beginObject()
    // Every property starts as null. After the loop, null means the property never received a
    // non-null value.
    var serialId: Int? = null
    var mpbid: Mpbid? = null
    var applicationId: Long? = null
    var recordedOn: Int? = null
    var targetTorque: Int? = null
    var measuredTorque: Int? = null
    var unit: Int? = null
    var lowerBound: Int? = null
    var upperBound: Int? = null
    var groupDesignation: Int? = null
    var pass: Boolean? = null
    var certified: Boolean? = null
    var calibrated: Boolean? = null
    var openGroup: Boolean? = null
    var productId: ProductId? = null
    var eventName: String? = null
    var groupName: String? = null
    var groupGuid: String? = null
    var modeName: String? = null
    // Set when a property was present but null, so it is not reported as missing as well.
    var mpbidWasNull = false
    var productIdWasNull = false
    var serialIdWasNull = false
    var eventNameWasNull = false
    var applicationIdWasNull = false
    var recordedOnWasNull = false
    var targetTorqueWasNull = false
    var measuredTorqueWasNull = false
    var unitWasNull = false
    var lowerBoundWasNull = false
    var upperBoundWasNull = false
    var groupNameWasNull = false
    var groupDesignationWasNull = false
    var groupGuidWasNull = false
    var passWasNull = false
    var certifiedWasNull = false
    var calibratedWasNull = false
    var openGroupWasNull = false
    var modeNameWasNull = false
    // Reads name/value pairs until the object closes. With a duplicate name, a later non-null
    // value overwrites an earlier one. An unexpected-null error from any null occurrence stays in
    // errors, so {"id": null, "id": ...} still fails, and so does a non-null id followed by a null
    // one.
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 when the name is not listed
      // there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so an unknown
          // field of any shape is tolerated.
          reader.skipValue()
        }
        0 -> {
          // id
          val result = mpbidAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("mpbid", "id", reader)
            mpbidWasNull = true
          } else {
            mpbid = result
          }
        }
        1 -> {
          // productId
          val result = productIdAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("productId", "productId", reader)
            productIdWasNull = true
          } else {
            productId = result
          }
        }
        2 -> {
          // serialId
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("serialId", "serialId", reader)
            serialIdWasNull = true
          } else {
            serialId = result
          }
        }
        3 -> {
          // eventName
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("eventName", "eventName", reader)
            eventNameWasNull = true
          } else {
            eventName = result
          }
        }
        4 -> {
          // applicationId
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("applicationId", "applicationId", reader)
            applicationIdWasNull = true
          } else {
            applicationId = result
          }
        }
        5 -> {
          // recordedOn
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("recordedOn", "recordedOn", reader)
            recordedOnWasNull = true
          } else {
            recordedOn = result
          }
        }
        6 -> {
          // targetTorque
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("targetTorque", "targetTorque", reader)
            targetTorqueWasNull = true
          } else {
            targetTorque = result
          }
        }
        7 -> {
          // measuredTorque
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("measuredTorque", "measuredTorque", reader)
            measuredTorqueWasNull = true
          } else {
            measuredTorque = result
          }
        }
        8 -> {
          // unit
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("unit", "unit", reader)
            unitWasNull = true
          } else {
            unit = result
          }
        }
        9 -> {
          // lowerBound
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("lowerBound", "lowerBound", reader)
            lowerBoundWasNull = true
          } else {
            lowerBound = result
          }
        }
        10 -> {
          // upperBound
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("upperBound", "upperBound", reader)
            upperBoundWasNull = true
          } else {
            upperBound = result
          }
        }
        11 -> {
          // groupName
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("groupName", "groupName", reader)
            groupNameWasNull = true
          } else {
            groupName = result
          }
        }
        12 -> {
          // groupDesignation
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("groupDesignation", "groupDesignation", reader)
            groupDesignationWasNull = true
          } else {
            groupDesignation = result
          }
        }
        13 -> {
          // groupGuid
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("groupGuid", "groupGuid", reader)
            groupGuidWasNull = true
          } else {
            groupGuid = result
          }
        }
        14 -> {
          // pass
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("pass", "pass", reader)
            passWasNull = true
          } else {
            pass = result
          }
        }
        15 -> {
          // certified
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("certified", "certified", reader)
            certifiedWasNull = true
          } else {
            certified = result
          }
        }
        16 -> {
          // calibrated
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("calibrated", "calibrated", reader)
            calibratedWasNull = true
          } else {
            calibrated = result
          }
        }
        17 -> {
          // openGroup
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("openGroup", "openGroup", reader)
            openGroupWasNull = true
          } else {
            openGroup = result
          }
        }
        18 -> {
          // modeName
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("modeName", "modeName", reader)
            modeNameWasNull = true
          } else {
            modeName = result
          }
        }
      }
    }
    // Consumes the closing brace before validation, so the reader is past this object even when
    // the checks below throw.
    reader.endObject()
    // A property that was never seen is reported as missing. A property seen only as null was
    // already reported in the loop and is skipped here, so each property contributes at most one
    // error from these checks.
    if (!mpbidWasNull && mpbid == null) {
      errors = errors + Util.missingProperty("mpbid", "id", reader)
    }
    if (!productIdWasNull && productId == null) {
      errors = errors + Util.missingProperty("productId", "productId", reader)
    }
    if (!serialIdWasNull && serialId == null) {
      errors = errors + Util.missingProperty("serialId", "serialId", reader)
    }
    if (!eventNameWasNull && eventName == null) {
      errors = errors + Util.missingProperty("eventName", "eventName", reader)
    }
    if (!applicationIdWasNull && applicationId == null) {
      errors = errors + Util.missingProperty("applicationId", "applicationId", reader)
    }
    if (!recordedOnWasNull && recordedOn == null) {
      errors = errors + Util.missingProperty("recordedOn", "recordedOn", reader)
    }
    if (!targetTorqueWasNull && targetTorque == null) {
      errors = errors + Util.missingProperty("targetTorque", "targetTorque", reader)
    }
    if (!measuredTorqueWasNull && measuredTorque == null) {
      errors = errors + Util.missingProperty("measuredTorque", "measuredTorque", reader)
    }
    if (!unitWasNull && unit == null) {
      errors = errors + Util.missingProperty("unit", "unit", reader)
    }
    if (!lowerBoundWasNull && lowerBound == null) {
      errors = errors + Util.missingProperty("lowerBound", "lowerBound", reader)
    }
    if (!upperBoundWasNull && upperBound == null) {
      errors = errors + Util.missingProperty("upperBound", "upperBound", reader)
    }
    if (!groupNameWasNull && groupName == null) {
      errors = errors + Util.missingProperty("groupName", "groupName", reader)
    }
    if (!groupDesignationWasNull && groupDesignation == null) {
      errors = errors + Util.missingProperty("groupDesignation", "groupDesignation", reader)
    }
    if (!groupGuidWasNull && groupGuid == null) {
      errors = errors + Util.missingProperty("groupGuid", "groupGuid", reader)
    }
    if (!passWasNull && pass == null) {
      errors = errors + Util.missingProperty("pass", "pass", reader)
    }
    if (!certifiedWasNull && certified == null) {
      errors = errors + Util.missingProperty("certified", "certified", reader)
    }
    if (!calibratedWasNull && calibrated == null) {
      errors = errors + Util.missingProperty("calibrated", "calibrated", reader)
    }
    if (!openGroupWasNull && openGroup == null) {
      errors = errors + Util.missingProperty("openGroup", "openGroup", reader)
    }
    if (!modeNameWasNull && modeName == null) {
      errors = errors + Util.missingProperty("modeName", "modeName", reader)
    }
    // Any collected error aborts the whole object. When there are none, every local below is known
    // to be non-null.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // None of these !! operators can fail. A null local would have added either an unexpected-null
    // error in the loop or a missing-property error above, and the throw would already have fired.
    return PagedDtwEventResponse(
        mpbid = mpbid!!,
        productId = productId!!,
        serialId = serialId!!,
        eventName = eventName!!,
        applicationId = applicationId!!,
        recordedOn = recordedOn!!,
        targetTorque = targetTorque!!,
        measuredTorque = measuredTorque!!,
        unit = unit!!,
        lowerBound = lowerBound!!,
        upperBound = upperBound!!,
        groupName = groupName!!,
        groupDesignation = groupDesignation!!,
        groupGuid = groupGuid!!,
        pass = pass!!,
        certified = certified!!,
        calibrated = calibrated!!,
        openGroup = openGroup!!,
        modeName = modeName!!
    )
  }

  /**
   * Writes every property, including false and zero values, in the order of the options table. It
   * uses "id" as the JSON name for mpbid, so the output can be read back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value: PagedDtwEventResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Unlike fromJson, this writes each name literally instead of going through the options table,
    // so a renamed key must be changed in both places.
    writer.beginObject()
    writer.name("id")
    mpbidAdapter.toJson(writer, value.mpbid)
    writer.name("productId")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("serialId")
    intAdapter.toJson(writer, value.serialId)
    writer.name("eventName")
    stringAdapter.toJson(writer, value.eventName)
    writer.name("applicationId")
    longAdapter.toJson(writer, value.applicationId)
    writer.name("recordedOn")
    intAdapter.toJson(writer, value.recordedOn)
    writer.name("targetTorque")
    intAdapter.toJson(writer, value.targetTorque)
    writer.name("measuredTorque")
    intAdapter.toJson(writer, value.measuredTorque)
    writer.name("unit")
    intAdapter.toJson(writer, value.unit)
    writer.name("lowerBound")
    intAdapter.toJson(writer, value.lowerBound)
    writer.name("upperBound")
    intAdapter.toJson(writer, value.upperBound)
    writer.name("groupName")
    stringAdapter.toJson(writer, value.groupName)
    writer.name("groupDesignation")
    intAdapter.toJson(writer, value.groupDesignation)
    writer.name("groupGuid")
    stringAdapter.toJson(writer, value.groupGuid)
    writer.name("pass")
    booleanAdapter.toJson(writer, value.pass)
    writer.name("certified")
    booleanAdapter.toJson(writer, value.certified)
    writer.name("calibrated")
    booleanAdapter.toJson(writer, value.calibrated)
    writer.name("openGroup")
    booleanAdapter.toJson(writer, value.openGroup)
    writer.name("modeName")
    stringAdapter.toJson(writer, value.modeName)
    writer.endObject()
  }

  /**
   * The 51 passed to buildString is only the builder's starting capacity and does not limit the
   * length of the text.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PagedDtwEventResponse").append(')')
  }
}
