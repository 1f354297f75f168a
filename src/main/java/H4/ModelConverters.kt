package H4

/**
 * The database's type converters, of which a migration keeps one; the app's code in the
 * build calls none of their conversions.
 */
class ModelConverters
