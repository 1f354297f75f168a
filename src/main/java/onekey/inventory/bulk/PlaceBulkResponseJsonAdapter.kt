/*
 * Turns a JSON object of place fields into a PlaceBulkResponse and writes one back out, using
 * Moshi adapters looked up once in the constructor and shared by both directions. Reading matches
 * each key by its position in a fixed option table, keeps one nullable local per field, skips
 * unknown keys, and builds the object only after the closing brace. Only createdOn is checked: a
 * null value or an absent key is passed along with missingProperties, and a non-empty set ends in
 * a JsonDataException. Writing emits the 23 names in option-table order.
 */
package onekey.inventory.bulk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import common.HashUtils
import common.StringResolver
import java.util.Date

class PlaceBulkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceBulkResponse>() {
   /**
    * selectName returns an entry's index in this table, so the when branches in fromJson depend on
    * this order; for example "typeId" is entry 2 and lands in branch 2, and inserting a name
    * shifts every later branch.
    */
   val options: JsonReader.Options = JsonReader.Options.of("placeId", "placeName", "typeId", "jobNumber",
      "startDate", "endDate", "latitude", "longitude", "cityStateZip", "licensePlate", "vehicleMake", 
      "vehicleModel", "vehicleYear", "addressLine", "imageUrl", "phoneNumber", "itemCount", "peopleCount", 
      "personIds", "isDeleted", "divisionId", "createdOn", "rentalRateSheetId")

   /**
    * Boxed Int adapter shared by placeId, typeId, vehicleYear, itemCount and peopleCount in both
    * directions.
    */
   val intAdapter: JsonAdapter<Int>

   /**
    * One String adapter serves all nine text fields, from placeName through phoneNumber.
    */
   val stringAdapter: JsonAdapter<String?>

   /**
    * Used for startDate and endDate; createdOn goes through the separate dateAdapter1, though both
    * are looked up for the same Date type.
    */
   val dateAdapter: JsonAdapter<Date?>

   val nullableDoubleAdapter: JsonAdapter<Double?>

   val nullableListOfLongAdapter: JsonAdapter<List<Long>?>

   val nullableBooleanAdapter: JsonAdapter<Boolean?>

   /**
    * Shared by divisionId and rentalRateSheetId.
    */
   val nullableLongAdapter: JsonAdapter<Long?>

   val dateAdapter1: JsonAdapter<Date>

   init {
      val annotations = emptySet<Annotation>()
      // javaObjectType asks for the boxed java.lang.Integer rather than the primitive int; the
      // third argument only names the field in Moshi's lookup error messages.
      intAdapter = moshi.adapter(Int::class.javaObjectType, annotations, "id")
      stringAdapter = moshi.adapter(String::class.java, annotations, "name")
      dateAdapter = moshi.adapter(Date::class.java, annotations, "startDate")

      nullableDoubleAdapter = moshi.adapter(Double::class.javaObjectType, annotations, "latitude")
      // MutableList::class.java is java.util.List at runtime, so this requests List<Long> with
      // boxed elements.
      nullableListOfLongAdapter = moshi.adapter(
         Types.newParameterizedType(MutableList::class.java, Long::class.javaObjectType), annotations, "personIds"
      )

      nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, annotations, "isDeleted")

      nullableLongAdapter = moshi.adapter(
         Long::class.javaObjectType, annotations, "divisionId"
      )

