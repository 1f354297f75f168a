package app.support

/** The app's Retrofit (`ru.AppComponent2`), under the name that the API providers take it by (they call its `create`). */
typealias AppComponent2 = ru.AppComponent2
