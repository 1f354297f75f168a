package adapters;

import concurrent.CallbackFutures;

/** {@link CallbackFutures} (its getFuture) under the name that the camera's image analysis calls. */
public class FutureAdapters extends CallbackFutures {
}
