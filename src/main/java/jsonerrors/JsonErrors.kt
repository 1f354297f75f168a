/*
 * Adds Moshi's null-value or missing-property error for one required property to the errors a
 * generated adapter has gathered, in two forms: a set of messages or a set of exceptions. The four
 * package-level functions do the work, and every member of the objects below ends in one of them,
 * so the objects only offer the same two operations under more names and JVM names. Plus builds a
 * new set and leaves the passed one unchanged, so a caller must keep the returned set.
 */
package jsonerrors

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

/*
 * The generated JSON adapters gather every required property that was null or missing before
 * they fail, so that one JsonDataException names them all. Each function adds Moshi's error for
 * one property to the errors gathered so far: as its message where the adapter gathers messages,
 * as the exception where it gathers exceptions.
 */

@JvmName("unexpectedNullMessage")
fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
    errors + Util.unexpectedNull(propertyName, jsonName, reader).message.orEmpty()

/**
 * The exception form: Throwable keeps identity equality, so each call adds a new element even when
 * the same property fails again.
 */
fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Throwable>): Set<Throwable> =
    errors + Util.unexpectedNull(propertyName, jsonName, reader)

/**
 * Set<String> and Set<Throwable> erase to the same JVM type, so each message overload needs its
 * own JvmName to sit beside the exception overload; equal messages collapse into one element.
 */
@JvmName("missingPropertyMessage")
fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
    errors + Util.missingProperty(propertyName, jsonName, reader).message.orEmpty()

/**
 * The exception form keeps the plain JVM name missingProperty.
 */
fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Throwable>): Set<Throwable> =
    errors + Util.missingProperty(propertyName, jsonName, reader)

/** A required property that was null. */
object StringResolver {
    // Writing the package name out reaches the package-level function; an unqualified call here
    // would pick this member of the same name and call itself.
    @JvmName("unexpectedNullMessage")
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.unexpectedNull(propertyName, jsonName, reader, errors)

    // The exception form under the same Kotlin name, told apart on the JVM by the JvmName above.
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Throwable>) =
        jsonerrors.unexpectedNull(propertyName, jsonName, reader, errors)

    // The add-named pair splits messages and exceptions the same way as unexpectedNull.
    @JvmName("addUnexpectedNullMessage")
    fun addUnexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.unexpectedNull(propertyName, jsonName, reader, errors)

    fun addUnexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Throwable>) =
        jsonerrors.unexpectedNull(propertyName, jsonName, reader, errors)

    /** The messages so far, as generated adapters that keep them untyped pass them, with this one added. */
    @JvmName("addUnexpectedNullAny")
    fun addUnexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Any>): Set<Any> =
        addUnexpectedNull(propertyName, jsonName, reader, errors.map { it.toString() }.toSet())

    // i gives the message form under a one-letter name; as the only i, it needs no JvmName.
    fun i(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.unexpectedNull(propertyName, jsonName, reader, errors)

    // Unlike the rest of this object, this adds the missing-property message, not the null-value
    // one.
    @JvmName("addMissingMessage")
    fun addMissing(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.missingProperty(propertyName, jsonName, reader, errors)

    // nullProperty takes exceptions only.
    fun nullProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Throwable>) =
        jsonerrors.unexpectedNull(propertyName, jsonName, reader, errors)

    // withUnexpectedNull takes messages only.
    fun withUnexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.unexpectedNull(propertyName, jsonName, reader, errors)
}

/** A required property that was missing. */
object HashUtils {
    /**
     * The same pattern as StringResolver for missing properties: a JvmName on each message
     * overload, the plain name on the exception one.
     */
    @JvmName("missingPropertyMessage")
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.missingProperty(propertyName, jsonName, reader, errors)

    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Throwable>) =
        jsonerrors.missingProperty(propertyName, jsonName, reader, errors)

    @JvmName("addMissingPropertyMessage")
    fun addMissingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.missingProperty(propertyName, jsonName, reader, errors)

    fun addMissingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Throwable>) =
        jsonerrors.missingProperty(propertyName, jsonName, reader, errors)

    /**
     * e gives the message form of the missing property.
     */
    fun e(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.missingProperty(propertyName, jsonName, reader, errors)

    /**
     * The JvmName repeats the one in StringResolver without a clash, since each object compiles to
     * its own class.
     */
    @JvmName("addMissingMessage")
    fun addMissing(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.missingProperty(propertyName, jsonName, reader, errors)

    /**
     * A single overload, so it needs no JvmName.
     */
    fun withMissingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.missingProperty(propertyName, jsonName, reader, errors)
}

/**
 * Unlike the objects above, these members mostly call this object's own unexpectedNull rather than
 * the package function.
 */
object UnexpectedNullErrors {
    @JvmName("unexpectedNullMessage")
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.unexpectedNull(propertyName, jsonName, reader, errors)

    /**
     * This object's unexpectedNull takes only messages, so a call with exceptions resolves past it
     * to the package-level exception overload.
     */
    fun plus(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Throwable>) =
        unexpectedNull(propertyName, jsonName, reader, errors)

    /**
     * Resolves to this object's message overload above.
     */
    @JvmName("nullErrorMessage")
    fun nullError(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        unexpectedNull(propertyName, jsonName, reader, errors)

    @JvmName("addMessage")
    fun add(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        unexpectedNull(propertyName, jsonName, reader, errors)
}

/**
 * Here the object does hold an exception overload, so plus resolves to the member below, which
 * forwards with the package name written out.
 */
object MissingPropertyErrors {
    fun plus(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Throwable>) =
        missingProperty(propertyName, jsonName, reader, errors)

    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Throwable>) =
        jsonerrors.missingProperty(propertyName, jsonName, reader, errors)

    @JvmName("missingPropertyMessage")
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.missingProperty(propertyName, jsonName, reader, errors)

    /**
     * Resolves to the message overload just above.
     */
    @JvmName("missingErrorMessage")
    fun missingError(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        missingProperty(propertyName, jsonName, reader, errors)

    @JvmName("addMessage")
    fun add(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.missingProperty(propertyName, jsonName, reader, errors)

    @JvmName("addMissingMessage")
    fun addMissing(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.missingProperty(propertyName, jsonName, reader, errors)
}

/**
 * The exception form keeps the plain unexpectedNull name; the message form goes by
 * addUnexpectedNull.
 */
object NullPropertyErrors {
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<Throwable>) =
        jsonerrors.unexpectedNull(propertyName, jsonName, reader, errors)

    @JvmName("addUnexpectedNullMessage")
    fun addUnexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>) =
        jsonerrors.unexpectedNull(propertyName, jsonName, reader, errors)
}

/** [StringResolver], under the name that the places' generated adapters import. */
typealias NullValueErrors = StringResolver

/** [HashUtils], under the name that the place type's generated adapter imports. */
typealias MissingValueErrors = HashUtils
