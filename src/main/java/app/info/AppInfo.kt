package app.info

/** What the debug info screen shows of the app's backend: [version] is the address it talks to. */
interface AppInfo {
    val version: String
}
