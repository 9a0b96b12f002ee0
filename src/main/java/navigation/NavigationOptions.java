package navigation;

import androidx.navigation.NavOptions;

/**
 * Navigation options (androidx's NavOptions) as the app builds them: launch single top, restore
 * state, the destination to pop up to, whether that pop is inclusive, save state and the four
 * animations (-1 for none). Navigation 2.3.5 keeps no saved back stacks, so restoreState and
 * popUpToSaveState are only carried.
 */
public final class NavigationOptions {
    public final boolean singleTop;
    public final boolean restoreState;
    public final int popUpToId;
    public final boolean popUpToInclusive;
    public final boolean popUpToSaveState;
    public final int enterAnim;
    public final int exitAnim;
    public final int popEnterAnim;
    public final int popExitAnim;

    public NavigationOptions(boolean singleTop, boolean restoreState, int popUpToId, boolean popUpToInclusive,
                             boolean popUpToSaveState, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.singleTop = singleTop;
        this.restoreState = restoreState;
        this.popUpToId = popUpToId;
        this.popUpToInclusive = popUpToInclusive;
        this.popUpToSaveState = popUpToSaveState;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    /** The same options as androidx's NavOptions. */
    public NavOptions toNavOptions() {
        return new NavOptions.Builder()
                .setLaunchSingleTop(singleTop)
                .setPopUpTo(popUpToId, popUpToInclusive)
                .setEnterAnim(enterAnim)
                .setExitAnim(exitAnim)
                .setPopEnterAnim(popEnterAnim)
                .setPopExitAnim(popExitAnim)
                .build();
    }
}
