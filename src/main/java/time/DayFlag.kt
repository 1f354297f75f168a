package time

/** A day of the week that a tool's schedule can be set for (`DaySelector`'s boxes, the weekdays of `AppUtils`). */
enum class DayFlag { SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY }
