/*
 * Converts PersonInviteRequest to and from JSON with Moshi's streaming API, following the same
 * pattern as the other adapter. fromJson keeps a local variable and a seen flag for each of the
 * three required keys, collects null and missing errors into one set and throws them together
 * before building the object. toJson writes the three values under their wire keys.
 */
package onekey.people.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MissingPropertyErrors
import util.NullPropertyErrors

class PersonInviteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PersonInviteRequest>() {
  /**
   * Index order matches the when branches in fromJson: 0 is "userPersonId", 1 "roleId" and 2
   * "revokeInvite".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userPersonId", "roleId", "revokeInvite")

  /**
   * Shared by personId and roleId; both are required, so a null it returns is reported as an
   * error.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "personId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "revokeInvite")

  /**
   * All three keys are required. For example, {"userPersonId": 7} fails with two missing-property
   * errors, for roleId and revokeInvite, joined by a newline in one JsonDataException. Unknown
   * keys are skipped.
   */
  override fun fromJson(reader: JsonReader): PersonInviteRequest {
    // Null and missing required properties are collected and reported together
    var errors: Set<Throwable> = emptySet()
    reader.beginObject()
    var personId: Long? = null
    var seenPersonId = 0
    var roleId: Long? = null
    var seenRoleId = 0
    var revokeInvite: Boolean? = null
    var seenRevokeInvite = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _value = longAdapter.fromJson(reader)
          if (_value == null) {
            errors = NullPropertyErrors.unexpectedNull("personId", "userPersonId", reader, errors)
            // Marks the key as already reported so the missing check after the loop does not
            // report it again.
            seenPersonId = seenPersonId or 0x1
          } else {
            personId = _value
          }
        }
        1 -> {
          val _value = longAdapter.fromJson(reader)
          if (_value == null) {
            errors = NullPropertyErrors.unexpectedNull("roleId", "roleId", reader, errors)
            seenRoleId = seenRoleId or 0x1
          } else {
            roleId = _value
          }
        }
        2 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            errors = NullPropertyErrors.unexpectedNull("revokeInvite", "revokeInvite", reader, errors)
            seenRevokeInvite = seenRevokeInvite or 0x1
          } else {
            revokeInvite = _value
          }
        }
      }
    }
    reader.endObject()
    // A key counts as missing only if it never arrived with a value and no null was already
    // reported for it.
    if (seenPersonId and 0x1 == 0x0 && personId == null) {
      errors = MissingPropertyErrors.missingProperty("personId", "userPersonId", reader, errors)
    }
    if (seenRoleId and 0x1 == 0x0 && roleId == null) {
      errors = MissingPropertyErrors.missingProperty("roleId", "roleId", reader, errors)
    }
    if (seenRevokeInvite and 0x1 == 0x0 && revokeInvite == null) {
      errors = MissingPropertyErrors.missingProperty("revokeInvite", "revokeInvite", reader, errors)
    }
    // An empty set here means every local was assigned a non-null value, which the assertions
    // below rely on.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return PersonInviteRequest(
        personId = personId!!,
        roleId = roleId!!,
        revokeInvite = revokeInvite!!
    )
  }

  /**
   * Writes "userPersonId", "roleId" and "revokeInvite" in that order; a null root value throws
   * unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PersonInviteRequest?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap " +
          "in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userPersonId")
    longAdapter.toJson(writer, value_.personId)
    writer.name("roleId")
    longAdapter.toJson(writer, value_.roleId)
    writer.name("revokeInvite")
    booleanAdapter.toJson(writer, value_.revokeInvite)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PersonInviteRequest)"
}
