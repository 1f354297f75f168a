/*
 * Names a one-argument function type from P to R.
 */
package util3

interface Transformer<P, R> : (P) -> R
