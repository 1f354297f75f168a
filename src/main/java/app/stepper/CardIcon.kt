package app.stepper

/** One icon of a card's row of icons ([app.checkin.CheckInCardState.icons]): a status with its text. */
typealias CardIcon = StatusData
