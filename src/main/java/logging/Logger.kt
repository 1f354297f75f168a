package logging

/** The same [Logger2], under the name some files import. */
typealias Logger = Logger2
