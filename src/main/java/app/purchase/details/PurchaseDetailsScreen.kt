/*
 * Builds the purchase details screen in Jetpack Compose from a PurchaseDetailsState and hands
 * every user action back through callbacks, so the composables only read state and never change
 * it. PurchaseDetailsBody picks one of two layouts from a state flag. Both layouts stack the same
 * three sections from top to bottom: the editable purchase fields, a two-column row for order
 * information and itemization images, and a static hints block. Test tags reach most nodes through
 * private singleton semantics objects, so UI tests can find them by fixed strings.
 */
package app.purchase.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.ui.style.ColumnStyle
import app.ui.style.LocalColumnStyle
import app.ui.theme.gray1
import app.ui.theme.gray15
import app.ui.theme.gray3
import app.ui.theme.keyboardOptionsOf
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

// region Constants
private const val FIELD_VERTICAL_PADDING_DP = 8f

/**
 * Sixteen dp: used as the horizontal and vertical padding of the purchase date texts and the hints
 * block, and as the spacer height between the fields and the image row in PurchaseDetailsColumn.
 */
private const val FIELD_HORIZONTAL_PADDING_DP = 16f

/**
 * Four dp: added as extra top padding on both purchase date texts, as the padding inside each 80
 * dp image, and as extra bottom padding on the hints block.
 */
private const val ORDER_INFORMATION_AND_ITEMIZATION_PADDING_DP = 4f
// endregion Constants


// region PurchaseDetailsScreen
@Composable
fun PurchaseDetailsBody(
    state: PurchaseDetailsState,
    paddingValues: PaddingValues,
    onLocationValueChange: (String) -> Unit,
    onPurchaseValueChange: (String) -> Unit,
    onPurchaseDateClicked: () -> Unit,
    onOrderInformationImageClicked: () -> Unit,
    onOrderInfoTapped: () -> Unit,
    onItemizationImageClicked: () -> Unit,
    onItemizationTapped: () -> Unit
) {
    // The flag chooses the layout. When it is true, PurchaseContent applies the caller's
    // paddingValues. When it is false, PurchaseDetailsColumn is used instead, and it takes no
    // paddingValues, so none are applied. Both branches receive the same callbacks.
    if (state.isPurchaseDetailsUiEnabled) {
        PurchaseContent(
            paddingValues = paddingValues,
            state = state,
            onPurchaseDateClicked = onPurchaseDateClicked,
            onPurchaseValueChange = onPurchaseValueChange,
            onLocationValueChange = onLocationValueChange,
            onOrderInformationImageClicked = onOrderInformationImageClicked,
            onOrderInfoTapped = onOrderInfoTapped,
            onItemizationImageClicked = onItemizationImageClicked,
            onItemizationTapped = onItemizationTapped
        )
    } else {
        // This branch is a different composable from PurchaseContent, so switching the flag
        // creates a new scroll state here and the content starts scrolled to the top.
        PurchaseDetailsColumn(
            state = state,
            onLocationValueChange = onLocationValueChange,
            onPurchaseValueChange = onPurchaseValueChange,
            onPurchaseDateClicked = onPurchaseDateClicked,
            onOrderInformationImageClicked = onOrderInformationImageClicked,
            onOrderInfoTapped = onOrderInfoTapped,
            onItemizationImageClicked = onItemizationImageClicked,
            onItemizationTapped = onItemizationTapped
        )
    }
}
// endregion PurchaseDetailsScreen


// region Helpers
@Composable
fun PurchaseContent(
    paddingValues: PaddingValues,
    state: PurchaseDetailsState,
    onPurchaseDateClicked: () -> Unit,
    onPurchaseValueChange: (String) -> Unit,
    onLocationValueChange: (String) -> Unit,
    onOrderInformationImageClicked: () -> Unit,
    onOrderInfoTapped: () -> Unit,
    onItemizationImageClicked: () -> Unit,
    onItemizationTapped: () -> Unit
) {
    val contentModifier = Modifier.fillMaxSize()
    // Keeps the scroll offset across recompositions for as long as this call stays in the
    // composition.
    val scrollState = rememberScrollState()

    // Makes this ColumnStyle visible through LocalColumnStyle to every composable called inside
    // the block.
    CompositionLocalProvider(LocalColumnStyle provides ColumnStyle(16, 0, gray15, true)) {
        // Modifier order matters here: padding comes after verticalScroll, so it is applied inside
        // the scrolling area. The paddingValues insets therefore scroll with the content instead
        // of staying fixed around the viewport.
        Column(
            modifier = contentModifier
                .verticalScroll(scrollState)
                .padding(paddingValues)
        ) {
            // The three sections follow one another with no spacers between them, unlike in
            // PurchaseDetailsColumn.
            PurchaseDetailsFields(
                state = state,
                onLocationValueChange = onLocationValueChange,
                onPurchaseValueChange = onPurchaseValueChange,
                onPurchaseDateClicked = onPurchaseDateClicked
            )
            OrderInformationAndItemization(
                state = state,
                onOrderInformationImageClicked = onOrderInformationImageClicked,
                onOrderInfoTapped = onOrderInfoTapped,
                onItemizationImageClicked = onItemizationImageClicked,
                onItemizationTapped = onItemizationTapped
            )
            HelpfulHints()
        }
    }
}

