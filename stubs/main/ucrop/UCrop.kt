package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.File

/**
 * Stand-in for the uCrop image cropper (a library that no registry here serves). [of] takes the image to crop and the
 * file to write; [getIntent] opens [UCropActivity], which crops the image to the asked aspect ratio, centred, writes it
 * as a JPEG and answers with its address under [EXTRA_OUTPUT_URI]. It offers no frame to move: the crop is the largest
 * centred one of the ratio.
 */
class UCrop private constructor(source: Uri, destination: Uri) {
    /** The crop screen's intent, its class set by [getIntent]. */
    @JvmField val a = Intent()

    /** The crop's settings: the two addresses, the ratio and the [Options] merged in. */
    @JvmField val b = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withAspectRatio(x: Float, y: Float) = apply {
        b.putFloat(EXTRA_ASPECT_RATIO_X, x)
        b.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun withOptions(options: Options) = withOptions(options.optionBundle)

    fun withOptions(options: Bundle) = apply { b.putAll(options) }

    fun getIntent(context: Context): Intent = a.setClass(context, UCropActivity::class.java).putExtras(b)

    /** The crop screen's looks (its bar's colours, a circle over the image) and whether the frame may leave the ratio. */
    class Options {
        val optionBundle = Bundle()

        companion object {
            const val EXTRA_CIRCLE_DIMMED_LAYER = "com.yalantis.ucrop.CircleDimmedLayer"
            const val EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor"
            const val EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "com.yalantis.ucrop.UcropToolbarWidgetColor"
            const val EXTRA_TOOL_BAR_COLOR = "com.yalantis.ucrop.ToolbarColor"
            const val EXTRA_FREE_STYLE_CROP = "com.yalantis.ucrop.FreeStyleCrop"
        }
    }

    companion object {
        const val REQUEST_CROP = 69
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        /** [of], under the name that the cropper's Java callers use. */
        @JvmStatic
        fun a(source: Uri, destination: Uri) = UCrop(source, destination)
    }
}

/** The crop screen of the stand-in [UCrop]: crops the image that it is given as soon as it opens, and closes. */
class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        val destination = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        val image = source?.let { runCatching { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }.getOrNull() }
        if (image == null || destination?.path == null) {
            setResult(RESULT_CANCELED)
        } else {
            val ratio = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f) / intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
            // The largest frame of the ratio that the image holds (the whole image without a ratio), centred.
            val (width, height) = when {
                !ratio.isFinite() || ratio <= 0f -> image.width to image.height
                image.width > image.height * ratio -> (image.height * ratio).toInt().coerceAtLeast(1) to image.height
                else -> image.width to (image.width / ratio).toInt().coerceAtLeast(1)
            }
            val cropped = Bitmap.createBitmap(image, (image.width - width) / 2, (image.height - height) / 2, width, height)
            File(destination.path!!).apply { parentFile?.mkdirs() }.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        }
        finish()
    }
}
