package enums

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import okhttp3.OkHttpClient
import okhttp3.Request

/** Loads an image from the web into a view, off the main thread; a failed load leaves the view as it was. */
object ImageLoader {
    private val client = OkHttpClient()

    fun load(view: ImageView, url: String) {
        Thread {
            val bitmap = runCatching {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    response.body?.byteStream()?.let(BitmapFactory::decodeStream)
                }
            }.getOrNull()
            if (bitmap != null) Handler(Looper.getMainLooper()).post { view.setImageBitmap(bitmap) }
        }.start()
    }
}
