package json

import com.squareup.moshi.JsonReader

/** jsonerrors' gathering of a required property's null value, under the name that the firmware update adapters import. */
fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
    jsonerrors.unexpectedNull(propertyName, jsonName, reader, errors)

/** jsonerrors' gathering of a missing required property. */
fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
    jsonerrors.missingProperty(propertyName, jsonName, reader, errors)
