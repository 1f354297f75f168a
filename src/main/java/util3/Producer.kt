/*
 * Names a no-argument function type returning T, adding no nullability.
 */
package util3

interface Producer<T> : () -> T