/**
 * Alternative layout for the disabled-flag case. It paints its own gray15 background and separates
 * the same three sections with fixed spacers rather than relying on caller padding.
 */
@Composable
fun PurchaseDetailsColumn(
    state: PurchaseDetailsState,
    onLocationValueChange: (String) -> Unit,
    onPurchaseValueChange: (String) -> Unit,
    onPurchaseDateClicked: () -> Unit,
    onOrderInformationImageClicked: () -> Unit,
    onOrderInfoTapped: () -> Unit,
    onItemizationImageClicked: () -> Unit,
    onItemizationTapped: () -> Unit
) {
    val scrollState = rememberScrollState()

    // Surface supplies the theme's surface color and content color to its children. The Column
    // inside then paints gray15 over the full area.
    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = gray15, shape = RectangleShape)
                .verticalScroll(scrollState)
        ) {
            // Vertical rhythm of this layout: 8 dp above the fields, 16 dp between the fields and
            // the image row, and 8 dp before the hints.
            Spacer(modifier = Modifier.height(FIELD_VERTICAL_PADDING_DP.dp))

            PurchaseDetailsFields(
                state = state,
                onLocationValueChange = onLocationValueChange,
                onPurchaseValueChange = onPurchaseValueChange,
                onPurchaseDateClicked = onPurchaseDateClicked
            )

            Spacer(modifier = Modifier.height(FIELD_HORIZONTAL_PADDING_DP.dp))

            OrderInformationAndItemization(
                state = state,
                onOrderInformationImageClicked = onOrderInformationImageClicked,
                onOrderInfoTapped = onOrderInfoTapped,
                onItemizationImageClicked = onItemizationImageClicked,
                onItemizationTapped = onItemizationTapped
            )

            Spacer(modifier = Modifier.height(FIELD_VERTICAL_PADDING_DP.dp))

            HelpfulHints()
        }
    }
}

/**
 * Shows the location field (only when isLocationFieldVisible is true), the purchase value field
 * and two tappable date texts. Each input forwards its raw text unchanged to the matching
 * callback, and no filtering or validation happens here. Both date texts call
 * onPurchaseDateClicked, so tapping the title or the value does the same thing. The value field
 * asks for a numeric keyboard with a Done action, but it still passes through whatever String the
 * field reports.
 */
