package app.tls

/** The delays between the tool location uploads, in ms: while a screen of the app shows, and while none does. */
object TlsDelays {
    const val FOREGROUND = 60_000L
    const val IN_BACKGROUND = 900_000L
}
