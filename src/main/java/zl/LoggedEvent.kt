package zl

import app.core.BinaryData

/** An event of a tool's data log as the backend takes it: its number in the log and its raw bytes. */
interface LoggedEvent {
    val number: Int
    val data: BinaryData
}
