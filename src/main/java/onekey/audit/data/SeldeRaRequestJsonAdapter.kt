/*
 * Reads and writes SeldeRaRequest as a JSON object with five keys. fromJson walks the object once,
 * storing each recognised value in a nullable slot. It then checks for absent keys and throws one
 * JsonDataException that lists every problem. toJson writes the five keys in a fixed order through
 * the same three delegate adapters.
 */
package onekey.audit.data

import util.HashUtils
import util.StringResolver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SeldeRaRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SeldeRaRequest>() {
  /**
   * The order here fixes the index that selectName returns, so it must match the branches 0 to 4
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("placeName",
      "notes", "timezoneOffset", "confirmedItems", "unconfirmedItems")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "placeName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "timezoneOffsetInMinutes")

  /**
   * A single adapter serves both ID lists. Long is boxed because a List type argument cannot be a
   * primitive.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "confirmedItemIds")

  /**
   * The 39 is only the initial builder capacity and does not limit the length of the result.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SeldeRaRequest").append(')') }

  /**
   * Later occurrences of a repeated key overwrite earlier values, but a wasNull flag once set
   * stays set. For example, "notes":null followed by "notes":"x" still ends in the exception.
   */
  override fun fromJson(reader: JsonReader): SeldeRaRequest {
    var _reader: JsonReader = reader
    // Every problem is collected first and reported together at the end.
    var errors: Set<String> = emptySet()
    var result0: String? = null
    var result1: String? = null
    var result2: Int? = null
    var result3: List<Long>? = null
    var result4: List<Long>? = null
    // These flags separate an explicit JSON null from an absent key, so each field produces only
    // one error. For example, "notes":null sets wasNull1 and skips the missing-property check at
    // the end, while a missing "notes" leaves it false and goes through that check.
    var wasNull0 = false
    var wasNull1 = false
    var wasNull2 = false
    var wasNull3 = false
    var wasNull4 = false
    _reader.beginObject()
    while (_reader.hasNext()) {
      // selectName returns the index of the key in options, or -1 for any key not listed there.
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> {
          val value0 = stringAdapter.fromJson(_reader)
          if (value0 == null) {
            errors = StringResolver.unexpectedNull("placeName", "placeName", _reader, errors)
            wasNull0 = true
          } else {
            result0 = value0
          }
        }
        1 -> {
          val value1 = stringAdapter.fromJson(_reader)
          if (value1 == null) {
            errors = StringResolver.unexpectedNull("notes", "notes", _reader, errors)
            wasNull1 = true
          } else {
            result1 = value1
          }
        }
        2 -> {
          val value2 = intAdapter.fromJson(_reader)
          if (value2 == null) {
            errors = StringResolver.unexpectedNull("timezoneOffsetInMinutes", "timezoneOffset", _reader, errors)
            wasNull2 = true
          } else {
            result2 = value2
          }
        }
        3 -> {
          val value3 = listOfLongAdapter.fromJson(_reader)
          if (value3 == null) {
            errors = StringResolver.unexpectedNull("confirmedItemIds", "confirmedItems", _reader, errors)
            wasNull3 = true
          } else {
            result3 = value3
          }
        }
        4 -> {
          val value4 = listOfLongAdapter.fromJson(_reader)
          if (value4 == null) {
            errors = StringResolver.unexpectedNull("unconfirmedItemIds", "unconfirmedItems", _reader, errors)
            wasNull4 = true
          } else {
            result4 = value4
          }
        }
      }
    }
    _reader.endObject()
    // This check runs after endObject, so an absent key is known only once the whole object has
    // been read.
    if (!wasNull0 && result0 == null) {
      errors = HashUtils.missingProperty("placeName", "placeName", _reader, errors)
    }
    if (!wasNull1 && result1 == null) {
      errors = HashUtils.missingProperty("notes", "notes", _reader, errors)
    }
    if (!wasNull2 && result2 == null) {
      errors = HashUtils.missingProperty("timezoneOffsetInMinutes", "timezoneOffset", _reader, errors)
    }
    if (!wasNull3 && result3 == null) {
      errors = HashUtils.missingProperty("confirmedItemIds", "confirmedItems", _reader, errors)
    }
    if (!wasNull4 && result4 == null) {
      errors = HashUtils.missingProperty("unconfirmedItemIds", "unconfirmedItems", _reader, errors)
    }
    // All collected messages go into one exception, one per line, so the caller sees every bad
    // field at once.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // These `!!` cannot fail here, because every null slot has set its wasNull flag or been
    // checked for a missing property, and both paths add to errors, which would have thrown.
    return SeldeRaRequest(
        placeName = result0!!,
        notes = result1!!,
        timezoneOffsetInMinutes = result2!!,
        confirmedItemIds = result3!!,
        unconfirmedItemIds = result4!!)
  }

  /**
   * A null value is rejected because the adapter always writes a complete object. Nullable values
   * need a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: SeldeRaRequest?) {
      var _writer: JsonWriter = writer
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      _writer.beginObject()
      _writer.name("placeName")
      stringAdapter.toJson(_writer, value.placeName)
      _writer.name("notes")
      stringAdapter.toJson(_writer, value.notes)
      _writer.name("timezoneOffset")
      intAdapter.toJson(_writer, value.timezoneOffsetInMinutes)
      _writer.name("confirmedItems")
      listOfLongAdapter.toJson(_writer, value.confirmedItemIds)
      _writer.name("unconfirmedItems")
      listOfLongAdapter.toJson(_writer, value.unconfirmedItemIds)
      _writer.endObject()
  }
}