@Composable
fun PurchaseDetailsFields(
    state: PurchaseDetailsState,
    onLocationValueChange: (String) -> Unit,
    onPurchaseValueChange: (String) -> Unit,
    onPurchaseDateClicked: () -> Unit
) {
    // The gray1 background matches the backgroundColor given to both text fields, so the fields
    // blend into this panel.
    Column(modifier = Modifier.background(color = gray1, shape = RectangleShape)) {

        // Location field
        if (state.isLocationFieldVisible) {
            // A null locationValue is replaced by the not-available string, which then becomes the
            // field's editable text. The placeholder appears only when locationValue is an empty
            // string. Typing calls onLocationValueChange, and the shown text changes only after
            // the caller updates state.
            OutlinedTextField(
                value = state.locationValue ?: stringResource(id = R.string.maf__not_available),
                onValueChange = { newLocationValue -> onLocationValueChange(newLocationValue) },
                modifier = Modifier
                    .padding(horizontal = FIELD_VERTICAL_PADDING_DP.dp)
                    .fillMaxWidth()
                    .testTag("purchase_location_field"),
                textStyle = MaterialTheme.typography.body1,
                placeholder = { Text(text = stringResource(id = R.string.purchase_location_hint)) },
                keyboardOptions = keyboardOptionsOf(KeyboardType.Text, ImeAction.Done),
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = gray1,
                    focusedBorderColor = gray3,
                    unfocusedBorderColor = gray3
                )
            )
        }

        // This spacer is drawn even when the location field is hidden, so the value field always
        // has 8 dp above it. The date texts below stack three paddings: 16 vertical, 16
        // horizontal, then 4 top. That gives 20 dp above, 16 dp below and 16 dp on each side.
        // Their background is applied after that padding, so only the inner area is painted gray1.
        Spacer(modifier = Modifier.height(FIELD_VERTICAL_PADDING_DP.dp))

        // Purchase value field
        OutlinedTextField(
            value = state.amountValue ?: stringResource(id = R.string.maf__not_available),
            onValueChange = { newPurchaseValue -> onPurchaseValueChange(newPurchaseValue) },
            modifier = Modifier
                .padding(horizontal = FIELD_VERTICAL_PADDING_DP.dp)
                .fillMaxWidth()
                .testTag("purchase_value_field"),
            textStyle = MaterialTheme.typography.body1,
            placeholder = { Text(text = stringResource(id = R.string.purchase_value_hint)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = gray1,
                focusedBorderColor = gray3,
                unfocusedBorderColor = gray3
            )
        )

        // Purchase date title
        ClickableText(
            text = AnnotatedString(stringResource(id = R.string.purchase_date)),
            modifier = Modifier
                .padding(vertical = FIELD_HORIZONTAL_PADDING_DP.dp)
                .padding(horizontal = FIELD_HORIZONTAL_PADDING_DP.dp)
                .padding(top = ORDER_INFORMATION_AND_ITEMIZATION_PADDING_DP.dp)
                .fillMaxWidth()
                .background(color = gray1, shape = RectangleShape)
                .semantics(properties = PurchaseDateTitleSemantics),
            style = MaterialTheme.typography.body1,
            onClick = { _ -> onPurchaseDateClicked() }
        )

        // Purchase date
        ClickableText(
            text = AnnotatedString(
                state.purchaseDateValue ?: stringResource(id = R.string.maf__not_available)
            ),
            modifier = Modifier
                .padding(vertical = FIELD_HORIZONTAL_PADDING_DP.dp)
                .padding(horizontal = FIELD_HORIZONTAL_PADDING_DP.dp)
                .padding(top = ORDER_INFORMATION_AND_ITEMIZATION_PADDING_DP.dp)
                .fillMaxWidth()
                .background(color = gray1, shape = RectangleShape)
                .semantics(properties = PurchaseDateFieldSemantics),
            style = MaterialTheme.typography.body1,
            onClick = { _ -> onPurchaseDateClicked() }
        )
    }
}

/**
 * Lays out two identical columns side by side, each holding an image with an optional spinner, a
 * title and a tappable text. The image and the text have separate callbacks, so an image tap and a
 * text tap can trigger different actions.
 */
@Composable
fun OrderInformationAndItemization(
    state: PurchaseDetailsState,
    onOrderInformationImageClicked: () -> Unit,
    onOrderInfoTapped: () -> Unit,
    onItemizationImageClicked: () -> Unit,
    onItemizationTapped: () -> Unit
) {
    // Each child column uses weight(1f), so the row's width is split into two equal halves no
    // matter how wide the content is.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // Order information
        Column(
            modifier = Modifier
                .weight(1f, fill = true)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box draws its children in order, so the progress indicator added after the image is
            // drawn on top of it, centered.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("order_information_image"),
                contentAlignment = Alignment.Center
            ) {
                // Coil loads state.orderInformationImage when it is set and otherwise loads the
                // placeholder drawable. The same drawable is also shown while a real image is
                // loading, and the switch to the loaded image fades in over 300 ms.
                val orderInformationPainter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(state.orderInformationImage ?: R.drawable.ic_image_placeholder)
                        .crossfade(300)
                        .placeholder(R.drawable.ic_image_placeholder)
                        .build()
                )
                // clickable comes before size and padding, so the whole 80 dp square responds to
                // taps. The image itself is drawn in the inner 72 dp (80 minus 4 on each side),
                // clipped to the theme's small shape and cropped to fill it. A null
                // contentDescription leaves the image out of accessibility announcements.
                Image(
                    painter = orderInformationPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onOrderInformationImageClicked() }
                        .size(80.dp)
                        .padding(ORDER_INFORMATION_AND_ITEMIZATION_PADDING_DP.dp)
                        .clip(MaterialTheme.shapes.small),
                    contentScale = ContentScale.Crop
                )
                // Shown only while the state reports a load in progress. It overlays the image
                // rather than replacing it.
                if (state.isOrderInformationImageLoading) {
                    CircularProgressIndicator(color = gray3)
                }
            }

            // A fixed title from resources. Only the ClickableText below handles taps.
            Text(
                text = stringResource(id = R.string.order_information),
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .semantics(properties = OrderInformationTitleSemantics),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )

            // ClickableText passes the tapped character offset to onClick. It is ignored here, so
            // a tap anywhere on the text calls onOrderInfoTapped. The text comes straight from
            // state, with no null fallback.
            ClickableText(
                text = AnnotatedString(state.orderInformationText),
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .semantics(properties = OrderInformationAddButtonSemantics),
                style = MaterialTheme.typography.body2.copy(color = gray3),
                onClick = { _ -> onOrderInfoTapped() }
            )
        }

        // Itemization
        Column(
            modifier = Modifier
                .weight(1f, fill = true)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Mirrors the order information column, using the itemization image, loading flag and
            // callbacks.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("itemization_image"),
                contentAlignment = Alignment.Center
            ) {
                // Falls back to the same placeholder drawable when itemizationImage is null, and
                // uses the same 300 ms crossfade.
                val itemizationPainter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(state.itemizationImage ?: R.drawable.ic_image_placeholder)
                        .crossfade(300)
                        .placeholder(R.drawable.ic_image_placeholder)
                        .build()
                )
                // Same sizing as the order information image: an 80 dp tap target with the image
                // drawn in the inner 72 dp.
                Image(
                    painter = itemizationPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onItemizationImageClicked() }
                        .size(80.dp)
                        .padding(ORDER_INFORMATION_AND_ITEMIZATION_PADDING_DP.dp)
                        .clip(MaterialTheme.shapes.small),
                    contentScale = ContentScale.Crop
                )
                // Driven by its own loading flag, independent of the order information spinner.
                if (state.isItemizationImageLoading) {
                    CircularProgressIndicator(color = gray3)
                }
            }

            // A fixed itemization title from resources.
            Text(
                text = stringResource(id = R.string.itemization),
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .semantics(properties = ItemizationTitleSemantics),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )

            // Any tap on the itemization text calls onItemizationTapped, whatever character is
            // hit.
            ClickableText(
                text = AnnotatedString(state.itemizationText),
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .semantics(properties = ItemizationAddButtonSemantics),
                style = MaterialTheme.typography.body2.copy(color = gray3),
                onClick = { _ -> onItemizationTapped() }
            )
        }
    }
}

