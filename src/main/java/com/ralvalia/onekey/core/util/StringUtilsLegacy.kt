package com.ralvalia.onekey.core.util

/** The character checks of the password rules. */
object StringUtilsLegacy {
    fun containsNumber(text: String): Boolean = text.any { it.isDigit() }

    fun containsLetter(text: String): Boolean = text.any { it.isLetter() }

    fun containsUpperAndLowerCase(text: String): Boolean = text.any { it.isUpperCase() } && text.any { it.isLowerCase() }

    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** [text] cut into pieces of [length] characters (the last one may be shorter). */
    fun toStringArrayList(text: String, length: Int): ArrayList<String> = ArrayList(text.chunked(length))
}
