package app.optout

/** The opt-out screen shows no data: its state holds nothing. */
class OptOutState
