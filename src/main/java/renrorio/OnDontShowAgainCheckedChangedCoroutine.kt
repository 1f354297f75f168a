/*
 * Returns a copy of the state in which only doNotShowAgainEnabled is replaced.
 */
package renrorio

internal fun onDontShowAgainCheckedChanged(
  state: RenroRioState,
  dontShowAgain: Boolean
): RenroRioState = state.copy(doNotShowAgainEnabled = dontShowAgain)
