/*
 * Renders the nearby-tools screen with Compose. renderNearbyToolsList puts an animated item-type
 * banner above a lazy list. The list holds a claimed-items summary, a loading row, and then either
 * an empty state or one card per nearby device. Each card shows the device's image and text and
 * hands its trailing control to renderClaimState, which maps the device's claim state to an add
 * button, a spinner, a retry button or a check mark. Claim states arrive as a map of per-device
 * StateFlows, and each card collects only its own. Every user action leaves through a callback
 * parameter.
 */
package app.nearby.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.device.Device
import app.search.ImageCardButton
import app.search.TextButton
import app.ui.components.ColorPalette
import app.ui.components.ModifierFactory
import app.ui.layout.PaddingHelpers
import app.ui.table.LazyTableCollection
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.coroutines.flow.StateFlow
import onekey.data.primitive.Mpbid

/**
 * Nearby tool list: item type selection banner, nearby tool cards and the empty state.
 */
@Composable
fun renderNearbyToolsList(
    claimedCount: Int,
    pendingCount: Int,
    items: State<Map<Mpbid, NearbyDeviceInfo>>,
    claimStates: State<Map<Mpbid, StateFlow<ToolClaim.ClaimState>>>,
    onMTCKClicked: () -> Unit,
    onEquipmentTrackerClicked: () -> Unit,
    onOtherToolsClicked: () -> Unit,
    onKitsClicked: () -> Unit,
    onNeedHelpClicked: () -> Unit,
    onBrowseProductsClicked: () -> Unit,
    onStartClaim: (Device) -> Unit,
    onViewClaimed: () -> Unit,
) {
    // The selection banner is only shown while nothing has been claimed yet
    AnimatedVisibility(
        visible = claimedCount <= 0 && pendingCount <= 0,
        exit = androidx.compose.animation.fadeOut() + androidx.compose.animation.shrinkVertically() + androidx.compose.animation.slideOutVertically(),
    ) {
        // The banner is a LazyColumn of its own, outside the main list, so AnimatedVisibility can
        // fade, shrink and slide it out as one block. Its content lambda is remembered against the
        // four click callbacks, so a new lambda is built only when one of them changes.
        LazyColumn(
            content = remember<LazyListScope.() -> Unit>(
                onMTCKClicked,
                onEquipmentTrackerClicked,
                onOtherToolsClicked,
                onKitsClicked,
            ) {
                {
                    addItemTypeSelection(
                        onMTCKClicked,
                        onEquipmentTrackerClicked,
                        onOtherToolsClicked,
                        onKitsClicked,
                    )
                }
            },
        )
    }
    // The content lambda is remembered with every value it captures as a key, so a change in
    // either count or any callback rebuilds it. The two State holders are keys as objects, and
    // their maps are read through .value inside the lambda rather than captured.
    LazyTableCollection(
        modifier = Modifier.fillMaxSize(),
        content = remember<LazyListScope.() -> Unit>(
            claimedCount,
            pendingCount,
            onViewClaimed,
            claimStates,
            items,
            onNeedHelpClicked,
            onBrowseProductsClicked,
            onStartClaim,
        ) {
            {
                // This condition is the exact negation of the banner's visibility test, so for any
                // pair of counts exactly one of the two appears. For example, claimedCount 0 and
                // pendingCount 2 show this summary and hide the banner.
                if (claimedCount > 0 || pendingCount > 0) {
                    item {
                        ClaimedItemsSummary(claimedCount, pendingCount, onViewClaimed)
                    }
                }
                // The loading row is always emitted, with a fixed key, whether or not any devices
                // have been found. It sits after the optional summary and before the cards or the
                // empty state.
                item(key = "NearbyLoadingItem") {
                    NearbyLoadingItem()
                }
                val claimStateMap = claimStates.value
                // Only the map's values are used, in the map's iteration order. Item keys are
                // taken from each device's own mpbid field, not from the map keys.
                val nearbyTools = derivedStateOf { items.value.values.toList() }.value
                if (nearbyTools.isEmpty()) {
                    addEmptyState(onNeedHelpClicked, onBrowseProductsClicked)
                } else {
                    // Cards are keyed by mpbid, so these values must be unique within the list, as
                    // lazy list keys require. The key lets a card keep its identity when the order
                    // changes. A device with no entry in the claim map gets a null claim state,
                    // which renderClaimState shows as the add button.
                    this.items(
                        items = nearbyTools,
                        key = { it.mpbid },
                    ) { nearbyTool ->
                        renderNearbyToolCard(
                            nearbyDeviceInfo = nearbyTool,
                            claimState = claimStateMap[nearbyTool.mpbid]?.collectAsState()?.value,
                            onStartClaim = {
                                onStartClaim(nearbyTool.device)
                            },
                        )
                    }
                }
            }
        },
    )
}

