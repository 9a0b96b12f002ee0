package fragment;

import java.util.ArrayDeque;
import java.util.HashMap;

import fragments.BaseFragment;

/**
 * The fragments' side of results: the requests launched for a result, in launch order, and the
 * store that finds a fragment by its who-id when its result comes back.
 */
public final class FragmentHostManager {
    public final ArrayDeque<PendingRequest> launchedFragments = new ArrayDeque<>();
    public final Store fragmentStore = new Store();

    /** Queues a request a fragment launched for a result. */
    public void launched(BaseFragment fragment, String who, int requestCode) {
        fragmentStore.put(who, fragment);
        launchedFragments.add(new PendingRequest(who, requestCode));
    }

    /** The fragments by their who-id. */
    public static final class Store {
        private final HashMap<String, BaseFragment> fragments = new HashMap<>();

        public void put(String who, BaseFragment fragment) {
            fragments.put(who, fragment);
        }

        public BaseFragment findFragmentByWho(String who) {
            return fragments.get(who);
        }
    }
}
