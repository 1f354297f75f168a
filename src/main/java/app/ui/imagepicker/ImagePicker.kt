/*
 * Compose rows that let the user take an image from the gallery or the camera and crop it to a
 * square with UCrop before the file path reaches the caller. In inspection mode, each row is drawn
 * with a no-op click. Otherwise, the gallery row checks the media permission, requests it if
 * needed, then launches ACTION_PICK. The camera row checks CAMERA, creates a cache temp file
 * exposed through FileProvider, and launches TakePicture into it. Both sources feed launchCrop,
 * whose result goes to a CropResultHandler from rememberCropLauncher; that handler reports the
 * path and then calls the dismiss callback.
 */
package app.ui.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.permissions.PermissionChecker
import com.yalantis.ucrop.UCrop
import image.ColorSpec
import app.ui.components.ColorPalette
import utils.fileProviderAuthority
import java.io.File

/**
 * config supplies onPathSelected and onPermissionDenied; onDismissCallback is not given to the row
 * and runs only after a crop result arrives.
 */
@Composable
fun ColumnScope.ImagePickerSheet(
    config: CameraFilter,
    onDismissCallback:() -> Unit
) {
    // Preview tooling cannot run activity launchers or check permissions, so a static row with the
    // same text and icon is drawn instead.
    if (LocalInspectionMode.current) {
        IconTextRow(
            item = IconTextItem(
                text = stringResource(R.string.select_from_gallery),
                leadingImage = ColorSpec(color = ColorPalette.paletteColor7),
                onClick = { },
            ),
            onDismissCallback = {},
        )
    } else {
        val context = LocalContext.current
        // Recreated on each recomposition; it is only read inside the click handler to check
        // mediaPermission.
        val permissionChecker = PermissionChecker(context)

        // The picker returns the chosen image as a content Uri in result.data.data, which is what
        // the result callback reads.
        val intent = Intent(Intent.ACTION_PICK).setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
        )

        val cropLauncher = rememberCropLauncher(
            onPathSelected = config.onPathSelected,
            onDismiss = onDismissCallback
        )

        // Only RESULT_OK with a non-null Uri goes on to cropping; a cancelled pick does nothing,
        // so onDismissCallback is not called.
        val imagePickerLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        result.data?.data?.let {
                            launchCrop(context, it, cropLauncher)
                        }
                    }
                }
            }
        )

        // A grant launches the picker at once, and a denial goes to config.onPermissionDenied
        // without dismissing anything.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { permissionGranted ->
                if (permissionGranted) {
                    imagePickerLauncher.launch(intent)
                } else {
                    config.onPermissionDenied()
                }
            },
        )

        // Dismissal is left to the crop launcher once cropping finishes
        IconTextRow(
            item = IconTextItem(
                text = stringResource(R.string.select_from_gallery),
                leadingImage = ColorSpec(color = ColorPalette.paletteColor7),
                onClick = {
                    if (permissionChecker.checkPermission(permissionChecker.mediaPermission)) {
                        imagePickerLauncher.launch(intent)
                    } else {
                        launcher.launch(permissionChecker.mediaPermission)
                    }
                },
            ),
            onDismissCallback = {},
        )
    }
}

/**
 * Same structure as the gallery row, but uses the CAMERA permission and TakePicture into a temp
 * file instead of a picker.
 */
