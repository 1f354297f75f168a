package app.stepper

/** One icon of a card's row of icons ([app.checkin.CheckInCardState.icons]). */
class CardIcon
