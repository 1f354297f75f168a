package service

/** The app's object graph as the generated service providers reach it: the backend's APIs by their interface. */
interface AppComponent2 {
    fun <T> getService(service: Class<T>): T
}
