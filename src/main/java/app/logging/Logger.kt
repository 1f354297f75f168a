package app.logging

/** The app's tagged log under the name that the hydraulic events import. */
typealias Logger = logging.Logger