/**
 * Must be called from a LazyItemScope, because animateItemPlacement and fillParentMaxWidth come
 * from that scope. The opt-in covers animateItemPlacement, which is marked experimental in the
 * foundation library.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.renderNearbyToolCard(
    nearbyDeviceInfo: NearbyDeviceInfo,
    claimState: ToolClaim.ClaimState?,
    onStartClaim: () -> Unit,
) {
    // The card's test tag is built from the model number, so a model "ABC" gives "ABC-card", and
    // two devices of the same model share that tag.
    Card(
        modifier = Modifier
            .animateItemPlacement()
            .fillParentMaxWidth()
            .semantics { testTag = "${nearbyDeviceInfo.modelNumber}-card" },
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Previews cannot load remote images, so they use the placeholder directly
            val painter = if (LocalInspectionMode.current) {
                painterResource(R.drawable.progress_animation)
            } else {
                // When imageUrl is null, the request's data falls back to the same progress
                // drawable used as the placeholder, so that animation stays on screen. When a real
                // image loads, it crossfades in over 250 ms.
                rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(nearbyDeviceInfo.imageUrl ?: R.drawable.progress_animation)
                        .placeholder(R.drawable.progress_animation)
                        .crossfade(250)
                        .build()
                )
            }
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .testTag("nearby_tool_image"),
            )
            // weight(1f) gives the text column all the width left after the 64dp image and the
            // claim control. Alignment.Top pins the text to the top, while the row centres the
            // image and the control vertically.
            Column(
                modifier = Modifier
                    .align(Alignment.Top)
                    .weight(1f),
            ) {
                Text(
                    text = nearbyDeviceInfo.modelNumber,
                    modifier = Modifier.testTag("nearby_tool_model_number"),
                    fontWeight = FontWeight.F1,
                )
                Text(
                    text = nearbyDeviceInfo.description,
                    modifier = Modifier.testTag("nearby_tool_description"),
                )
                Text(
                    text = nearbyDeviceInfo.serialNumber,
                    modifier = Modifier.testTag("nearby_tool_serial_number"),
                )
            }
            // Whether the control is enabled comes only from the device's claimEnabled flag, not
            // from the claim state.
            renderClaimState(
                claimState = claimState,
                enabled = nearbyDeviceInfo.claimEnabled,
                onStartClaim = onStartClaim,
            )
        }
    }
}

/**
 * Picks the trailing control from the claim state. A null state shows the outlined add button, and
 * Claiming and Pending share a spinner. Failed, Rejected and Error share a retry button that calls
 * the same onStartClaim as add, and Claimed shows a check mark. Any other subtype falls to the
 * empty else branch and draws nothing. The enabled flag affects only the add and retry buttons.
 */
@Composable
fun renderClaimState(
    claimState: ToolClaim.ClaimState?,
    enabled: Boolean,
    onStartClaim: () -> Unit,
) {
    when (claimState) {
        null -> {
            TextButton(
                text = stringResource(R.string.nearby_add_tool),
                modifier = Modifier.testTag("nearby_tool_add_button"),
                enabled = enabled,
                shape = RoundedCornerShape(50),
                outlined = true,
                compact = true,
                onClick = onStartClaim,
            )
        }

        is ToolClaim.ClaimState.Claiming,
        is ToolClaim.ClaimState.Pending,
        -> {
            Box(modifier = ModifierFactory.indicatorModifier()) {
                ClaimProgressIndicator(32.dp, ColorPalette.claimProgress)
            }
        }

        is ToolClaim.ClaimState.Failed,
        is ToolClaim.ClaimState.Rejected,
        is ToolClaim.ClaimState.Error,
        -> {
            // Retry the claim
            IconButton(
                onClick = onStartClaim,
                enabled = enabled,
            ) {
                // The icon tint follows enabled and switches to ColorPalette.retryDisabled when
                // the button cannot be pressed. The IconButton's own enabled state blocks the
                // click.
                Icon(
                    imageVector = Icons.Filled.RestartAlt,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = if (enabled) MaterialTheme.colors.h() else ColorPalette.retryDisabled,
                )
            }
        }

        is ToolClaim.ClaimState.Claimed -> {
            Box(modifier = ModifierFactory.indicatorModifier()) {
                // The icon applies indicatorModifier again on top of the enclosing Box's one, then
                // sizes itself to 32dp and carries the "claimed" test tag.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = ModifierFactory.indicatorModifier()
                        .size(32.dp)
                        .testTag("claimed"),
                    tint = ColorPalette.claimed,
                )
            }
        }

        else -> {}
    }
}

