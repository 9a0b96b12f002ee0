package navcontrol;

import android.os.Bundle;

import androidx.navigation.NavController;

import navigation.NavigationOptions;

/**
 * A NavController as the app's navigation helpers hand it out: navigate (also under its short
 * name b), navigateUp, and controller for the state behind it.
 */
public final class AppNavController {
    public final NavController navController;
    public final NavControllerCore controller;

    public AppNavController(NavController navController) {
        this.navController = navController;
        this.controller = new NavControllerCore(navController);
    }

    public void navigate(int resId, Bundle args, NavigationOptions navOptions) {
        navController.navigate(resId, args, navOptions == null ? null : navOptions.toNavOptions());
    }

    public void b(int resId, Bundle args, NavigationOptions navOptions) {
        navigate(resId, args, navOptions);
    }

    /** navigate, under the name UiTask calls it by. */
    public void restartLoader(int resId, Bundle args, NavigationOptions navOptions) {
        navigate(resId, args, navOptions);
    }

    public boolean navigateUp() {
        return navController.navigateUp();
    }

    public boolean popBackStack() {
        return navController.popBackStack();
    }
}
