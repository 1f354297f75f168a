/*
 * Converts between JSON objects and PersonImpl by hand with Moshi's streaming reader and writer,
 * using one nested adapter per value type. fromJson matches each key against a fixed option list,
 * stores values in local variables and builds the object only after every required value is
 * confirmed. All null and missing required values are gathered into one set, so a single
 * JsonDataException reports them all. toJson writes every property under its wire key, in the same
 * order as the option list.
 */
package onekey.people.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import util.MissingPropertyErrors
import util.NullPropertyErrors

class PersonImplJsonAdapter(moshi: Moshi) : JsonAdapter<PersonImpl>() {
  /**
   * The position of each name is the index that selectName returns and that the when branches in
   * fromJson match on, so adding, removing or reordering a name here means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personId", "personName", "firstName", "lastName",
      "email", "phone", "divisionId", "imageUrl", "createdOn", "employeeId", "invitationExpires",
      "inviteStatusChanged", "inviteStatus", "roleId", "lastUsedApp", "locationServicesEnabled",
      "isActive", "hasAccountUserId", "originalRoleId", "isCurrentAccount")

  /**
   * Non-null Long adapter, used only for personId; a JSON null read through it comes back as null
   * and is reported as an error by fromJson.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by every nullable String property: firstName, lastName, email, phone, imageUrl and
   * employeeId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * The boxed class allows null, so divisionId, roleId and originalRoleId accept JSON null without
   * error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "divisionId")

  /**
   * Resolved from the given Moshi at construction; Moshi has no built-in Date adapter, so that
   * instance needs one registered or construction fails.
   */
  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdOn")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "inviteStatus")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "locationServicesEnabled")

