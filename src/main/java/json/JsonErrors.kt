package json

/** The JSON adapters' error gathering of package jsonerrors, under the names that these callers use. */
typealias StringResolver = jsonerrors.StringResolver
typealias HashUtils = jsonerrors.HashUtils
typealias UnexpectedNullErrors = jsonerrors.UnexpectedNullErrors
typealias MissingPropertyErrors = jsonerrors.MissingPropertyErrors
