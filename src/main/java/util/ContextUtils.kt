package util

/** [ColorResolver], under the name that the audit's summary calls it by. */
typealias ContextUtils = ColorResolver
