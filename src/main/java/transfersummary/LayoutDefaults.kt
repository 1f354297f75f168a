/*
 * Holds one constant flag, zero, in the interface's companion object.
 */
package transfersummary

interface LayoutDefaults {
	companion object {
		const val defaultFlag = 0
	}
}
