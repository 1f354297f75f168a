/*
 * Names a no-argument function type whose result may be null.
 */
package util3

interface Generator<T> : () -> T?
