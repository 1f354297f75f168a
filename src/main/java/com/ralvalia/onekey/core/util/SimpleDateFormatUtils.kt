/*
 * Extension getters on TimeFormat that each build a SimpleDateFormat from a Format pattern and the
 * default locale. The UTC variants also have their time zone pinned to UTC. Since a getter runs on
 * every read, each access returns a new formatter, so no instance is shared between threads.
 */
@file:JvmName("SimpleDateFormatUtils")

package com.ralvalia.onekey.core.util

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import time.TimeFormat

// Patterns come from Format; the TimeFormat receiver only scopes these helpers.

val TimeFormat.dateTimeUtc: SimpleDateFormat
    get() = SimpleDateFormat(Format.dateTime.pattern, Locale.getDefault()).apply {
            // Both parsing and formatting treat times as UTC, whatever the device zone is.
            timeZone = TimeZone.getTimeZone("UTC")
        }

/**
 * With no zone set, this formatter uses the default zone, so on devices outside UTC the same Date
 * prints differently than with dateTimeUtc.
 */
val TimeFormat.dateTimeLocal: SimpleDateFormat
    get() = SimpleDateFormat(Format.dateTime.pattern, Locale.getDefault())

val TimeFormat.dateTimeDoubleDigitHour: SimpleDateFormat
    get() = SimpleDateFormat(Format.dateTimeDoubleDigitHour.pattern, Locale.getDefault())

val TimeFormat.dateTimeSimpleSecondsUtc: SimpleDateFormat
    get() = SimpleDateFormat(Format.dateTimeSimpleSeconds.pattern, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

val TimeFormat.dateTimeSimpleSecondsLocal: SimpleDateFormat
    get() = SimpleDateFormat(Format.dateTimeSimpleSeconds.pattern, Locale.getDefault())

val TimeFormat.dateMonthDayYear: SimpleDateFormat
    get() = SimpleDateFormat(Format.dateMonthDayYear.pattern, Locale.getDefault())

val TimeFormat.dateYearMonthDay: SimpleDateFormat
    get() = SimpleDateFormat(Format.dateYearMonthDay.pattern, Locale.getDefault())

val TimeFormat.time: SimpleDateFormat
    get() = SimpleDateFormat(Format.time.pattern, Locale.getDefault())

val TimeFormat.timeSeconds: SimpleDateFormat
    get() = SimpleDateFormat(Format.timeSeconds.pattern, Locale.getDefault())

/**
 * Near midnight the printed day can differ from dateLocal. For example, 22:00 on a UTC-5 device is
 * 03:00 the next day in UTC.
 */
val TimeFormat.dateUtc: SimpleDateFormat
    get() = SimpleDateFormat(Format.date.pattern, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

val TimeFormat.dateLocal: SimpleDateFormat
    get() = SimpleDateFormat(Format.date.pattern, Locale.getDefault())

val TimeFormat.dateLocalNa: SimpleDateFormat
    get() = SimpleDateFormat(Format.dateNa.pattern, Locale.getDefault())
