package features

/** Java's null checks, under the name that the generated factories call. */
typealias Checks = java.util.Objects
