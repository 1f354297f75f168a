package F9

/** javax.inject's Provider (as `javax.inject.Provider`), under the name that app.events.AppComponent gives it. */
typealias a_2<T> = javax.inject.Provider<T>
