/*
 * Bottom sheet offering camera, gallery, delete and cancel, which crops the chosen image with
 * UCrop and reports the cropped file's path. The camera result arrives under request code 8 and a
 * picked image URI under 9; both resolve to a file path that goes to startCrop, and the
 * REQUEST_CROP result invokes imageSelectedCallback and dismisses the sheet. The callback and flag
 * fields must be set before the view is created and before cropping, since onCreateView and
 * startCrop read them. Permission results either retry the camera or gallery action or open the
 * app's settings screen.
 */
package app.photo.picker

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvalia.mymilwaukee.R
import com.yalantis.ucrop.UCrop
import databinding.ImagePickerSheetBinding
import image.picker.GalleryPicker
import java.io.File
import media.PhotosUriResolver
import onekey.base.photos.CameraActivity
import permissions.PermissionAction
import permissions.PermissionStrings
import system.settingsUri
import views.visible

class ImagePickerSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: ImagePickerSheetBinding

    /**
     * Receives the filesystem path of the cropped image.
     */
    var imageSelectedCallback: ((String) -> Unit)? = null
    /**
     * When null, onCreateView hides the delete row.
     */
    var deleteCallback: (() -> Unit)? = null
    var enableCircleMask: Boolean = false
    /**
     * When true, cropping is free-style and starts at the image's own aspect ratio; when false it
     * is fixed to a square.
     */
    var allowFreeTransform: Boolean = false


    /**
     * Starts CameraActivity only when camera permission and the version-dependent image-reading
     * permission are both granted; otherwise passes PermissionAction.CameraPermission to w4_2.p.
     */
    fun openCamera() {
        // Does nothing when the fragment is not attached to a context.
        context?.let {
            val context = requireContext()

            // API 33 and later use READ_MEDIA_IMAGES; older releases use READ_EXTERNAL_STORAGE.
            val storagePermission = if (Build.VERSION.SDK_INT >= 33) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, storagePermission) == PackageManager.PERMISSION_GRANTED) {

                val camera = Intent(getContext(), CameraActivity::class.java)
                // Request code 8 must match the camera branch in onActivityResult.
                startActivityForResult(camera, 8)

            } else {
                w4_2.p(this, PermissionAction.CameraPermission)
            }
        }
    }

    /**
     * Builds a UCrop intent from the given file to a fixed output file and starts it; returns
     * without effect if the fragment is detached.
     */
    fun startCrop(path: String) {
        val context = this.context ?: return

        // UCrop option keys, merged into UCrop.Options below.
        val options = Bundle().apply {
            putBoolean("com.yalantis.ucrop.CircleDimmedLayer", enableCircleMask)
            putInt("com.yalantis.ucrop.StatusBarColor", resources.getColor(R.color.mtDarkRed, context.theme))
            putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", resources.getColor(
                R.color.mtWhiteText, context.theme
            ))
            putInt("com.yalantis.ucrop.ToolbarColor", resources.getColor(R.color.mtBlack, context.theme))
            putBoolean("com.yalantis.ucrop.FreeStyleCrop", allowFreeTransform)
        }

        // The same directory and file name that the camera branch searches for.
        val destinationPath = "${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/mt_temp_photo.jpg"

        // Only the bounds are decoded, so no pixels are loaded; a 4000x3000 image gives 1.333,
        // passed as 1.333:1.
        val aspectRatio = if (allowFreeTransform) {
            val bmOptions = BitmapFactory.Options()
            bmOptions.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, bmOptions)
            val widthImage = bmOptions.outWidth.toFloat()
            val heightImage = bmOptions.outHeight.toFloat()

            widthImage / heightImage
        } else 1f

        val ucrop = UCrop
            .of(Uri.fromFile(File(path)), Uri.fromFile(File(destinationPath)))
            .withAspectRatio(aspectRatio, 1f)
            .withOptions(
                UCrop.Options().apply {
                    optionBundle.putAll(options)
                }
            )
            .getIntent(context)

        // The result comes back to the REQUEST_CROP branch of onActivityResult.
        startActivityForResult(ucrop, UCrop.REQUEST_CROP)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results are handled; cancelled or failed ones reach only the super call.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                // CAMERA
                8 -> {
                    // Looks up the output file in the app's pictures directory and crops it; if
                    // the file or context is missing nothing happens and the sheet stays open.
                    context?.let {
                        File(it.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString())
                    }?.listFiles()?.find { it.name == "mt_temp_photo.jpg" }?.let { file ->
                        startCrop(file.absolutePath)
                    }
                }
                // GALLERY
                9 -> {
                    data?.data?.let { imageUri ->
                        val context = requireContext()
                        // For this Google Photos authority the path is taken as the URI's last
                        // path segment.
                        val imagePath = if (imageUri.scheme.equals(ContentResolver.SCHEME_CONTENT, true)
                            && imageUri.authority == "com.google.android.apps.photos.content") {
                            imageUri.lastPathSegment.orEmpty()
                        } else if (imageUri.scheme.equals(ContentResolver.SCHEME_CONTENT, true)
                            && imageUri.authority == "com.google.android.apps.photos.contentprovider") {
                            // For the other Google Photos provider the path comes from
                            // PhotosUriResolver.
                            PhotosUriResolver.resolve(context, imageUri)
                        } else {
                            // Other URIs are queried for the MediaStore DATA column to read a file
                            // path.
                            val proj = arrayOf(MediaStore.Images.Media.DATA)
                            val cursor = context
                                .contentResolver
                                .query(imageUri, proj, null, null, null)

                            val filename = try {
                                if (cursor != null && cursor.columnCount > 0 && cursor.moveToFirst()) {
                                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                                } else {
                                    null
                                }
                            } finally {
                                // Runs even when getColumnIndexOrThrow throws, so the cursor is
                                // always closed.
                                cursor?.close()
                            }

                            // A missing path becomes an empty string and is still handed to
                            // startCrop.
                            filename.orEmpty()
                        }
                        startCrop(imagePath)
                    }
                }
                // CROPPED RESULT
                UCrop.REQUEST_CROP -> {
                    // Hands the output URI's path to the callback and closes the sheet; without an
                    // output URI the sheet stays open.
                    data?.let { intent ->
                        intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)?.path?.let { result ->
                            imageSelectedCallback?.invoke(result)
                            dismiss()
                        }
                    }
                }
            }
        }
        // Called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated and then bound to the generated binding class.
        val root = inflater.inflate(R.layout.image_picker_sheet, container, false)
        binding = ImagePickerSheetBinding.bind(root)

        if (deleteCallback == null) {
            // Without a delete callback the delete option is hidden.
            binding.tvDelete.visible(false)
        }

        binding.tvCamera.setOnClickListener {
            openCamera()
        }

        binding.tvGallery.setOnClickListener {
            GalleryPicker.getPickImage(this)
        }

        binding.tvDelete.setOnClickListener {
            // launch callback
            deleteCallback?.invoke()
            // Closes the sheet after the delete callback, whether or not one was set.
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For either request, any denied grant stops the retry: if a rationale should be shown the
        // method returns silently, otherwise it opens the app details settings. An empty
        // grantResults array, as on a cancelled request, skips the loop and retries the action.
        if (requestCode == PermissionAction.CameraPermission.requestCode) {
            grantResults.forEach {
                if (it == PackageManager.PERMISSION_DENIED) {
                    val storagePermission = PermissionStrings.storage()
                    // A rationale for the storage string or for the camera permission ends
                    // handling without opening settings.
                    if (activity?.let { host -> ActivityCompat.shouldShowRequestPermissionRationale(host, storagePermission) } == true) {
                        return
                    }
                    if (activity?.let { host -> ActivityCompat.shouldShowRequestPermissionRationale(host, Manifest.permission.CAMERA) } == true) {
                        return
                    }
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, context?.settingsUri()))
                    return
                }
            }
            // Reached only when no grant was denied; openCamera checks the permissions again.
            openCamera()
        } else if (requestCode == PermissionAction.StoragePermission.requestCode) {
            grantResults.forEach {
                if (it == PackageManager.PERMISSION_DENIED) {
                    val storagePermission = PermissionStrings.storage()
                    if (activity?.let { host -> ActivityCompat.shouldShowRequestPermissionRationale(host, storagePermission) } == true) {
                        return
                    }
                    val storagePermissionAgain = PermissionStrings.storage()
                    if (activity?.let { host -> ActivityCompat.shouldShowRequestPermissionRationale(host, storagePermissionAgain) } == true) {
                        return
                    }
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, context?.settingsUri()))
                    return
                }
            }
            // Retries the gallery pick once no storage grant was denied.
            GalleryPicker.getPickImage(this)
        }
    }

}
