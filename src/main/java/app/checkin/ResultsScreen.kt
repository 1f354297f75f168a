/*
 * Draws the check-in results UI in Compose: a rounded result card, a refresh header with
 * plural-aware count badges, an empty-state row, and small icon, pill and badge pieces.
 * ResultsCard reads a CheckInCardState and hands its text fields to ResultsDetails, which stacks
 * only the non-null lines and then an IconList of StatusItem pills, each led by a CountBadge.
 * RefreshHeader and NoItemsContent both open with a refresh-date StatusBadge. CountLabel extends
 * RowScope, so it can only be called inside a Row.
 */
package app.checkin

import B0.h0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.search.MapPreview
import app.stepper.StatusBadge
import app.stepper.StatusData
import app.stepper.StatusType
import app.ui.components.ColorPalette
import app.ui.components.Typography

@Composable
fun ResultsCard(
    modifier: Modifier = Modifier,
    state: CheckInCardState,
    content: @Composable (BoxScope.() -> Unit)? = null
) {
    // IntrinsicSize.Min fixes the row height to its tallest child, so the fillMaxHeight map
    // preview and the trailing Box stretch to the text column's height instead of filling the
    // screen.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(
                color = ColorPalette.paletteColor5,
                shape = RoundedCornerShape(16.dp),
            ),
        verticalAlignment = Alignment.Top
    ) {
        // The map appears only when showMap is true and latLng is non-null; if either fails, the
        // card starts directly with the text.
        if (state.showMap) {
            state.latLng?.let {
                MapPreview(latLng = it, modifier = Modifier.fillMaxHeight().width(80.dp))
            }
        }

        // weight(1f) gives the text all width left after the map and the trailing Box, which
        // pushes that Box to the far end.
        Row (modifier = Modifier
            .weight(1f)
            .padding(16.dp, 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween){
            ResultsDetails(state.pillText,
                    state.mainText,
                    state.descTextOne,
                    state.descTextTwo,
                    state.subtext,
                    state.icons)
        }

        // The content lambda is invoked after the since-text, so anything it draws stacks on top
        // of that text within the same Box.
        Box (Modifier.fillMaxHeight()){
            state.sinceText?.let { text ->
                Text(text,
                     Modifier
                         .align(Alignment.TopEnd),
                     style = Typography.headlineMediumBold,
                     color = ColorPalette.paletteColor8)
            }
            content?.invoke(this)
        }
    }
}

@Composable
fun RefreshHeader(
    refreshDate: String,
    countFound: Int,
    countNotFound: Int,
    countNew: Int
) {
    // Two rows: the refresh date beside the not-found count, then the found and new counts side by
    // side.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(Modifier
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)){
            StatusBadge(status = StatusData(refreshDate, ResultType.REFRESH))
            // CountLabel is a RowScope extension, so every call here has to stay inside a Row.
            CountLabel(ResultType.NOT_FOUND, countNotFound)
        }
        Row(Modifier
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)){
            CountLabel(ResultType.FOUND, countFound)
            CountLabel(ResultType.NEW, countNew)
        }
    }
}

@Composable
fun ClickableLogo(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // clickable sits on the outer Box, so the tap target is the whole area the caller's modifier
    // gives it, which can be larger than the 44dp icon.
    Box(
        modifier = modifier
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // With a 44dp size and 12dp padding the glyph itself is 20dp, inside a filled circle.
        Icon(
            painter = painterResource(R.drawable.vector_nested_hop_20),
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .background(ColorPalette.paletteColor2,
                            CircleShape)
                .padding(12.dp),
            tint = ColorPalette.paletteColor5
        )
    }
}

@Composable
fun TypeBadge(
    modifier: Modifier = Modifier,
    type: ResultType
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The 24dp circle minus 2dp padding leaves a 20dp glyph, tinted with the type's color.
        Icon(painter = painterResource(type.icon),
             contentDescription = null,
             modifier = Modifier
                 .size(24.dp)
                 .background(
                     h0_2.b(
                         type.color,
                         0.15f
                     ),
                     CircleShape
                 )
                 .padding(2.dp),
             tint = type.color)
    }
}

// Results
@Composable
fun ResultsDetails(
    caption: String?,
    main: String?,
    line1: String?,
    line2: String?,
    line3: String?,
    icons: List<StatusData>?
) {
    // The 2dp spacing applies only between items that are present, because null arguments emit
    // nothing.
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top)) {

        caption?.let {
            Caption(caption)
        }

        main?.let {
            Text(it,
                 color = ColorPalette.paletteColor6,
                 style = Typography.mainText)
        }

        line1?.let {
            Text(it,
                 color = ColorPalette.paletteColor6,
                 style = Typography.headlineCaption)
        }

        line2?.let {
            Text(it,
                 color = ColorPalette.paletteColor6,
                 style = Typography.headlineCaption)
        }

        // The third line differs from the first two in both color and style.
        line3?.let {
            Text(it,
                 color = ColorPalette.paletteColor8,
                 style = Typography.headlineMediumBold)
        }
        // isNullOrEmpty skips the row for both null and empty lists, so no empty 8dp-spaced row is
        // emitted.
        if (!icons.isNullOrEmpty()) IconList(icons)
    }
}

@Composable
fun IconList(
    icons: List<StatusData>
) {
    Row (
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        icons.forEach {
            StatusItem(it)
        }
    }
}

// Label
@Composable
fun RowScope.CountLabel(
    type: StatusType,
    count: Int
) {
    val context = LocalContext.current.resources
    // The count is passed twice: once to choose the plural form and once as the format argument.
    // For example, a count of 3 selects the resource's form for 3 and fills its placeholder with
    // 3.
    val text = context.getQuantityString(R.plurals.deliveries, count, count)
    StatusBadge(status = StatusData(text, type))
}

@Composable
fun Caption(
    text: String,
    backgroundColor: Color = ColorPalette.paletteColor11,
    textColor: Color = ColorPalette.paletteColor8,
) {

    Row (
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(50))
            .padding(horizontal = 8.dp, vertical = 6.dp)
    ) {
        Text(text,
            style = Typography.headlineSmallBold.copy(color = textColor))
    }
}

@Composable
fun StatusItem(data: StatusData) {

    // The pill wraps a CountBadge followed by the text, both using the status type's color.
    Row (
        modifier = Modifier
            .background(
                h0_2.b(
                    data.type.color,
                    0.15f
                ), RoundedCornerShape(50)
            )
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically) {

        CountBadge(
            data.type
        )

        Text(
            text = data.text,
            modifier = Modifier.padding(horizontal = 2.dp),
            style = Typography.headlineSmallBold.copy(color = data.type.color),
        )

    }

}

@Composable
fun CountBadge(
    type: StatusType
) {

    Box (contentAlignment = Alignment.Center) {
        // When the type has no icon, the Box has no children and takes no space, so the pill shows
        // only its text.
        type.icon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .background(type.color, CircleShape)
                    .padding(2.dp),
                tint = ColorPalette.paletteColor5
            )
        }
    }
}

@Composable
fun NoItemsContent(
    refreshDate: String
) {
    // The row fills the column's width and its intrinsic minimum height, and puts the refresh date
    // beside a no-items badge.
    Column (modifier = Modifier.height(IntrinsicSize.Min)) {
        Row(Modifier
            .fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)) {

            StatusBadge(status = StatusData(refreshDate, ResultType.REFRESH))
            StatusBadge(type = ResultType.NO_ITEMS_FOUND)

        }
    }
}
