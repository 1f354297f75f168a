package app.bluetooth3

// Step of backoffRetryOrNull that does nothing.
internal val backoffRetryStep: suspend () -> Unit = {}
