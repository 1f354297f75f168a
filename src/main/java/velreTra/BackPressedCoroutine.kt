/*
 * Handles a back press. Only when state.allowExit is set does it decide whether to leave the
 * screen. It leaves at once when nothing has been entered. Otherwise it asks before discarding,
 * and the Exit button runs DiscardAction.
 */
package velreTra

import velreTra.VelreTraViewModel.State
import alertdialog.DialogButton
import alertdialog.DialogState
import onekey.data.Status

class BackPressedCoroutine(
    private val viewModel: VelreTraViewModel,
) : Function1<State, Unit> {
    override fun invoke(state: State) {
        // When allowExit is false the back press does nothing: no effect is emitted.
        if (state.allowExit) {
            val itemGroups = state.itemGroups

            // Nothing entered yet: a single untouched group holding one blank item.
            val canQuit = itemGroups.size == 1 && itemGroups
                .first()
                .run {
                    // The group is compared with a default group built from its own key and
                    // uniqueInformation, so those two fields never cause a mismatch. Type must be
                    // OtherToolOrItem, text fields empty, every NumericInput null with empty text,
                    // and status available. For example, one typed description character makes
                    // this false and shows the dialog.
                    this == ItemGroup(
                        key,
                        ItemType.OtherToolOrItem,
                        uniqueInformation,
                        null,
                        NumericInput<Long>(null, ""),
                        "",
                        "",
                        NumericInput<Long>(null, ""),
                        null,
                        null,
                        NumericInput<Long>(null, ""),
                        NumericInput<Long>(null, ""),
                        NumericInput<Long>(null, ""),
                        NumericInput<Long>(null, ""),
                        Status.STATUS_AVAILABLE,
                    ) && uniqueInformation.size == 1 && uniqueInformation
                        .first()
                        .let { assignment ->
                            assignment == ItemAssignment(
                                assignment.key,
                                null,
                                "",
                                "",
                                null,
                            )
                        }
                }

            when {
                // Quitting with nothing entered pops the screen directly, without a dialog.
                canQuit -> viewModel.effect(
                    viewModel.navigation.pop,
                )

                else -> {
                    val resourceProvider = viewModel
                        .resourceProvider

                    // The first button, Cancel, has no click action and only dismisses. Exit hands
                    // the decision to DiscardAction.
                    viewModel.effect(
                        DialogState(
                            title = resourceProvider.getString(
                                R.string.discard_changes,
                            ),
                            message = resourceProvider.getString(
                                R.string.changes_missing,
                            ),
                            buttons = listOf(
                                DialogButton(
                                    text = resourceProvider.getString(
                                        R.string.cancel,
                                    ),
                                ),
                                DialogButton(
                                    text = resourceProvider.getString(
                                        R.string.exit,
                                    ),
                                    onClick = DiscardAction(
                                        viewModel = viewModel,
                                    ),
                                ),
                            ),
                        ),
                    )
                }
            }
        }
    }
}
