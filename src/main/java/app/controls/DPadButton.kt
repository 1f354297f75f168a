package app.controls

/** A button of the tool's direction pad: the keys of its settings lock passcode. */
enum class DPadButton { UP, DOWN, LEFT, RIGHT }
