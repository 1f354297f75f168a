package futures;

import concurrent.CallbackFutures;

/** {@link CallbackFutures}, with its Resolver and Completer, under the name that the camera's analysis imports. */
public class FutureAdapter extends CallbackFutures {
}
