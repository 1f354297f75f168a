/*
 * An empty class with no fields or methods, so every instance carries no data.
 */
package app.device.command

class EmptyItemListState