      dateAdapter1 = moshi.adapter(Date::class.java, annotations, "createdOn")
   }

   /**
    * Every local starts null, so a key that never appears leaves its field null; a repeated key
    * simply overwrites the earlier value, since each branch reassigns.
    */
   override fun fromJson(reader: JsonReader): PlaceBulkResponse? {
      var missingProperties: Set<String> = emptySet()
      // Throws if the next token is not an object start, so a top-level JSON null fails here
      // instead of yielding null.
      reader.beginObject()
      var placeId: Int? = null
      var placeName: String? = null
      var typeId: Int? = null
      var jobNumber: String? = null
      var startDate: Date? = null
      var endDate: Date? = null
      var latitude: Double? = null
      var longitude: Double? = null
      var cityStateZip: String? = null
      var licensePlate: String? = null
      var vehicleMake: String? = null
      var vehicleModel: String? = null
      var vehicleYear: Int? = null
      var addressLine: String? = null
      var imageUrl: String? = null
      var phoneNumber: String? = null
      var itemCount: Int? = null
      var peopleCount: Int? = null
      var personIds: List<Long>? = null
      var isDeleted: Boolean? = null
      var divisionId: Long? = null
      var createdOn: Date? = null
      var rentalRateSheetId: Long? = null
      // Set when "createdOn" was present but null, so it is not reported again as missing.
      var createdOnWasNull = false

      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // selectName returns -1 without consuming an unmatched name, so both the name and
               // its value must be skipped; without skipValue the next selectName would meet a
               // value where a name belongs.
               reader.skipName()
               reader.skipValue()
            }
            0 -> placeId = intAdapter.fromJson(reader)
            1 -> placeName = stringAdapter.fromJson(reader)
            2 -> typeId = intAdapter.fromJson(reader)
            3 -> jobNumber = stringAdapter.fromJson(reader)
            4 -> startDate = dateAdapter.fromJson(reader)
            5 -> endDate = dateAdapter.fromJson(reader)
            6 -> latitude = nullableDoubleAdapter.fromJson(reader)
            7 -> longitude = nullableDoubleAdapter.fromJson(reader)
            8 -> cityStateZip = stringAdapter.fromJson(reader)
            9 -> licensePlate = stringAdapter.fromJson(reader)
            10 -> vehicleMake = stringAdapter.fromJson(reader)
            11 -> vehicleModel = stringAdapter.fromJson(reader)
            12 -> vehicleYear = intAdapter.fromJson(reader)
            13 -> addressLine = stringAdapter.fromJson(reader)
            14 -> imageUrl = stringAdapter.fromJson(reader)
            15 -> phoneNumber = stringAdapter.fromJson(reader)
            16 -> itemCount = intAdapter.fromJson(reader)
            17 -> peopleCount = intAdapter.fromJson(reader)
            18 -> personIds = nullableListOfLongAdapter.fromJson(reader)
            19 -> isDeleted = nullableBooleanAdapter.fromJson(reader)
            20 -> divisionId = nullableLongAdapter.fromJson(reader)
            21 -> {
               // createdOn is the only field whose null is acted on; the set returned by
               // StringResolver.i replaces missingProperties.
               createdOn = dateAdapter1.fromJson(reader)
               if (createdOn == null) {
                  missingProperties = StringResolver.i(
                     "createdOn", "createdOn", reader, missingProperties
                  )
                  createdOnWasNull = true
               }
            }
            22 -> rentalRateSheetId = nullableLongAdapter.fromJson(reader)
            else -> {
            }
         }
      }

      reader.endObject()
      // Runs after endObject, so it only reaches a createdOn whose key never appeared; e.g. an
      // object with only placeId lands here, while {"createdOn": null} was already handled in the
      // loop.
      if (!createdOnWasNull && createdOn == null) {
         missingProperties = HashUtils.e(
            "createdOn", "createdOn", reader, missingProperties
         )
      }

      if (missingProperties.isEmpty()) {
         // The cast assumes createdOn is non-null whenever no entries were collected; every other
         // argument passes through as read, nulls included.
         return PlaceBulkResponse(
            placeId, placeName, typeId, jobNumber, startDate, endDate, latitude, 
            longitude, cityStateZip, licensePlate, vehicleMake, vehicleModel, vehicleYear, addressLine, 
            imageUrl, phoneNumber, itemCount, peopleCount, personIds, isDeleted, 
            divisionId, createdOn as Date, rentalRateSheetId
         )
      } else {
         // All collected entries go into one message, one per line.
         throw JsonDataException(missingProperties.joinToString("\n"))
      }
   }

   /**
    * Writes through the same adapters fromJson uses, reading value.id and value.name for the
    * placeId and placeName keys; null fields are handed to their adapters, and whether the key
    * then appears depends on the writer's serializeNulls setting.
    */
   override fun toJson(writer: JsonWriter, value: PlaceBulkResponse?) {
      if (value != null) {
         writer.beginObject()
         writer.name("placeId")
         intAdapter.toJson(writer, value.id)
         writer.name("placeName")
         stringAdapter.toJson(writer, value.name)
         writer.name("typeId")
         intAdapter.toJson(writer, value.typeId)
         writer.name("jobNumber")
         stringAdapter.toJson(writer, value.jobNumber)
         writer.name("startDate")
         dateAdapter.toJson(writer, value.startDate)
         writer.name("endDate")
         dateAdapter.toJson(writer, value.endDate)
         writer.name("latitude")
         nullableDoubleAdapter.toJson(writer, value.latitude)
         writer.name("longitude")
         nullableDoubleAdapter.toJson(writer, value.longitude)
         writer.name("cityStateZip")
         stringAdapter.toJson(writer, value.cityStateZip)
         writer.name("licensePlate")
         stringAdapter.toJson(writer, value.licensePlate)
         writer.name("vehicleMake")
         stringAdapter.toJson(writer, value.vehicleMake)
         writer.name("vehicleModel")
         stringAdapter.toJson(writer, value.vehicleModel)
         writer.name("vehicleYear")
         intAdapter.toJson(writer, value.vehicleYear)
         writer.name("addressLine")
         stringAdapter.toJson(writer, value.addressLine)
         writer.name("imageUrl")
         stringAdapter.toJson(writer, value.imageUrl)
         writer.name("phoneNumber")
         stringAdapter.toJson(writer, value.phoneNumber)
         writer.name("itemCount")
         intAdapter.toJson(writer, value.itemCount)
         writer.name("peopleCount")
         intAdapter.toJson(writer, value.peopleCount)
         writer.name("personIds")
         nullableListOfLongAdapter.toJson(writer, value.personIds)
         writer.name("isDeleted")
         nullableBooleanAdapter.toJson(writer, value.isDeleted)
         writer.name("divisionId")
         nullableLongAdapter.toJson(writer, value.divisionId)
         writer.name("createdOn")
         dateAdapter1.toJson(writer, value.createdOn)
         writer.name("rentalRateSheetId")
         nullableLongAdapter.toJson(writer, value.rentalRateSheetId)
         writer.endObject()
      } else {
         // This adapter only writes objects; null output has to go through a nullSafe() wrapper.
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(PlaceBulkResponse)"
   }
}
