package app.ui.view

/** What [ViewTarget] extends; its only user declares no members of it. */
interface ViewBase
