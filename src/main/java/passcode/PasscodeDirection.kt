package passcode

/** One step of a torque wrench's settings passcode: a press of its up or down button. */
enum class PasscodeDirection(val arrow: String) { UP("↑"), DOWN("↓") }
