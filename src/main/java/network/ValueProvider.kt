package network

/** A provider of a value (the user agent's text), under the name that UserAgentProvider implements. */
typealias ValueProvider<T> = providers.ValueProvider<T>
