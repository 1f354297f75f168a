package l7

/** What an `app.lifecycle.Holder` wraps; types only: nothing in the build makes one. */
class h_2
