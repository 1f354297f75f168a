package app.camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import camerainternal.CameraInfo;
import camerainternal.LensFacingFilter;

/**
 * Selects cameras by running an ordered set of filters over camera ids. The two defaults differ
 * only in the lens facing value that their single filter requires.
 */
public final class CameraSelector {

    public static final CameraSelector DEFAULT_BACK_CAMERA;

    public static final CameraSelector DEFAULT_FRONT_CAMERA;

    /* Filter list for filtering CameraInfo list. An empty list will not filter the CameraInfo. */
    public LinkedHashSet<CameraFilter> cameraFilters;

    static {
        LinkedHashSet<CameraFilter> backFilters = new LinkedHashSet<>();
        LensFacingFilter backFilter = new LensFacingFilter();
        // The back default requires lens facing 0 and the front default requires 1.
        backFilter.lensFacing = 0;
        backFilters.add(backFilter);
        // Built with the int constructor because the no-argument constructor always throws.
        CameraSelector backSelector = new CameraSelector(0);
        backSelector.cameraFilters = backFilters;
        DEFAULT_BACK_CAMERA = backSelector;

        LinkedHashSet<CameraFilter> frontFilters = new LinkedHashSet<>();
        LensFacingFilter frontFilter = new LensFacingFilter();
        frontFilter.lensFacing = 1;
        frontFilters.add(frontFilter);
        CameraSelector frontSelector = new CameraSelector(0);
        frontSelector.cameraFilters = frontFilters;
        DEFAULT_FRONT_CAMERA = frontSelector;
    }

    /**
     * Returns the {@code CameraInfo} instances that are able to meet the conditions of whole
     * CameraSelector.
     *
     * <p> The whole {@link CameraSelector} includes all the {@link CameraFilter} set in this
     * CameraSelector. Only when the CameraInfo can be selected by all the CameraFilters will be
     * included in the output.
     *
     * <p> If the CameraFilters are not set in this CameraSelector, all the input elements will
     * be returned.
     *
     * @param cameras Instances that are used by this CameraSelector to be filtered.
     * @return The filtered cameras.
     */
    public LinkedHashSet<CameraInfo> filter(LinkedHashSet<CameraInfo> cameras) {

        // Initialize the input camera ids
        ArrayList<String> availableCameraIds = new ArrayList<>();
        // Ids are collected in the input set's iteration order, so filters see the cameras in that
        // order.
        Iterator<CameraInfo> cameraIterator =  cameras.iterator();
        while(cameraIterator.hasNext()) {
            CameraInfo camera = cameraIterator.next();
            availableCameraIds.add(camera.getCameraId());
        }

        // Apply the filters to find the available camera ids
        List<String> resultCameraIds = applyFilters(availableCameraIds);

        // Select corresponding CameraInfo from input list by the filtered ids
        LinkedHashSet<CameraInfo> result = new LinkedHashSet<>();
        Iterator<CameraInfo> iterator = cameras.iterator();
        while(iterator.hasNext()) {
            CameraInfo cameraInfo = iterator.next();
            // The output keeps the input order. A camera is kept when its id survived every
            // filter, so infos that share an id are kept or dropped together.
            if (resultCameraIds.contains(cameraInfo.getCameraId())) {
                result.add(cameraInfo);
            }
        }
        return result;
    }

     /**
     * Applies the whole CameraFilters on the given input.
     *
     * @param cameraIds The input that needs to apply the filters.
     * @return The output {@code List<String>} after applying all the filters.
     * @throws IllegalArgumentException Throws if the return list of one CameraFilter is not the
     *                                  subset of the input.
     * @throws IllegalArgumentException Throws if one CameraFilter can't find a available camera.
     */
    public List<String> applyFilters(ArrayList<String> cameraIds) {
        // The result list feeds the next filter. The available list tracks the ids that every
        // filter so far has accepted.
        List<String> result = new ArrayList<>(cameraIds);
        List<String> available = new ArrayList<>(cameraIds);

        Iterator<CameraFilter> filterIterator =  cameraFilters.iterator();
        while(filterIterator.hasNext()) {
            CameraFilter cameraFilter = filterIterator.next();
            // Apply the camera filter to get output what the camera filter expects.
            result = cameraFilter.filter(Collections.unmodifiableList(result));

            // An empty output from any filter throws, so with at least one filter the result is
            // never empty. With no filters, a copy of the input is returned, even when it is
            // empty.
            if (result.isEmpty()) {
                throw new IllegalArgumentException("No available camera can be found.");
            }

            // Makes sure the output is the subset of the input before applying next filter.
            if (!available.containsAll(result)) {
                throw new IllegalArgumentException("The output isn't contained in the input.");
            }
            // Narrowing the available list makes the next subset check compare against all earlier
            // outputs. For example, with input [a, b, c] and a first filter returning [a, b], a
            // second filter returning [c] throws.
            available.retainAll(result);
        }
        return result;
    }

    /**
     * Returns the lens facing shared by all LensFacingFilters, or null when there are none. Two
     * differing values throw.
     */
    public Integer getLensFacing() {
        Integer result = null;
        Iterator<CameraFilter> filterIterator =  cameraFilters.iterator();
        while(filterIterator.hasNext()) {
            CameraFilter filter = filterIterator.next();
            // Get the lens facing value from LensFacingFilter. Ignore the other filters.
            if (filter instanceof LensFacingFilter) {
                Integer currentFacing = ((LensFacingFilter) filter).lensFacing;
                if (result == null) {
                    result = currentFacing;
                } else if (!result.equals(currentFacing)) {
                    throw new IllegalStateException(
                            "Multiple conflicting lens facing requirements exist.");
                }
            }
        }
        return result;
    }

    // Always fails; instances are created through CameraSelector(int).
    public CameraSelector() {
        throw null;
    }

    /**
     * The argument is ignored. cameraFilters stays null until it is assigned, and all three
     * methods iterate over it.
     */
    public CameraSelector(int unused) {}
}
