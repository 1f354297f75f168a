package M9

/** What a generated JSON adapter throws when asked to write a null value: Java's NullPointerException. */
typealias d_2 = java.lang.NullPointerException
