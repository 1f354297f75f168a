/*
 * Supplies a camera configuration through a single getter.
 */
package app.camera;

import camerainternal.CameraConfig;

public interface ConfigProvider {

    CameraConfig getConfig();

}
