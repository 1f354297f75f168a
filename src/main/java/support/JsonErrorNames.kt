package support

/** The generated adapters' error helpers (`jsonerrors`) under the names that the open-link requests' adapters call. */
typealias StringResolver = jsonerrors.StringResolver

typealias HashUtils = jsonerrors.HashUtils
