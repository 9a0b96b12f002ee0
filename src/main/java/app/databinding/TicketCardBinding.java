/*
 * Abstract holder for a ticket card layout. It keeps a ConstraintLayout root, four ImageViews and
 * four TextViews as public final fields that the constructor assigns once. It declares no binding
 * logic of its own and leaves that to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TicketCardBinding extends t0.i_2 {

    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final ImageView mImageFirst;
    @NonNull
    public final ImageView mImageThird;
    @NonNull
    public final ImageView mImageSecond;
    @NonNull
    public final ImageView mImageFourth;
    @NonNull
    public final TextView mTextFirst;
    @NonNull
    public final TextView mTextThird;
    @NonNull
    public final TextView mTextSecond;
    @NonNull
    public final TextView mTextFourth;

    public TicketCardBinding(View root, ConstraintLayout rootLayout, ImageView imageFirst, ImageView imageSecond,
            ImageView imageThird, ImageView imageFourth, TextView textFirst, TextView textSecond, TextView textThird,
            TextView textFourth) {
        // The base class receives the root view with null and 0, the same arguments the other
        // holders here pass.
        super(null, root, 0);
        this.mRootLayout = rootLayout;
        this.mImageFirst = imageFirst;
        this.mImageThird = imageSecond;
        this.mImageSecond = imageThird;
        this.mImageFourth = imageFourth;
        this.mTextFirst = textFirst;
        this.mTextThird = textSecond;
        this.mTextSecond = textThird;
        this.mTextFourth = textFourth;
    }
}
