/*
 * Reads every field as optional: a missing, null or unknown name is never an error, and unset
 * fields stay null. Values land in a slot array indexed by each name's place in options, which is
 * also the constructor's argument order, so the casts line up.
 */
package onekey.account.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** InvitationStatusResponse's JSON, as Moshi finds it for the class's @JsonClass; every field may be missing. */
class InvitationStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InvitationStatusResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("accountId", "companyName", "hasSentInvite", "invitesSentCount", "isAdmin", "memberCount", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    /**
     * Boxed types give Moshi's null-tolerant adapters, so a JSON null reads as null instead of
     * failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType)
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType)

    override fun fromJson(reader: JsonReader): InvitationStatusResponse {
        val values = arrayOfNulls<Any>(7)
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: the name isAdmin selects 4 and is read as a Boolean into values[4]; a name
            // given twice keeps its last value.
            when (val index = reader.selectName(options)) {
                0, 1 -> values[index] = stringAdapter.fromJson(reader)
                2, 4 -> values[index] = booleanAdapter.fromJson(reader)
                3, 5, 6 -> values[index] = intAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InvitationStatusResponse(
            values[0] as String?, values[1] as String?, values[2] as Boolean?, values[3] as Int?,
            values[4] as Boolean?, values[5] as Int?, values[6] as Int?,
        )
    }

    /**
     * Every name is written; under the writer's default of not serializing nulls, a null field's
     * name and value are left out.
     */
    override fun toJson(writer: JsonWriter, value: InvitationStatusResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accountId"); stringAdapter.toJson(writer, value.accountId)
        writer.name("companyName"); stringAdapter.toJson(writer, value.companyName)
        writer.name("hasSentInvite"); booleanAdapter.toJson(writer, value.hasSentInvite)
        writer.name("invitesSentCount"); intAdapter.toJson(writer, value.invitesSentCount)
        writer.name("isAdmin"); booleanAdapter.toJson(writer, value.isAdmin)
        writer.name("memberCount"); intAdapter.toJson(writer, value.memberCount)
        writer.name("status"); intAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
