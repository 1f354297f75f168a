/*
 * Shows a full-screen image loaded from the view model's photo URL inside a scaffold with a titled
 * top bar and a close button, and lets pinch and drag gestures zoom and move it. The view state is
 * collected from the view model's state flow, so a new URL or title recomposes the screen. The
 * back arrow and the close button both send the navigator's pop effect to the view model. Zoom and
 * pan live in remembered state and are applied through a graphics layer that comes after pointer
 * input.
 */
package onekey.images.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import kotlin.math.max
import kotlin.math.min

@Composable
fun ImagesView(viewModel: ImagesViewModel) {
  // A scale of 1 means unscaled, and zero offsets mean no translation, so the image starts in its
  // laid-out position.
  val scale = remember { mutableStateOf(1f) }
  val offsetX = remember { mutableStateOf(0f) }
  val offsetY = remember { mutableStateOf(0f) }
  val configuration = LocalConfiguration.current
  val density = LocalDensity.current.density
  // Converts the screen size from dp to pixels to match the gesture pan units. For example, 360dp
  // at density 3 gives 1080px, which bounds the horizontal offset to plus or minus 1080.
  val screenWidth = configuration.screenWidthDp * density
  val screenHeight = configuration.screenHeightDp * density

  val scaffoldState = rememberScaffoldState()

  // Collecting the state here makes every state emission recompose the screen with the new URL and
  // title.
  val viewState by viewModel.state.collectAsState()

  val photoUrl = viewState.photoUrl
  val topBarTitle = viewState.topBarTitle.orEmpty()
  val close = stringResource(R.string.close)
  val back = stringResource(R.string.compose_back_content_description)

  // The painter loads the URL asynchronously and is remembered across recompositions for the same
  // model.
  val painter = rememberAsyncImagePainter(model = photoUrl)

  Scaffold(
    scaffoldState = scaffoldState,
    topBar = {
      TopAppBar(
        title = { Text(modifier = Modifier.testTag("toolbar_title"), text = topBarTitle) },
        navigationIcon = {
          IconButton(onClick = {
            viewModel.effect(viewModel.navigation.pop)
          }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = back)
          }
        }
      )
    },
    floatingActionButton = {
      ExtendedFloatingActionButton(
        text = { Text(text = close) },
        onClick = {
          viewModel.effect(viewModel.navigation.pop)
        },
        modifier = Modifier.testTag("full_item_close_button"),
      )
    },
    floatingActionButtonPosition = FabPosition.End,
    content = { paddingValues ->
      Image(
        modifier = Modifier
          .fillMaxSize()
          .padding(paddingValues)
          .pointerInput(Unit) {
            // On each gesture event the scale is multiplied by the zoom factor and clamped to 0.5
            // to 3, so 2.5 times 1.4 gives 3.5, which becomes 3. The pan delta is added to each
            // offset, and the result is clamped to plus or minus the screen width or height in
            // pixels. Because pointerInput is keyed on Unit, the detector is not restarted on
            // recomposition.
            detectTransformGestures(
              panZoomLock = false,
              onGesture = { _, pan, zoom, _ ->
                // In scale
                scale.value = max(0.5f, min(3f, scale.value * zoom))
                // In offset x
                offsetX.value = min(max(offsetX.value + pan.x, -screenWidth), screenWidth)
                // In offset y
                offsetY.value = min(max(offsetY.value + pan.y, -screenHeight), screenHeight)
              }
            )
          }
          .graphicsLayer(
            scaleX = scale.value,
            scaleY = scale.value,
            translationX = offsetX.value,
            translationY = offsetY.value
          )
          .testTag("full_item_image"),
        painter = painter,
        contentDescription = null,
      )
    }
  )
}
