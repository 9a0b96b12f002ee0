package app.click;

import n1.h1_2;

/**
 * RecyclerView's view-info process callback as the app's merged handler implements it: told when a
 * holder's view appears in or disappears from the layout, with its pre- and post-layout positions.
 */
public interface ActionCallback {
    void onHolderAppeared(h1_2 holder, b5.b_2 preInfo, b5.b_2 postInfo);

    void onHolderDisappeared(h1_2 holder, b5.b_2 preInfo, b5.b_2 postInfo);
}
