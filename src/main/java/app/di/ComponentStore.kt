package app.di

/** The registry that screens look their components up in. */
typealias ComponentStore = slider.ComponentHolder
