package app.ui.view

/** What [ViewTarget] extends; the first commit declares and calls no member of it. */
interface ViewBase
