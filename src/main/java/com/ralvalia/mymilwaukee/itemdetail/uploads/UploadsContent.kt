/*
 * The uploads screen's Compose pieces, fed by UploadsState and UploadsViewModel. UploadsContent
 * picks one of three views from the state's uploads: nothing at all, the empty invitation, or the
 * list on a grey surface. Taps go back to the view model through onAddClicked and onUploadClicked.
 * UploadsActions reads the view model's state flow itself, so the top bar's Add follows
 * addButtonVisible without being passed the state.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.gray15
import androidx.compose.ui.unit.dp
import com.ralvalia.mymilwaukee.R
import design.LocalSectionStyle
import model.Upload
import strings.localizedString

/** The uploads screen's body: the item's uploads, or, with none, what invites the first. */
@Composable
fun UploadsContent(state: UploadsState, viewModel: UploadsViewModel) {
    // A null list is the initial state and also stays after a failed load, which only shows a
    // dialog, so nothing is drawn until a load succeeds.
    val uploads = state.uploads ?: return
    // An empty list means the load finished and no upload belongs to this item.
    if (uploads.isEmpty()) {
        EmptyUploads(viewModel::onAddClicked)
    } else {
        GraySurface { Uploads(uploads, viewModel::onUploadClicked) }
    }
}

/** The top bar's Add, for a user who may add uploads. */
@Composable
fun RowScope.UploadsActions(viewModel: UploadsViewModel) {
    // collectAsState recomposes this action whenever the state changes, so Add appears once show()
    // sets addButtonVisible from canPrintLabels.
    if (viewModel.state.collectAsState().value.addButtonVisible) {
        IconButton(onClick = viewModel::onAddClicked) { UploadsToolbarAddIcon() }
    }
}

/** One row an upload, by its title: a tap on a row runs [onClick] with its upload. */
@Composable
fun Uploads(uploads: List<Upload>, onClick: (Upload) -> Unit) {
    val style = LocalSectionStyle.current
    LazyColumn(Modifier.fillMaxSize()) {
        items(uploads) { upload ->
            Row(
                Modifier.fillMaxWidth().background(style.backgroundColor).clickable { onClick(upload) }
                    .padding(horizontal = style.horizontalPadding.dp, vertical = style.verticalPadding.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null or blank title, such as "  ", falls back to untitled_upload; weight(1f)
                // gives the text the row's leftover width so the chevron stays at the end.
                Text(upload.title?.takeIf { it.isNotBlank() } ?: localizedString(R.string.untitled_upload), Modifier.weight(1f))
                UploadsRowChevronIcon()
            }
            // The section style decides whether rows get dividers.
            if (style.dividers) Divider()
        }
    }
}

/** No uploads yet, with the button that adds the first. */
@Composable
fun EmptyUploads(onAdd: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(localizedString(R.string.no_uploads))
        Button(onClick = onAdd, Modifier.padding(top = 16.dp)) { Text(localizedString(R.string.upload_image)) }
    }
}

/** A light grey background under [content]. */
@Composable
fun GraySurface(content: @Composable () -> Unit) {
    // fillMaxSize keeps the grey under the whole screen even when the list has only a few rows.
    Box(Modifier.fillMaxSize().background(gray15)) { content() }
}