@Composable
fun ColumnScope.OpenCameraRow(
    config: CameraPickerConfig,
    onDismissCallback: () -> Unit
) {
    if (LocalInspectionMode.current) {
        IconTextRow(
            item = IconTextItem(
                text = stringResource(R.string.common_select_from_camera),
                leadingImage = ColorSpec(color = ColorPalette.paletteColor7),
                onClick = { },
            ),
            onDismissCallback = {},
        )
    } else {
        val context = LocalContext.current
        // rememberSaveable keeps the target Uri across configuration changes, so the TakePicture
        // result still finds the file the camera wrote; it is Uri.EMPTY until the first capture
        // starts.
        val cameraImageUri: MutableState<Uri> = rememberSaveable { mutableStateOf(Uri.EMPTY) }

        val cropLauncher = rememberCropLauncher(
            onPathSelected = config.onPathSelected,
            onDismiss = onDismissCallback
        )

        // createTempFile adds a random part after the prefix, for example
        // picture_<millis><digits>.jpg in cacheDir, and the Uri is granted through the authority
        // from fileProviderAuthority().
        fun getTempFileUri(): Uri {
            val tmpFile = File.createTempFile("picture_${System.currentTimeMillis()}", ".jpg", context.cacheDir)
            tmpFile.createNewFile()

            return FileProvider.getUriForFile(
                context.applicationContext,
                context.fileProviderAuthority(),
                tmpFile
            )
        }

        // Despite its name, this runs TakePicture. On true, the camera has written to
        // cameraImageUri.value, which is then cropped; on false, nothing is cropped or dismissed.
        val cameraPermissionLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.TakePicture(),
            onResult = { pictureTaken ->
                if (pictureTaken) {
                    launchCrop(context, cameraImageUri.value, cropLauncher)
                }
            },
        )

        // The Uri must be stored before launching so that the result callback crops the same file
        // the camera was told to write.
        val cameraPermission: () -> Unit = {
            cameraImageUri.value = getTempFileUri()
            cameraPermissionLauncher.launch(cameraImageUri.value)
        }

        val permissionLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = remember(cameraPermission, config) {{ permissionGranted ->
                if (permissionGranted) {
                    cameraPermission()
                } else {
                    config.onPermissionDenied()
                }
            }},
        )

        // Dismissal is left to the crop launcher once cropping finishes
        IconTextRow(
            item = IconTextItem(
                text = stringResource(R.string.common_select_from_camera),
                leadingImage = ColorSpec(color = ColorPalette.paletteColor7),
                onClick = {
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA)
                        == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        cameraPermission()
                    } else {
                        permissionLauncher.launch(android.Manifest.permission.CAMERA)
                    }
                },
            ),
            onDismissCallback = {},
        )
    }
}

/**
 * Builds UCrop options and launches the crop screen; its result reaches whatever handler
 * cropLauncher was created with.
 */
fun launchCrop(context: Context, uri: Uri, cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    val bundle = Bundle()
    // Options: no circular dim layer, app colors for the status bar, toolbar widgets and toolbar,
    // and free-style cropping turned off.
    bundle.putBoolean(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, false)
    bundle.putInt(
        UCrop.Options.EXTRA_STATUS_BAR_COLOR,
        ContextCompat.getColor(context, R.color.matrix_blue)
    )
    bundle.putInt(
        UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR,
        ContextCompat.getColor(context, R.color.white)
    )
    bundle.putInt(
        UCrop.Options.EXTRA_TOOL_BAR_COLOR,
        ContextCompat.getColor(context, R.color.web_purple)
    )
    bundle.putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP,false)

    // Every crop writes to the same mt_temp_photo.jpg in the app's external Pictures directory, so
    // each crop replaces the previous output.
    val destinationUri =
        Uri.fromFile(File("${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/mt_temp_photo.jpg"))
    // A 1:1 ratio together with free-style crop disabled keeps the crop box square.
    val uCrop = UCrop.of(uri, destinationUri)
        .withAspectRatio(
            1f,
            1f
        )
        .withOptions(bundle)

    val uCropIntent = uCrop.getIntent(context)

    cropLauncher.launch(uCropIntent)
}

/**
 * remember keyed on both callbacks keeps one CropResultHandler until either callback changes, then
 * builds a new one so the result goes to the current callbacks.
 */
@Composable
fun rememberCropLauncher(
    onPathSelected: (String) -> Unit,
    onDismiss: () -> Unit
): ManagedActivityResultLauncher<Intent, ActivityResult> {
    return rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = remember(onPathSelected, onDismiss) {
            CropResultHandler(
                onDismiss = onDismiss,
                onPathSelected = onPathSelected
            )
        }
    )
}
