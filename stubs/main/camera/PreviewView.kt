package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for CameraX's PreviewView (the camera library isn't served here): the place on a scanning screen where the
 * camera's picture would show. It shows nothing; the camera's frames go to the screen's image analysis
 * (stubs/main/camera/Camera.kt).
 */
class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
