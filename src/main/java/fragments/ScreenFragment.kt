package fragments

/** The same [arguments.ArgumentFragment], under the name some navigators import. */
typealias ScreenFragment = arguments.ArgumentFragment
