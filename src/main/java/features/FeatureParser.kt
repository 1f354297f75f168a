package features

import logging.Logger3
import logging.TagLogger

/** The log of the parsing of a mode's features as a moded tool sends them. */
object FeatureParser {
    val loggerLazy: Lazy<Logger3> = lazy { TagLogger("FeatureParser") }
}
