package devices

/** The tools' lazy command sets (`app.sync.ResettableLazy`) under the name that the hydraulic tools import. */
typealias ToolLazy<T> = app.sync.ResettableLazy<T>

