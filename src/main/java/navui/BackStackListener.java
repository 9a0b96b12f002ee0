package navui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callbacks.TopLevelDestinations;
import compat.ActivityOwner;

/**
 * Keeps the action bar in step with the current destination (navigation-ui's
 * ActionBarOnDestinationChangedListener): the title is the destination's label with its
 * {argument} placeholders filled in, and the up button shows everywhere but on the top-level
 * destinations.
 */
public final class BackStackListener implements NavController.OnDestinationChangedListener {
    public final ActivityOwner activity;
    public final TopLevelDestinations destinations;

    public BackStackListener(ActivityOwner activity, TopLevelDestinations destinations) {
        this.activity = activity;
        this.destinations = destinations;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Dialogs float over the screen below them, which keeps its title and up button.
        if (destination instanceof FloatingWindow) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        CharSequence label = destination.getLabel();
        if (label != null) {
            StringBuffer title = new StringBuffer();
            Matcher matcher = Pattern.compile("\\{(.+?)\\}").matcher(label);
            while (matcher.find()) {
                String argName = matcher.group(1);
                if (arguments == null || !arguments.containsKey(argName)) {
                    throw new IllegalArgumentException("Could not find " + argName + " in " + arguments + " to fill label " + label);
                }
                matcher.appendReplacement(title, "");
                title.append(String.valueOf(arguments.get(argName)));
            }
            matcher.appendTail(title);
            actionBar.setTitle(title);
        }
        actionBar.setDisplayHomeAsUpEnabled(!destinations.isTopLevel(destination));
    }
}
