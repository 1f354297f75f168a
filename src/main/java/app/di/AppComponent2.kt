package app.di

/**
 * The app's graph under the name that the generated Java graph's `app.di` files take it by. Only
 * `ConnectedComponentModule` is built, and it holds the graph without calling it, so no member is written:
 * `ConnectedComponent` reads some forty providers from it, which no built file makes.
 */
class AppComponent2