  /**
   * Used for the two required flags, isActive and hasAccountUserId; a null it returns is reported
   * as an error rather than stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isActive")

  /**
   * Reads one object, then checks the four required values, then builds the result. For example,
   * {"personId": 5, "isActive": null} yields three errors: an unexpected null for isActive, and
   * missing properties for personName and hasAccountUserId. These are joined by newlines in one
   * exception.
   */
  override fun fromJson(reader: JsonReader): PersonImpl {
    // Null and missing required properties are collected and reported together
    var errors: Set<Throwable> = emptySet()
    reader.beginObject()
    var personId: Long? = null
    // Bit 0x1 is set once an explicit null for this key has been reported, so the missing-property
    // check after the loop does not add a second error for the same key.
    var seenPersonId = 0
    var personName: String? = null
    var seenPersonName = 0
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phone: String? = null
    var divisionId: Long? = null
    var imageUrl: String? = null
    var createdOn: Date? = null
    var employeeId: String? = null
    var invitationExpires: Date? = null
    var inviteStatusChanged: Date? = null
    var inviteStatus: Int? = null
    var roleId: Long? = null
    var lastUsedApp: Date? = null
    var locationServicesEnabled: Boolean? = null
    var isActive: Boolean? = null
    var seenIsActive = 0
    var hasAccountUserId: Boolean? = null
    var seenHasAccountUserId = 0
    var originalRoleId: Long? = null
    var isCurrentAccount: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in the option list are skipped with their values, so extra fields in the
          // payload are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _value = longAdapter.fromJson(reader)
          if (_value == null) {
            // The error is recorded and reading continues, rather than throwing at once, so later
            // problems are reported too.
            errors = NullPropertyErrors.unexpectedNull("id", "personId", reader, errors)
            seenPersonId = seenPersonId or 0x1
          } else {
            personId = _value
          }
        }
        1 -> {
          val _value = nameAdapter.fromJson(reader)
          if (_value == null) {
            errors = NullPropertyErrors.unexpectedNull("name", "personName", reader, errors)
            seenPersonName = seenPersonName or 0x1
          } else {
            personName = _value
          }
        }
        2 -> {
          // Optional properties take whatever the adapter returns, null included, and need no
          // tracking.
          firstName = stringAdapter.fromJson(reader)
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader)
        }
        4 -> {
          email = stringAdapter.fromJson(reader)
        }
        5 -> {
          phone = stringAdapter.fromJson(reader)
        }
        6 -> {
          divisionId = nullableLongAdapter.fromJson(reader)
        }
        7 -> {
          imageUrl = stringAdapter.fromJson(reader)
        }
        8 -> {
          createdOn = dateAdapter.fromJson(reader)
        }
        9 -> {
          employeeId = stringAdapter.fromJson(reader)
        }
        10 -> {
          invitationExpires = dateAdapter.fromJson(reader)
        }
        11 -> {
          inviteStatusChanged = dateAdapter.fromJson(reader)
        }
        12 -> {
          inviteStatus = integerAdapter.fromJson(reader)
        }
        13 -> {
          roleId = nullableLongAdapter.fromJson(reader)
        }
        14 -> {
          lastUsedApp = dateAdapter.fromJson(reader)
        }
        15 -> {
          locationServicesEnabled = nullableBooleanAdapter.fromJson(reader)
        }
        16 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            errors = NullPropertyErrors.unexpectedNull("isActive", "isActive", reader, errors)
            seenIsActive = seenIsActive or 0x1
          } else {
            isActive = _value
          }
        }
        17 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            errors = NullPropertyErrors.unexpectedNull("hasAccountUserId", "hasAccountUserId", reader,
                errors)
            seenHasAccountUserId = seenHasAccountUserId or 0x1
          } else {
            hasAccountUserId = _value
          }
        }
        18 -> {
          originalRoleId = nullableLongAdapter.fromJson(reader)
        }
        19 -> {
          isCurrentAccount = nullableBooleanAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Reports a required key only if it never arrived and no null was already reported for it; a
    // key that appears twice keeps the last non-null value.
    if (seenPersonId and 0x1 == 0x0 && personId == null) {
      errors = MissingPropertyErrors.missingProperty("id", "personId", reader, errors)
    }
    if (seenPersonName and 0x1 == 0x0 && personName == null) {
      errors = MissingPropertyErrors.missingProperty("name", "personName", reader, errors)
    }
    if (seenIsActive and 0x1 == 0x0 && isActive == null) {
      errors = MissingPropertyErrors.missingProperty("isActive", "isActive", reader, errors)
    }
    if (seenHasAccountUserId and 0x1 == 0x0 && hasAccountUserId == null) {
      errors = MissingPropertyErrors.missingProperty("hasAccountUserId", "hasAccountUserId", reader,
          errors)
    }
    // Throwing here, before construction, means the non-null assertions below are reached only
    // when every required local was assigned.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return PersonImpl(
        id = personId!!,
        name = personName!!,
        firstName = firstName,
        lastName = lastName,
        email = email,
        phone = phone,
        divisionId = divisionId,
        imageUrl = imageUrl,
        createdOn = createdOn,
        employeeId = employeeId,
        invitationExpires = invitationExpires,
        inviteStatusChanged = inviteStatusChanged,
        inviteStatus = inviteStatus,
        roleId = roleId,
        lastUsedApp = lastUsedApp,
        locationServicesEnabled = locationServicesEnabled,
        isActive = isActive!!,
        hasAccountUserId = hasAccountUserId!!,
        originalRoleId = originalRoleId,
        isCurrentAccount = isCurrentAccount
    )
  }

  /**
   * Nullable properties are passed to their adapters as they are; whether nulls appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PersonImpl?) {
    // Rejects a null root value; wrapping the adapter with nullSafe() makes it write JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap " +
          "in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personId")
    longAdapter.toJson(writer, value_.id)
    writer.name("personName")
    nameAdapter.toJson(writer, value_.name)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("divisionId")
    nullableLongAdapter.toJson(writer, value_.divisionId)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("createdOn")
    dateAdapter.toJson(writer, value_.createdOn)
    writer.name("employeeId")
    stringAdapter.toJson(writer, value_.employeeId)
    writer.name("invitationExpires")
    dateAdapter.toJson(writer, value_.invitationExpires)
    writer.name("inviteStatusChanged")
    dateAdapter.toJson(writer, value_.inviteStatusChanged)
    writer.name("inviteStatus")
    integerAdapter.toJson(writer, value_.inviteStatus)
    writer.name("roleId")
    nullableLongAdapter.toJson(writer, value_.roleId)
    writer.name("lastUsedApp")
    dateAdapter.toJson(writer, value_.lastUsedApp)
    writer.name("locationServicesEnabled")
    nullableBooleanAdapter.toJson(writer, value_.locationServicesEnabled)
    writer.name("isActive")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("hasAccountUserId")
    booleanAdapter.toJson(writer, value_.hasAccountUserId)
    writer.name("originalRoleId")
    nullableLongAdapter.toJson(writer, value_.originalRoleId)
    writer.name("isCurrentAccount")
    nullableBooleanAdapter.toJson(writer, value_.isCurrentAccount)
    writer.endObject()
  }

  /**
   * Names the adapter and its target type in logs and error output.
   */
  override fun toString(): String = "GeneratedJsonAdapter(PersonImpl)"
}