/**
 * Adds the empty state as a single keyed item. It holds an illustration capped at 240dp wide and
 * kept square, a description, and the help and browse buttons. As a LazyListScope extension it
 * adds a row to the caller's list rather than composing directly, which is why fillParentMaxWidth
 * is available.
 */
fun LazyListScope.addEmptyState(
    onNeedHelpClicked: () -> Unit,
    onBrowseProductsClicked: () -> Unit,
) {
    item(key = "NearbyEmptyState") {
        Column(
            modifier = Modifier.fillParentMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The width cap comes before aspectRatio(1f), so on a narrow parent the image shrinks
            // below 240dp but stays square. The padding of 12dp is applied inside that box.
            Image(
                painter = painterResource(R.drawable.nearby_art_no_tools),
                contentDescription = null,
                modifier = Modifier
                    .sizeIn(maxWidth = 240.dp)
                    .aspectRatio(1f)
                    .padding(12.dp)
                    .testTag("tool_image"),
            )
            Text(
                text = stringResource(R.string.nearby_add_tool_description),
                modifier = PaddingHelpers.pad(Modifier, 16.dp)
                    .testTag("add_tool_description"),
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TextButton(
                    text = stringResource(R.string.nearby_need_help),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("need_help_button"),
                    shape = RoundedCornerShape(50),
                    backgroundColor = MaterialTheme.colors.i(),
                    contentColor = MaterialTheme.colors.h(),
                    onClick = onNeedHelpClicked,
                )
                // BrowseProductsButton receives its content color through LocalContentColor rather
                // than a parameter. Everything composed inside it reads that provided color.
                CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.h()) {
                    BrowseProductsButton(onClick = onBrowseProductsClicked)
                }
            }
        }
    }
}

/**
 * Adds the banner as one keyed item: a full-width, horizontally scrollable row of four image
 * buttons, one per item type, each wired to its own callback. The scroll state is remembered
 * inside the item, so it lasts only while the item stays composed.
 */
fun LazyListScope.addItemTypeSelection(
    onMTCKClicked: () -> Unit,
    onEquipmentTrackerClicked: () -> Unit,
    onOtherToolsClicked: () -> Unit,
    onKitsClicked: () -> Unit,
) {
    item(key = "ItemTypeSelectionBanner") {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.a())
                .horizontalScroll(rememberScrollState())
                .testTag("item_selection_banner"),
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // All four buttons share the same sizing. Height is capped at 120dp and the image
                // keeps a 1.3 width-to-height ratio, so an image 100dp tall is 130dp wide. Only
                // the drawable, callback, test tag and label differ between them.
                ImageCardButton(
                    painter = painterResource(R.drawable.nearby_art_tool_combo_kit),
                    onClick = onMTCKClicked,
                    modifier = Modifier
                        .heightIn(max = 120.dp)
                        .testTag("milwaukee_tool_combo_kit"),
                    imageModifier = Modifier
                        .aspectRatio(1.3f)
                        .fillMaxSize(),
                    contentPadding = PaddingHelpers.adjust(ButtonDefaults.ContentPadding),
                    text = stringResource(R.string.nearby_tool_combo_kit),
                )
                ImageCardButton(
                    painter = painterResource(R.drawable.nearby_art_equipment_tracker),
                    onClick = onEquipmentTrackerClicked,
                    modifier = Modifier
                        .heightIn(max = 120.dp)
                        .testTag("equipment_tracker"),
                    imageModifier = Modifier
                        .aspectRatio(1.3f)
                        .fillMaxSize(),
                    contentPadding = PaddingHelpers.adjust(ButtonDefaults.ContentPadding),
                    text = stringResource(R.string.nearby_equipment_tracker),
                )
                ImageCardButton(
                    painter = painterResource(R.drawable.nearby_art_other_tools),
                    onClick = onOtherToolsClicked,
                    modifier = Modifier
                        .heightIn(max = 120.dp)
                        .testTag("other_tool_and_items"),
                    imageModifier = Modifier
                        .aspectRatio(1.3f)
                        .fillMaxSize(),
                    contentPadding = PaddingHelpers.adjust(ButtonDefaults.ContentPadding),
                    text = stringResource(R.string.nearby_other_tools),
                )
                ImageCardButton(
                    painter = painterResource(R.drawable.nearby_art_kits),
                    onClick = onKitsClicked,
                    modifier = Modifier
                        .heightIn(max = 120.dp)
                        .testTag("kits"),
                    imageModifier = Modifier
                        .aspectRatio(1.3f)
                        .fillMaxSize(),
                    contentPadding = PaddingHelpers.adjust(ButtonDefaults.ContentPadding),
                    text = stringResource(R.string.nearby_kits),
                )
            }
        }
    }
}
