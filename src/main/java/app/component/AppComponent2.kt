package app.component

/** The app's Retrofit, under the name that the sign-off service's provider takes it by (it calls its `create`). */
typealias AppComponent2 = retrofit2.Retrofit
