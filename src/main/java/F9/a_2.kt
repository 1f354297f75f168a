package F9

/** javax.inject's Provider (as `L9.a_2`), under the name that app.events.AppComponent gives it. */
typealias a_2<T> = L9.a_2<T>
