package exceptions

/** What a generated JSON adapter throws when asked to write a null value: Java's NullPointerException. */
typealias NullValueException = java.lang.NullPointerException
