/*
 * ComponentRegistry is ComponentHolder under another name, sharing its one list.
 */
package slider

typealias ComponentRegistry = ComponentHolder
