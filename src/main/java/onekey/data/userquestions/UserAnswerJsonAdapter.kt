/*
 * Converts UserAnswer to and from JSON by hand using Moshi's streaming reader and writer and one
 * String adapter for all five fields. fromJson reads the object once, sending each known key to
 * its branch by its index in options and skipping others. Every field is required: explicit nulls
 * go through StringResolver.unexpectedNull and absent keys through HashUtils.missingProperty, each
 * returning the updated setter, and a non-empty setter is thrown as one JsonDataException once the
 * object is closed. toJson writes the five keys in a fixed order.
 */
package onekey.data.userquestions

import util.HashUtils
import util.StringResolver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserAnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAnswer>() {

    /**
     * Branch numbers in fromJson follow this order: id 0, questionId 1, answer 2,
     * additionalComments 3, userId 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "questionId", "answer", "additionalComments"
        , "userId"
    )
    /**
     * One adapter serves all five properties; the "id" argument names a property for Moshi's
     * messages.
     */
    private val stringTypeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): UserAnswer {
        var id: String? = null
        var questionId: String? = null
        var answer: String? = null
        var additionalComments: String? = null
        var userId: String? = null

        // Each flag becomes false when its key arrives as an explicit null, which stops the later
        // missing-key check from adding a second entry for it.
        var setter = emptySet<String>()
        var idSet = true
        var questionIdSet = true
        var answerSet = true
        var addCommentsSet = true
        var userIdSet = true
        reader.beginObject()
        while(reader.hasNext()) {
            // A repeated key overwrites the earlier value; -1 means the name is not in options,
            // and both it and its value are skipped.
            when(reader.selectName(options)) {
                0 -> {
                    val result = stringTypeAdapter.fromJson(reader)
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
                            "questionId", "questionId", reader, setter
                        )
                        questionIdSet = false
                    } else {
                        questionId = result
                    }
                }
                2 -> {
                    val result = stringTypeAdapter.fromJson(reader)
                    if(result == null) {
                        setter = StringResolver.unexpectedNull("answer", "answer", reader, setter)
                        answerSet = false
                    } else {
                        answer = result
                    }
                }
                // Only null is refused here, so an empty additionalComments string is accepted as
                // a value.
                3 -> {
                    val result = stringTypeAdapter.fromJson(reader)
                    if(result == null) {
                        setter = StringResolver.unexpectedNull(
                            "additionalComments", "additionalComments", reader, setter
                        )
                        addCommentsSet = false
                    } else {
                        additionalComments = result
                    }
                }
                4 -> {
                    val result = stringTypeAdapter.fromJson(reader)
                    if(result == null) {
                        setter = StringResolver.unexpectedNull("userId", "userId", reader, setter)
                        userIdSet = false
                    } else {
                        userId = result
                    }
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
        if (questionIdSet && (questionId == null)) {
            setter = HashUtils.missingProperty("questionId", "questionId", reader, setter)
        }
        if (answerSet && (answer == null)) {
            setter = HashUtils.missingProperty("answer", "answer", reader, setter)
        }
        // For an object with id, questionId, answer and userId but no additionalComments, this
        // flag is still true and the value null, so missingProperty is called and the throw below
        // fires.
        if (addCommentsSet && (additionalComments == null)) {
            setter = HashUtils.missingProperty(
                "additionalComments", "additionalComments", reader, setter
            )
        }
        if (userIdSet && (userId == null)) {
            setter = HashUtils.missingProperty("userId", "userId", reader, setter)
        }

        if (setter.isNotEmpty()) throw JsonDataException(setter.joinToString("\n"))

        // The assertions depend on setter having received an entry for every field still null;
        // each value here is the last non-null one read for its key.
        return UserAnswer(
            id = id!!,
            questionId = questionId!!,
            answer = answer!!,
            additionalComments = additionalComments!!,
            userId = userId!!
        )
    }

    /**
     * A null value throws NullPointerException rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: UserAnswer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        value.let{
            v ->
            writer.beginObject()
            writer.name("id")
            stringTypeAdapter.toJson(writer, v.id)
            writer.name("questionId")
            stringTypeAdapter.toJson(writer, v.questionId)
            writer.name("answer")
            stringTypeAdapter.toJson(writer, v.answer)
            writer.name("additionalComments")
            stringTypeAdapter.toJson(writer, v.additionalComments)
            writer.name("userId")
            stringTypeAdapter.toJson(writer, v.userId)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserAnswer)"
}
