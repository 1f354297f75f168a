package app.checkin

/** How a check-in card folds; a STATIC card shows no pill and no subtext. */
enum class ContractionState { STATIC }
