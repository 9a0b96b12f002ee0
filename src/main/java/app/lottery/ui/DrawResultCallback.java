/*
 * Passes a ResultListener's events to a ConfirmListener for one draw. Messages reach the listener
 * only when it is set, and a result triggers its onDone. The kind field picks a branch, but both
 * branches of each method do the same work.
 */
package app.lottery.ui;

import com.tallenix.app.db.entity.TblDraw;

import app.listeners.ResultListener;
import callback.ConfirmListener;

public final class DrawResultCallback implements ResultListener
{
    public final int kind;
    public final ConfirmListener listener;
    public final TblDraw draw;

    public DrawResultCallback(ConfirmListener listener, TblDraw draw, int i)
    {
        this.kind = i;
        this.listener = listener;
        this.draw = draw;
    }

    @Override
    public final void onMessage(String str)
    {
        switch (this.kind)
        {
            case 0:

                ConfirmListener listener = this.listener;

                if (listener != null)
                {
                    listener.onMessage(str);
                }
                break;

            default:

                ConfirmListener listener2 = this.listener;

                if (listener2 != null)
                {
                    listener2.onMessage(str);
                }
                break;
        }
    }

    @Override
    public final void onResult(int i)
    {
        switch (this.kind)
        {
            case 0:
                this.draw.getStrUuid();
                this.listener.onDone();
                break;

            default:
                this.draw.getStrUuid();
                this.listener.onDone();
                break;
        }
    }
}
