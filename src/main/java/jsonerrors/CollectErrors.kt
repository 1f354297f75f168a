package jsonerrors

import com.squareup.moshi.JsonReader

/** The messages gathered so far with a required property's null value added, as the certificates' adapters name it. */
fun collectUnexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
    unexpectedNull(propertyName, jsonName, reader, errors)

/** The messages gathered so far with a missing required property added. */
fun collectMissingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
    missingProperty(propertyName, jsonName, reader, errors)
