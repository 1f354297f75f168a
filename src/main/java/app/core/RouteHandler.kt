package app.core

/** The same [QueryHandler], under the name the routes take it. */
typealias RouteHandler<R> = QueryHandler<R>
