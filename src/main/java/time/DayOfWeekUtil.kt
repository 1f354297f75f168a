package time

/** The weekday and wait helpers ([app.time.DayOfWeekUtil]), under the package that the Bluetooth link imports. */
typealias DayOfWeekUtil = app.time.DayOfWeekUtil
