package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.TicketCardBinding;

/**
 * Binding of the lottery_edition_fragment layout (built by the mapper as TicketStatsBinding): its
 * four images and four texts are LotteryEditionFragment's eight edition buttons, the images first
 * to fourth, then the texts first to fourth.
 */
public abstract class FragmentLotteryEditionBinding extends TicketCardBinding {
    public final ImageView firstEditionButton;
    public final ImageView secondEditionButton;
    public final ImageView thirdEditionButton;
    public final ImageView fourthEditionButton;
    public final TextView fifthEditionButton;
    public final TextView sixthEditionButton;
    public final TextView seventhEditionButton;
    public final TextView eighthEditionButton;

    public FragmentLotteryEditionBinding(View root, ConstraintLayout rootLayout, ImageView imageFirst,
            ImageView imageSecond, ImageView imageThird, ImageView imageFourth, TextView textFirst,
            TextView textSecond, TextView textThird, TextView textFourth) {
        super(root, rootLayout, imageFirst, imageSecond, imageThird, imageFourth, textFirst, textSecond, textThird,
                textFourth);
        // The card's own field names, as app.receipt.LotteryFragment uses them for the same links.
        this.firstEditionButton = mImageFirst;
        this.secondEditionButton = mImageSecond;
        this.thirdEditionButton = mImageThird;
        this.fourthEditionButton = mImageFourth;
        this.fifthEditionButton = mTextFirst;
        this.sixthEditionButton = mTextSecond;
        this.seventhEditionButton = mTextThird;
        this.eighthEditionButton = mTextFourth;
    }
}
