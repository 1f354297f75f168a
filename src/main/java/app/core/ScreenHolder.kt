package app.core

/** Routes a scanned code by the routes that it is built with ([FactoryHolder]). */
typealias ScreenHolder = FactoryHolder
