/*
 * Names a one-argument function type from P to R.
 */
package util3

interface Converter<P, R> : (P) -> R
