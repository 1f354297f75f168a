package com.ralvalia.onekey.core.util.extension

import java.text.DateFormat
import java.util.Date

/** The date in the device's short date style. */
fun Date.getFormattedShortDateString(): String = DateFormat.getDateInstance(DateFormat.SHORT).format(this)

/** The date in the device's medium date style ([DateUtils.getFormattedDateLocalString]). */
fun Date.getFormattedDateLocalString(): String = DateUtils.getFormattedDateLocalString(this)
