package com.ralvalia.onekey.core.util.extension

import java.text.DateFormat
import java.util.Date

object DateUtils {
    /** The date alone, in the device's language and time zone, in the medium form (such as "Mar 4, 2026"). */
    fun getFormattedDateLocalString(date: Date): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)

    /** The date and time, in the device's language and time zone, both in the medium form. */
    fun getFormattedDateTimeLocalString(date: Date): String = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(date)

    /** The date and time, in the device's language and time zone, in the short form (such as "3/4/26, 2:05 PM"). */
    /** The date alone, in the short local form, as the audit report's file name carries it. */
    fun getFormattedShortDateString(date: Date): String = DateFormat.getDateInstance(DateFormat.SHORT).format(date)

    fun getFormattedShortDateTimeString(date: Date): String = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date)
}
