package com.ralvalia.onekey.core.util

/** The date and time patterns that the app's date formats ([dateTimeUtc] and the others) are built from. */
enum class Format(val pattern: String) {
    date("yyyy-MM-dd"),
    dateNa("MM/dd/yyyy"),
    dateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    dateTimeDoubleDigitHour("MM/dd/yyyy hh:mm a"),
    dateTimeSimpleSeconds("yyyy-MM-dd HH:mm:ss"),
    dateMonthDayYear("MMM d, yyyy"),
    dateYearMonthDay("yyyy/MM/dd"),
    time("h:mm a"),
    timeSeconds("h:mm:ss a"),
}
