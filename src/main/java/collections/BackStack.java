package collections;

import androidx.navigation.NavBackStackEntry;

import java.util.Deque;

import navigation.BackStackEntry;

/**
 * A NavController's back stack (Navigation 2.3.5 keeps it in a Deque of NavBackStackEntry, the
 * graph's own entry first): a live view of it.
 */
public final class BackStack {
    public final Deque<NavBackStackEntry> entries;

    public BackStack(Deque<NavBackStackEntry> entries) {
        this.entries = entries;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public int size() {
        return entries.size();
    }

    /** The entry on top of the stack; NoSuchElementException when the stack is empty. */
    public Object last() {
        return new BackStackEntry(entries.getLast());
    }

    public Object first() {
        return new BackStackEntry(entries.getFirst());
    }
}
