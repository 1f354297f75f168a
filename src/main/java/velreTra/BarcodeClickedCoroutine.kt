/*
 * Reacts to a tap on an item's barcode field. The item is looked up by the group key first, then
 * by the full item key in the given state. If no barcode is set, it marks the item as pending and
 * opens the scanner. If a barcode exists, it marks the item as pending and shows a menu. In both
 * paths setItemStateFor is used only for its side effects: the transform returns the item
 * unchanged. The pending key is set before the effect is emitted.
 */
package velreTra

import velreTra.VelreTraViewModel.ItemKey
import velreTra.VelreTraViewModel.State
import app.ui.color.ColorSpec
import app.ui.components.ColorPalette
import app.ui.imagepicker.MenuItem
import app.ui.imagepicker.MenuSection

class BarcodeClickedCoroutine(
    private val viewModel: VelreTraViewModel,
    private val itemKey: ItemKey,
) : Function1<State, Unit> {
    override fun invoke(
        state: State,
    ) {
        // first throws NoSuchElementException when the group or item key is not in the state, so
        // the key must refer to an existing item.
        state.itemGroups
            .first(
                predicate = { it.key == itemKey.groupKey },
            )
            .uniqueInformation
            .first(
                predicate = { it.key == itemKey },
            )
            .run {
                // The choice uses the barcode from the passed-in state, not the item handed to the
                // transform. Null, empty and whitespace-only barcodes all count as missing.
                when {
                    // No barcode yet: go straight to scanning.
                    barcode.isNullOrBlank() -> viewModel.setItemStateFor(
                        key = itemKey,
                        transform = { item, _, _ ->
                            viewModel.setPendingKey(
                                pendingKey = itemKey,
                            )

                            viewModel.effect(
                                viewModel.navigation.scanBarcode(),
                            )

                            item
                        },
                    )

                    else -> viewModel.setItemStateFor(
                        key = itemKey,
                        transform = { item, _, _ ->
                            viewModel.setPendingKey(
                                pendingKey = itemKey,
                            )

                            viewModel.effect(
                                MenuSection(
                                    options = buildList {
                                        // Search is the only option given a palette colour; the
                                        // other three use ColorSpec.Default. Options appear in the
                                        // order they are added: Search, Change, Clear, Close.
                                        add(
                                            MenuItem(
                                                text = viewModel
                                                    .resourceProvider
                                                    .getString(
                                                        R.string.search,
                                                    ),
                                                colorSpec = ColorSpec(
                                                    color = ColorPalette.paletteColor8,
                                                ),
                                            ),
                                        )
                                        // Change hands its click to EffectInvoker, built with the
                                        // view model. The pending key set just above stays in
                                        // place for whatever that action does.
                                        add(
                                            MenuItem(
                                                text = viewModel
                                                    .resourceProvider
                                                    .getString(
                                                        R.string.change,
                                                    ),
                                                colorSpec = ColorSpec(
                                                    color = ColorSpec.Default,
                                                ),
                                                onClickAction = EffectInvoker(
                                                    viewModel = viewModel,
                                                ),
                                            ),
                                        )
                                        // Clear hands its click to ClearErrorAction, built with
                                        // the view model.
                                        add(
                                            MenuItem(
                                                text = viewModel
                                                    .resourceProvider
                                                    .getString(
                                                        R.string.clear,
                                                    ),
                                                colorSpec = ColorSpec(
                                                    color = ColorSpec.Default,
                                                ),
                                                onClickAction = ClearErrorAction(
                                                    viewModel = viewModel,
                                                ),
                                            ),
                                        )
                                        // Close runs EmptyAction.instance, so choosing it only
                                        // dismisses the menu.
                                        add(
                                            MenuItem(
                                                text = viewModel
                                                    .resourceProvider
                                                    .getString(
                                                        R.string.close,
                                                    ),
                                                colorSpec = ColorSpec(
                                                    color = ColorSpec.Default,
                                                ),
                                                onClickAction = EmptyAction.instance,
                                            ),
                                        )
                                    },
                                ),
                            )

                            item
                        },
                    )
                }
            }
    }
}
