package app.component

/** The app's Retrofit (`ru.AppComponent2`), under the name that the notifications' API providers take it by (they call its `create`). */
typealias AppComponent = ru.AppComponent2
