/*
 * Makes the core feature base class available under this package's name.
 */
package feature

typealias FeatureBase = core.FeatureBase
