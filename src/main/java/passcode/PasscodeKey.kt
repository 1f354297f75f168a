package passcode

/** A key of a torque wrench's settings lock passcode: a button of its direction pad. */
typealias PasscodeKey = app.controls.DPadButton
