package app.di

import app.versioning.AppPreferences

/**
 * The app's graph (`AppComponent`) under the name that the generated Java graph's `app.di` files take it by,
 * with the members that the built ones call.
 */
abstract class AppComponent2 {
    abstract fun appPreferences(): AppPreferences
}
