package app.modes

typealias ModeAddress = modes.ModeAddress2
