package slider

/**
 * The app graph's lookup of a subcomponent by its type, under the name that the component providers
 * (`providers.FirstComponentProvider`, `providers.SecondComponentProvider`, `injection.ComponentServiceFactory`) take it
 * by: each asks it for its component on every get and refuses a null. No file makes one, so nothing implements it.
 */
interface AppComponent2 {
    fun <T> getComponent(type: Class<T>): T
}
