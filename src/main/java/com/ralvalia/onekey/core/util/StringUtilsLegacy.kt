package com.ralvalia.onekey.core.util

object StringUtilsLegacy {
    fun containsNumber(text: String) = text.any { it.isDigit() }

    fun containsLetter(text: String) = text.any { it.isLetter() }

    fun containsUpperAndLowerCase(text: String) = text.any { it.isUpperCase() } && text.any { it.isLowerCase() }
}
