package app.component

/** The app's Retrofit (`ru.AppComponent2`), under the name that the sign-off service's provider takes it by (it calls its `create`). */
typealias AppComponent2 = ru.AppComponent2
