package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for CameraX's PreviewView, the place on a scanning screen where the camera's picture shows. The camera is a
 * device that stubs/main/camera/Camera.kt stands in for: it gives no preview picture, so this shows nothing, and its
 * frames go to the screen's image analysis.
 */
class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
