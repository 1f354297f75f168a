package l7

/** What an `app.lifecycle.Holder` wraps; types only: nothing in the build makes one yet. */
class h_2
