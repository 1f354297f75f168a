package jsonsupport

import com.squareup.moshi.JsonReader
import jsonerrors.missingProperty
import jsonerrors.unexpectedNull

/** A required property that was null: its message added to the untyped messages gathered so far. */
object NullValueErrors {
    fun plusUnexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Any?>): Set<Any?> =
        unexpectedNull(propertyName, jsonName, reader, errors.map { it.toString() }.toSet())
}

/** A required property that was missing: its message added to the untyped messages gathered so far. */
object MissingValueErrors {
    fun plusMissingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Any?>): Set<Any?> =
        missingProperty(propertyName, jsonName, reader, errors.map { it.toString() }.toSet())
}
