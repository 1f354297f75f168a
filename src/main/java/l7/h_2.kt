package l7

/** What an `app.lifecycle.Holder` wraps; types only: nothing makes one. */
class h_2
