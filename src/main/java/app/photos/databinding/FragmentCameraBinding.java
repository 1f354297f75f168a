package app.photos.databinding;

import android.widget.ImageButton;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the camera screen (fragment_camera): back and capture buttons over the preview. */
public final class FragmentCameraBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageButton backButton;

    public final ImageButton captureButton;

    public final PreviewView viewFinder;

    public FragmentCameraBinding(ConstraintLayout rootLayout, ImageButton backButton, ImageButton captureButton, PreviewView viewFinder) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.captureButton = captureButton;
        this.viewFinder = viewFinder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
