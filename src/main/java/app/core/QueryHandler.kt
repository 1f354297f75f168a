/*
 * A single-method handler that receives a matched URL, its path segments and its query parameters.
 */
package app.core

fun interface QueryHandler<R>
{
    fun handle(value: String, segments: List<String>, queryParams: Map<String, String>): R
}