/**
 * Static text only, with no state or callbacks, so it shows the same content in both layouts.
 */
@Composable
fun HelpfulHints() {
    // The paddings add up: 16 dp on each side, 16 dp on top, and 16 + 4 = 20 dp at the bottom.
    Column(
        modifier = Modifier
            .padding(vertical = FIELD_HORIZONTAL_PADDING_DP.dp)
            .padding(horizontal = FIELD_HORIZONTAL_PADDING_DP.dp)
            .padding(bottom = ORDER_INFORMATION_AND_ITEMIZATION_PADDING_DP.dp)
    ) {
        // The reminder text comes first, followed by an 8 dp gap before the hints title.
        Text(
            text = stringResource(id = R.string.reminder_title_description),
            modifier = Modifier.semantics(properties = ReminderTitleSemantics),
            style = MaterialTheme.typography.body1
        )

        Spacer(modifier = Modifier.height(FIELD_VERTICAL_PADDING_DP.dp))

        Text(
            text = stringResource(id = R.string.helpful_hints_title),
            modifier = Modifier.semantics(properties = HelpfulHintsTitleSemantics),
            style = MaterialTheme.typography.body1
        )

        // The second hint's resource is placed before the first hint's resource, so on screen it
        // appears directly under the hints title.
        Text(
            text = stringResource(id = R.string.second_helpful_hint_description),
            modifier = Modifier.semantics(properties = SecondHelpfulHintSemantics),
            style = MaterialTheme.typography.body1
        )

        Text(
            text = stringResource(id = R.string.first_helpful_hint_description),
            modifier = Modifier.semantics(properties = FirstHelpfulHintSemantics),
            style = MaterialTheme.typography.body1
        )
    }
}
// endregion Helpers


// region TestTags
private object PurchaseDateTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Each of these objects implements the semantics lambda type and sets exactly one test tag.
     * Because each is a singleton, the same instance is passed to semantics on every
     * recomposition. Tests look nodes up by these exact strings, so renaming a tag breaks those
     * lookups.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "purchase_date_title"
    }
}

private object PurchaseDateFieldSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Tag for the date value text. The title above it uses a separate tag, so tests can tell the
     * two apart even though both trigger the same callback.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "purchase_date_field"
    }
}

private object OrderInformationTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "order_information_title"
    }
}

private object OrderInformationAddButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Tag for the tappable order information text, not for the image, which is tagged through
        // testTag on its Box.
        receiver.testTag = "order_information_add_button"
    }
}

private object ItemizationTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "itemization_title"
    }
}

private object ItemizationAddButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Tag for the tappable itemization text. The itemization image's Box carries the separate
        // itemization_image tag.
        receiver.testTag = "itemization_add_button"
    }
}

private object ReminderTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "reminder_title_description"
    }
}

private object HelpfulHintsTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "helpful_hints_title"
    }
}

private object FirstHelpfulHintSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Each hint's tag matches its own resource name, not its position on screen, so this tag
        // is found below the second hint.
        receiver.testTag = "first_helpful_hint_description"
    }
}

private object SecondHelpfulHintSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "second_helpful_hint_description"
    }
}
// endregion TestTags
