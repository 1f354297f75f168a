/*
 * Builds the search results list. addProductItems emits one ProductItemCard per summary and then
 * appends a single item from ScannerListComposables after them. Each card shows a cropped product
 * image, a fixed heading, a line with the title (plus the image count when it is nonzero) and the
 * description, followed by a trailing arrow icon. Clicking a card passes its whole summary back to
 * the caller's callback.
 */
package app.nortalia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.layout.responsiveHorizontalPadding
import app.layout.responsiveVerticalPadding
import onekey.addflow.data.ProductSummary

/**
 * Extension function for LazyListScope to add product items.
 */
internal fun LazyListScope.addProductItems(
    visibleItems: List<ProductSummary>,
    onSelected: (ProductSummary) -> Unit
) {
    // An empty list adds no cards, but the trailing item below is still added.
    items(visibleItems) { summary ->
        ProductItemCard(
            item = summary,
            clicked = { onSelected(it) }
        )
    }
    // Added exactly once, after all product cards, whatever the list size.
    item(content = ScannerListComposables.ListItemLambda)
}

/**
 * Displays a single product result summary.
 *
 * @param item Product detail to present in the row.
 * @param clicked Callback invoked when the row is selected.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ProductItemCard(item: ProductSummary, clicked: (ProductSummary) -> Unit) {
    // Read during composition so the image request below can be created with the current context.
    val context = LocalContext.current
    val productTitle = item.title
    val productImagesCount = item.imagesCount
    // Example: a title of "Drill" with imagesCount 0 gives "Drill", while imagesCount 3 formats
    // result_number_images with "Drill" and 3; a null title becomes an empty string in both
    // branches.
    val descriptionText = if (productImagesCount == 0) {
        productTitle.orEmpty()
    } else {
        stringResource(R.string.result_number_images, productTitle.orEmpty(), productImagesCount)
    }
    // The whole card is the click target, and it reports the full summary rather than only its
    // title.
    Card(
        onClick = { clicked(item) },
        modifier = A6.b_2.q(
            A6.b_2.o(
                androidx.compose.foundation.layout.d_2.a(Modifier.fillMaxWidth(), IntrinsicSize.Min),
                responsiveHorizontalPadding()
            ),
            responsiveVerticalPadding()
        ),
        elevation = 2.dp
    ) {
        // This spacer and the one after the row add padding above and below the row inside the
        // card.
        Spacer(Modifier.padding(4.dp))
        Row(
            modifier = androidx.compose.foundation.layout.d_2.a(Modifier, IntrinsicSize.Min)
                .padding(8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image request for the product picture
            val imageRequest = c3.f_2.a_2(context)
            // Sets the item's imageUrl on the request; the next two calls configure it further
            // before a() builds it for the painter.
            imageRequest.c = item.imageUrl
            imageRequest.b(300)
            imageRequest.d(2131231160)
            Image(
                painter = T2.i_2.a(imageRequest.a()),
                contentDescription = stringResource(R.string.result_image_content_description),
                modifier = A6.b_2.o(Modifier.size(90.dp), 4.dp).clip(MaterialTheme.shapes.small),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives this column the width left between the 90dp image and the arrow,
            // and align(Top) overrides the row's vertical centering for the text.
            Column(
                modifier = A6.b_2.o(Modifier, 4.dp)
                    .align(Alignment.Top)
                    .weight(1f, fill = true)
            ) {
                // Shows the same fixed heading above every product's details.
                Text(
                    text = stringResource(R.string.result_product),
                    fontWeight = c1.z_2.F1
                )
                // This test tag and the one on the next Text let UI tests find the title/count
                // line and the description line.
                Text(
                    text = descriptionText,
                    modifier = Modifier.testTag("result_model_number")
                )
                // A null description still produces a Text, rendered as an empty string.
                Text(
                    text = item.description.orEmpty(),
                    modifier = Modifier.testTag("result_tool_description")
                )
            }
            // Decorative arrow with a null contentDescription, so accessibility services skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_baseline_navigate_next_24),
                contentDescription = null,
                modifier = A6.b_2.n(Modifier, 8.dp)
            )
        }
        Spacer(Modifier.padding(4.dp))
    }
}
