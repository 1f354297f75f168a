/*
 * Launches the uCrop activity for a local image, styled with app colours and locked to the image's
 * own aspect ratio. The picture's dimensions are read without decoding its pixels. A crop request
 * is built from source and destination file URIs, and its intent is started from the fragment for
 * a result.
 */
package crop

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralvalia.onekey.base.util.R
import com.yalantis.ucrop.UCropActivity
import java.io.File
import com.yalantis.ucrop.UCrop

object ImageCropper {

    /**
     * Fixed file name, so every crop writes to the same path under the app's external pictures
     * directory.
     */
    private const val CROP_DIRECTORY = "/mt_temp_photo.jpg"
    /**
     * The fragment's activity result for this crop arrives with this request code.
     */
    private const val CROP_REQUEST = 69

    @JvmStatic
    fun startCrop(fragment: Fragment, context: Context, imagePath: String) {
        val options = Bundle().apply {
            putBoolean("com.yalantis.ucrop.CircleDimmedLayer", false)
            putInt(
                "com.yalantis.ucrop.StatusBarColor",
                ContextCompat.getColor(context, R.color.colorPrimaryDark))
            putInt(
                "com.yalantis.ucrop.UcropToolbarWidgetColor",
                ContextCompat.getColor(context, R.color.white))
            putInt(
                "com.yalantis.ucrop.ToolbarColor",
                ContextCompat.getColor(context, R.color.mke_red))
            putBoolean("com.yalantis.ucrop.FreeStyleCrop", false)
        }

        val destPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            .toString() + CROP_DIRECTORY

        val pictureOptions = BitmapFactory.Options()
        // Bounds-only decoding fills outWidth and outHeight without allocating a bitmap.
        pictureOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, pictureOptions)

        // For example, a 4000×3000 image gives 1.333, which becomes X against a Y of 1, so the
        // crop keeps the source proportions.
        val pictureRatio = pictureOptions.outWidth.toFloat() / pictureOptions.outHeight

        val cropRequest =
            UCrop.a(
                Uri.fromFile(File(imagePath)),
                Uri.fromFile(File(destPath))
            )
                .apply {
                    b.putFloat("com.yalantis.ucrop.AspectRatioX", pictureRatio)
                    b.putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
                    // The styling options are copied in after the aspect-ratio entries.
                    b.putAll(options)
                }

        cropRequest.a.apply {
            // Targets UCropActivity explicitly and attaches the request's extras before the
            // launch.
            setClass(context, UCropActivity::class.java)
            putExtras(cropRequest.b)
        }

        fragment.startActivityForResult(cropRequest.a, CROP_REQUEST)
    }
}
