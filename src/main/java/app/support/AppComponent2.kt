package app.support

/** The app's Retrofit, under the name that the first commit's API providers take it by (they call its `create`). */
typealias AppComponent2 = retrofit2.Retrofit
