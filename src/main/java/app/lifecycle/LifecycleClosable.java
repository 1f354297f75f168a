package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

/** Extension for implementers to close/stop/release any resources while also supporting lifecycle */
public interface LifecycleClosable extends Closeable, LifecycleObserver {

    /**
     * Because of the ON_DESTROY annotation, a lifecycle that observes this object calls close()
     * when it is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
