package app.support

/** The app's Retrofit (`ru.AppComponent2`), under the name that the first commit's API providers take it by (they call its `create`). */
typealias AppComponent2 = ru.AppComponent2
