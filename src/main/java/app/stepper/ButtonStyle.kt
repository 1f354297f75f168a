package app.stepper

/** How a table's button looks: outlined, filled with the accent, or as plain text. */
enum class ButtonStyle { Outline, Filled, Text }
