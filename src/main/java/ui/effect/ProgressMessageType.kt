package ui.effect

/** [effects.LoadState.ProgressMessageType] under the name that the transfer confirmation's e-mail imports. */
typealias ProgressMessageType = effects.LoadState.ProgressMessageType
