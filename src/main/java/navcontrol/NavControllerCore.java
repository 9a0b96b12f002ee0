package navcontrol;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.AbstractList;
import java.util.ArrayList;

import collections.BackStack;
import navigation.NavigationGraph;

/**
 * The inner state of a NavController as the app reads it: owner is the NavController itself,
 * backStack its back stack and listeners its destination-changed listeners. Adding to or removing
 * from listeners adds or removes the listener on the NavController.
 */
public final class NavControllerCore {
    public final NavController owner;
    public final BackStack backStack;
    public final Listeners listeners;

    public NavControllerCore(NavController owner) {
        this.owner = owner;
        this.backStack = new BackStack(owner.getBackStack());
        this.listeners = new Listeners(owner);
    }

    public NavigationGraph getGraph() {
        return new NavigationGraph(owner.getGraph());
    }

    public NavDestination getCurrentDestination() {
        return owner.getCurrentDestination();
    }

    /** The listeners added through this view, registered on the NavController as they come. */
    public static final class Listeners extends AbstractList<NavController.OnDestinationChangedListener> {
        private final NavController controller;
        private final ArrayList<NavController.OnDestinationChangedListener> added = new ArrayList<>();

        Listeners(NavController controller) {
            this.controller = controller;
        }

        @Override
        public NavController.OnDestinationChangedListener get(int index) {
            return added.get(index);
        }

        @Override
        public int size() {
            return added.size();
        }

        @Override
        public void add(int index, NavController.OnDestinationChangedListener listener) {
            added.add(index, listener);
            controller.addOnDestinationChangedListener(listener);
        }

        @Override
        public NavController.OnDestinationChangedListener remove(int index) {
            NavController.OnDestinationChangedListener listener = added.remove(index);
            controller.removeOnDestinationChangedListener(listener);
            return listener;
        }
    }
}
