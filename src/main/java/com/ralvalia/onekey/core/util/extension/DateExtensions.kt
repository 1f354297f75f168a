package com.ralvalia.onekey.core.util.extension

import java.text.DateFormat
import java.util.Date

/** The date in the device's short date style. */
fun Date.getFormattedShortDateString(): String = DateFormat.getDateInstance(DateFormat.SHORT).format(this)

/** The date alone, as [DateUtils.getFormattedDateLocalString] gives it. */
fun Date.getFormattedDateLocalString(): String = DateUtils.getFormattedDateLocalString(this)

/** The date and time, as [DateUtils.getFormattedDateTimeLocalString] gives them. */
fun Date.getFormattedDateTimeLocalString(): String = DateUtils.getFormattedDateTimeLocalString(this)
