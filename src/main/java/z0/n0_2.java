package z0;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * The part of FragmentManager that delivers IntentSender results, under its short name (its
 * fields are package-private in androidx.fragment): E holds the started requests, oldest first, and
 * c the active fragments by who; y runs the pending transactions of the real manager.
 */
public class n0_2 {
    public final ArrayDeque<i0_2> E = new ArrayDeque<>();
    public final Store c = new Store();
    /** The real fragment manager these requests belong to. */
    public androidx.fragment.app.FragmentManager manager;

    /** execPendingActions: runs the pending transactions (the flag, allow-state-loss, has no public form). */
    public boolean y(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }

    /** FragmentStore's lookup: i finds an active fragment by its who, null if there is none. */
    public static class Store {
        public final HashMap<String, w_2> active = new HashMap<>();

        public w_2 i(String who) {
            return active.get(who);
        }
    }
}
