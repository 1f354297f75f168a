/*
 * Converts ServiceRecordUploadResponse to and from JSON by hand with Moshi's streaming reader and
 * writer. fromJson walks the object once, matching each key against options by index and handing
 * its value to a type-specific adapter built from the constructor's Moshi. Problems with id or
 * resourceUrl go through helper calls that return an updated setter, and a non-empty setter is
 * thrown after the object closes as one JsonDataException with its entries joined by newlines.
 * toJson writes all seven keys in a fixed order and rejects a null value.
 */
package onekey.data.servicerecordupload

import util.HashUtils
import util.StringResolver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [ServiceRecordUploadResponse].
 */
class ServiceRecordUploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceRecordUploadResponse>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering or
     * inserting names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "resourceUrl", "resourceTitle"
        , "resourceDocType", "serviceRecordId", "createdOn"
        , "modifiedOn"
    )

    /**
     * Adapters are looked up once and reused for every read and write; the last argument names a
     * property for Moshi's messages, and nullableStringTypeAdapter also serves createdOn and
     * modifiedOn.
     */
    private val longTypeAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "id")

    private val stringTypeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "resourceUrl")

    private val nullableStringTypeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "resourceTitle")

    private val nullableIntTypeAdapter: JsonAdapter<Int?> = moshi.adapter(
        Integer::class.java, emptySet(), "resourceDocType")

    private val nullableLongTypeAdapter: JsonAdapter<Long?> = moshi.adapter(
        java.lang.Long::class.java, emptySet(), "serviceRecordId")

    override fun fromJson(reader: JsonReader): ServiceRecordUploadResponse {
        var id: Long? = null
        var resourceUrl: String? = null
        var resourcesTitle: String? = null
        var resourceDocType: Int? = null
        var serviceRecordId: Long? = null
        var createdOn: String? = null
        var modifiedOn: String? = null

        // The two flags start true and drop to false once their key arrives with an explicit null.
        var setter: Set<String> = emptySet()
        var idSet = true
        var resourceUrlSet = true

        reader.beginObject()
        while(reader.hasNext()) {
            // A repeated key overwrites the earlier value; unknown keys yield -1 and are skipped
            // along with their value.
            when(reader.selectName(options)) {
                0 -> {
                    val result = longTypeAdapter.fromJson(reader)
                    if(result == null) {
                        setter = StringResolver.unexpectedNull("id", "id", reader, setter)
                        idSet = false
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = stringTypeAdapter.fromJson(reader)
                    if(result == null) {
                        setter = StringResolver.unexpectedNull(
                            "resourceUrl", "resourceUrl", reader, setter
                        )
                        resourceUrlSet = false
                    } else {
                        resourceUrl = result
                    }
                }
                // Optional fields take whatever the nullable adapters return, null included,
                // without touching setter.
                2 -> {
                    resourcesTitle = nullableStringTypeAdapter.fromJson(reader)
                }
                3 -> {
                    resourceDocType = nullableIntTypeAdapter.fromJson(reader)
                }
                4 -> {
                    serviceRecordId = nullableLongTypeAdapter.fromJson(reader)
                }
                5 -> {
                    createdOn = nullableStringTypeAdapter.fromJson(reader)
                }
                6 -> {
                    modifiedOn = nullableStringTypeAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that came with an explicit null has already been reported above.
        if (idSet && (id == null)) {
            setter = HashUtils.missingProperty("id", "id", reader, setter)
        }
        if (resourceUrlSet && (resourceUrl == null)) {
            setter = HashUtils.missingProperty("resourceUrl", "resourceUrl", reader, setter)
        }
        // For {"id":5,"resourceUrl":null} the null went through unexpectedNull and cleared
        // resourceUrlSet, so the missing check was skipped; for {"id":5} alone the missing check
        // supplies the entry instead, and in both cases a non-empty setter throws here.
        if (setter.isNotEmpty()) throw JsonDataException(setter.joinToString("\n"))

        // The !! assertions depend on the checks above having left an entry in setter whenever id
        // or resourceUrl is still null.
        val response = ServiceRecordUploadResponse(
            id = id!!,
            resourceUrl = resourceUrl!!,
            resourceTitle = resourcesTitle,
            resourceDocType = resourceDocType,
            serviceRecordId = serviceRecordId,
            createdOn = createdOn,
            modifiedOn = modifiedOn
        )

        return response
    }

    /**
     * A null value throws NullPointerException; null optional properties are still handed to their
     * nullable adapters rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value: ServiceRecordUploadResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        value.let{
                v ->
            writer.beginObject()
            writer.name("id")
            longTypeAdapter.toJson(writer, v.id)
            writer.name("resourceUrl")
            stringTypeAdapter.toJson(writer, v.resourceUrl)
            writer.name("resourceTitle")
            nullableStringTypeAdapter.toJson(writer, v.resourceTitle)
            writer.name("resourceDocType")
            nullableIntTypeAdapter.toJson(writer, v.resourceDocType)
            writer.name("serviceRecordId")
            nullableLongTypeAdapter.toJson(writer, v.serviceRecordId)
            writer.name("createdOn")
            nullableStringTypeAdapter.toJson(writer, v.createdOn)
            writer.name("modifiedOn")
            nullableStringTypeAdapter.toJson(writer, v.modifiedOn)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceRecordUploadResponse)"
}
