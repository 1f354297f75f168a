package com.ralvalia.onekey.core.util.extension

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Amounts typed as on a calculator: the digits fill the number from its last decimal place. */
object StringUtils {
    /** The typed digits as an amount with [decimals] decimal places and at least [minIntegerDigits] digits before them ("125" is "1.25"). */
    fun formatForCalculatorInput(input: String, decimals: Int, minIntegerDigits: Int): String {
        val digits = input.filter { it.isDigit() }.ifEmpty { "0" }
        val format = DecimalFormat("0", DecimalFormatSymbols(Locale.US))
        format.minimumIntegerDigits = minIntegerDigits
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        return format.format(BigDecimal(digits).movePointLeft(decimals))
    }

    /** The amount of [text] with [decimals] decimal places, or null when it isn't a number. */
    fun priceValue(text: String, decimals: Int): BigDecimal? =
        text.replace(",", "").toBigDecimalOrNull()?.setScale(decimals, java.math.RoundingMode.HALF_UP)
}
