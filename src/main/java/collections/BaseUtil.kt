package collections

/** The base that utility holders such as [app.storage.CacheFiles] extend. */
open class BaseUtil
