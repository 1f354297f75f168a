package app.events

/** The app's build configuration, whose values the object graph's factories (`app.di.ConfigStringFactory`, ...) hand on. */
class App(val config: Config) {
    class Config(
        @JvmField val configString: String?,
        @JvmField val valuesFirst: String?,
        @JvmField val valuesSecond: String?,
        @JvmField val valuesThird: String?,
        @JvmField val secondaryFirst: String?,
        @JvmField val secondarySecond: String?,
        @JvmField val secondaryThird: String?,
    )
}
