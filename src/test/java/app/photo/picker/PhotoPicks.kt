package app.photo.picker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.TextView
import app.signin.idleUntil
import app.signin.views
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The photo picker sheet's row that shows [text], tapped once the sheet shows it. */
fun tapSheetRow(text: String) {
    val row = {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::views)
            ?.filterIsInstance<TextView>()?.firstOrNull { it.isShown && it.text.toString() == text }
    }
    idleUntil { row() != null }
    row()!!.performClick()
}

/** The next screen that [activity] started for a result, once one that [wanted] takes is started. */
fun started(activity: Activity, wanted: (Intent) -> Boolean): Intent {
    var request: Intent? = null
    idleUntil { request = shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf(wanted); request != null }
    return request!!
}

/** A picture of [width] by [height] pixels, in a file. */
fun photo(width: Int, height: Int) = File.createTempFile("photo", ".png").apply {
    outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Runs the crop screen that [activity] opened and hands its answer back; returns the cropped picture. */
fun crop(activity: Activity): Bitmap {
    val request = started(activity) { it.component?.className == UCropActivity::class.java.name }
    val crop = Robolectric.buildActivity(UCropActivity::class.java, request).create().get()
    val answer = shadowOf(crop).resultIntent
    shadowOf(activity).receiveResult(request, shadowOf(crop).resultCode, answer)
    return BitmapFactory.decodeFile(answer.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!.path)
}
