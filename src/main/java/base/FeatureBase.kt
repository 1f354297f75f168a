/*
 * Exposes core.FeatureBase under the base package's name.
 */
package base

typealias FeatureBase = core.FeatureBase
