/*
 * Gives types.FeatureType the name that mode settings code uses.
 */
package modesettings

typealias FeatureType = types.FeatureType
