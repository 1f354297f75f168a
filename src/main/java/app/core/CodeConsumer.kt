package app.core

/** Takes a code that was typed or scanned (the tool-id scanner's text field). */
interface CodeConsumer {
    fun accept(code: String)
}
