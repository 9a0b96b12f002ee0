/*
 * Fills a draw detail card from five inputs: a default-winner flag, hasWinner, the draw, the
 * lottery and the editing flag. Each setter stores its value, ORs in a dirty bit, calls i with an
 * id and then calls v. o() takes the accumulated bits under the lock and computes visibility,
 * enabled state and texts. It then updates only the views whose input bits are set. Bits from
 * 0x100 upward are derived inside o(): each records which branch of a dependent expression
 * applies, so that later lookups run only when needed.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallenix.app.db.entity.param.DrawParam;
import com.tallenix.app.db.entity.theinterface.ITblDraw;
import com.tallenix.app.db.entity.theinterface.ITblLottery;

import app.util.BindingAdapters;

public final class DrawDetailBindingImpl extends DrawDetailBindingBase {
    public static final SparseIntArray idToIndex;
    /**
     * Stays -1 only until the constructor stores 0x20.
     */
    public long dirtyFlags = -1L;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(2131362219, 21);
        idToIndex.put(2131362168, 22);
        idToIndex.put(2131362213, 23);
        idToIndex.put(2131362705, 24);
        idToIndex.put(2131362046, 25);
        idToIndex.put(2131362785, 26);
        idToIndex.put(2131362781, 27);
        idToIndex.put(2131362715, 28);
        idToIndex.put(2131362173, 29);
        idToIndex.put(2131362824, 30);
        idToIndex.put(2131362817, 31);
        idToIndex.put(2131362819, 32);
        idToIndex.put(2131362770, 33);
    }

    public DrawDetailBindingImpl(View view) {
        // The count 34 covers slot 0 for the root CardView plus the highest slot mapped in
        // idToIndex, 33.
        this(view, t0.i_2.s(view, 34, idToIndex));
    }

    private DrawDetailBindingImpl(View view, Object[] objects) {
        // The slot number picks each widget and the cast gives its type. The argument order has to
        // follow the base constructor's parameter order exactly.
        super(view, (Button) objects[6], (TextInputEditText) objects[25], (ImageView) objects[11], (ImageView) objects[10], (LinearLayout) objects[5], (LinearLayout) objects[9], (LinearLayout) objects[19], (LinearLayout) objects[15], (LinearLayout) objects[17], (LinearLayout) objects[7], (TextView) objects[2], (TextView) objects[3], (TextView) objects[24], (TextView) objects[28], (TextView) objects[13], (TextView) objects[1], (TextView) objects[14], (TextView) objects[20], (TextView) objects[27], (TextView) objects[26], (TextView) objects[12], (TextView) objects[16], (TextView) objects[18], (TextView) objects[8], (TextInputLayout) objects[4]);
        this.submitButton.setTag(null);
        this.editingIcon.setTag(null);
        this.viewingIcon.setTag(null);
        this.defaultWinnerLayout.setTag(null);
        this.winnerLayout.setTag(null);
        this.winnerNoteLayout.setTag(null);
        this.winnerNameLayout.setTag(null);
        this.winnerPhoneLayout.setTag(null);
        this.winnerDetailsLayout.setTag(null);
        ((CardView) objects[0]).setTag(null);
        this.noDefaultWinnerLabel.setTag(null);
        this.editableAmountLabel.setTag(null);
        this.editingLabel.setTag(null);
        this.prizesDrawHeadline.setTag(null);
        this.notArchivedLabel.setTag(null);
        this.prizesDrawNote.setTag(null);
        this.viewingLabel.setTag(null);
        this.winnerNameText.setTag(null);
        this.winnerPhoneText.setTag(null);
        this.prizesDrawTicketno.setTag(null);
        this.prizesDrawWinnerTextInputLayout.setTag(null);
        z(view);
        synchronized (this) {
            // 0x20 is the initial-bind bit. It is part of every low-bit mask tested in o(), so the
            // first pass computes and applies all outputs.
            this.dirtyFlags = 32L;
        }
        v();
    }

    @Override
    public final void setEditing(boolean editing) {
        this.editing = editing;
        synchronized (this) {
            // ORed in rather than assigned, so changes already pending from other setters survive
            // until o() runs.
            this.dirtyFlags |= 0x10L;
        }
        i(22);
        v();
    }

    @Override
    public final void setHasWinner(boolean hasWinner) {
        this.hasWinner = hasWinner;
        synchronized (this) {
            // 0x2 is the has-winner bit. It feeds the 0x22, 0x2a, 0x36 and 0x3e masks in o().
            this.dirtyFlags |= 2L;
        }
        i(23);
        v();
    }

    // Dirty bits: 0x1 default winner, 0x2 has winner, 0x4 draw, 0x8 lottery, 0x10 editing, 0x20 initial bind;
    // higher bits record which branch of a dependent expression has to be evaluated.
    @Override
    public final void o() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Taking a snapshot and clearing it under the lock means a setter that runs during
            // this pass sets bits for the next pass, not for this one.
            this.dirtyFlags = 0L;
        }
        boolean defaultWinner = prizesDrawExtra3Defaultwinner;
        boolean winnerPresent = hasWinner;
        ITblDraw draw = prizesDrawDraw;
        ITblLottery lottery = actionContextLottery;
        boolean editingMode = editing;
        // 0x25 combines the default-winner bit (0x1), the draw bit (0x4) and the initial bit
        // (0x20). The editable-amount label depends on exactly these inputs.
        long defaultWinnerBits = dirty & 0x25L;
        boolean noDefaultWinner;
        if (defaultWinnerBits != 0L) {
            noDefaultWinner = !defaultWinner;
            if (defaultWinnerBits != 0L) {
                if (!defaultWinner) {
                    // 0x20000 marks the no-default-winner branch. Only in that branch is the
                    // draw's editable amount checked, further down.
                    dirty |= 0x20000L;
                } else {
                    dirty |= 0x10000L;
                }
            }
        } else {
            noDefaultWinner = false;
        }
        if ((dirty & 0x3eL) != 0L) {
            // With no winner, 0x1000 is set, and that bit later triggers the isLotteryNotStarted
            // lookup. A winner sets 0x2000 instead and skips that lookup.
            if ((dirty & 0x2aL) != 0L) {
                if (winnerPresent) {
                    dirty |= 0x2000L;
                } else {
                    dirty |= 0x1000L;
                }
            }
            if ((dirty & 0x36L) != 0L) {
                dirty |= winnerPresent ? 0x8000L : 0x4000L;
            }
        }
        String strName;
        String strWinnerName;
        String strWinnerNote;
        String strWinnerTicketNo;
        String strWinnerPhone;
        // Draw strings are read only when the draw or initial bit is set and a draw exists.
        // Otherwise they stay null, and the text views are given null.
        if ((dirty & 0x24L) != 0L && draw != null) {
            strWinnerName = draw.getStrWinnerName();
            strName = draw.getStrName();
            strWinnerTicketNo = draw.getStrWinnerTicketNo();
            strWinnerPhone = draw.getStrWinnerPhone();
            strWinnerNote = draw.getStrWinnerNote();
        } else {
            strName = null;
            strWinnerTicketNo = null;
            strWinnerName = null;
            strWinnerPhone = null;
            strWinnerNote = null;
        }
        long lotteryBits = dirty & 0x2cL;
        boolean lotteryClosed;
        Boolean lotteryArchived;
        boolean archived;
        boolean notArchived;
        if (lotteryBits != 0L) {
            lotteryClosed = t0.i_2.x(lottery != null ? lottery.isLotteryClosed() : null);
            if (lotteryBits != 0L) {
                // 0x100 marks an open lottery. Later that bit gates reading the draw's
                // allowDrawingInProgress parameter.
                if (lotteryClosed) {
                    dirty |= 0x200L;
                } else {
                    dirty |= 0x100L;
                }
            }
            if ((dirty & 0x28L) != 0L) {
                if (lottery != null) {
                    lotteryArchived = lottery.isLotteryArchived();
                } else {
                    lotteryArchived = null;
                }
                archived = t0.i_2.x(lotteryArchived);
                notArchived = !archived;
            } else {
                lotteryArchived = null;
                notArchived = false;
                archived = false;
            }
        } else {
            lotteryArchived = null;
            notArchived = false;
            lotteryClosed = false;
            archived = false;
        }
        boolean notEditing;
        if ((dirty & 0x30L) != 0L) {
            notEditing = !editingMode;
        } else {
            notEditing = false;
        }
        // True only in the no-default-winner branch and only when the draw has a non-null editable
        // amount. It is forced back to false further down when a default winner exists.
        boolean showEditableAmount = (dirty & 0x20000L) != 0L
                && (draw != null ? draw.getDblEditableAmountToWin() : null) != null;
        long openBits = dirty & 0x100L;
        boolean lotteryOpen;
        if (openBits != 0L) {
            lotteryOpen = !lotteryClosed;
            if (openBits != 0L) {
                if (!lotteryClosed) {
                    dirty |= 0x200000L;
                } else {
                    dirty |= 0x100000L;
                }
            }
        } else {
            lotteryOpen = false;
        }
        boolean notStartedOrWinner;
        if ((dirty & 0x1000L) != 0L) {
            // Reached only with no winner: the value then reflects whether the lottery has not
            // started, as read through t0.i_2.x.
            notStartedOrWinner = t0.i_2.x(lottery != null ? lottery.isLotteryNotStarted() : null);
        } else {
            notStartedOrWinner = false;
        }
        long winnerBits = dirty & 0x2aL;
        if (winnerBits != 0L) {
            if (winnerPresent) {
                // A winner forces this to true, which hides the submit button whatever the lottery
                // state.
                notStartedOrWinner = true;
            }
            if (winnerBits != 0L) {
                if (notStartedOrWinner) {
                    dirty |= 0x80000L;
                } else {
                    dirty |= 0x40000L;
                }
            }
        } else {
            notStartedOrWinner = false;
        }
        long editingWinnerBits = dirty & 0x36L;
        boolean editingWinner;
        if (editingWinnerBits != 0L) {
            if (winnerPresent) {
                editingWinner = editingMode;
            } else {
                editingWinner = false;
            }
            if (editingWinnerBits != 0L) {
                // 0x800880 sets the bits that read the winner's phone (0x800000), name (0x800) and
                // note (0x80), and it is chosen only when a winner exists and editing is on.
                // Otherwise the 0x400440 bits are set and those reads are skipped.
                dirty |= editingWinner ? 0x800880L : 0x400440L;
            }
        } else {
            editingWinner = false;
        }
        long amountBits = dirty & 0x25L;
        if (amountBits == 0L || !noDefaultWinner) {
            showEditableAmount = false;
        }
        boolean allowDrawingInProgress;
        boolean hasNote;
        boolean hasName;
        boolean hasPhone;
        // 0xa00880 is the union of the three winner-field bits and the open-lottery bit 0x200000.
        // If none of them is set, every derived flag stays false.
        if ((dirty & 0xa00880L) != 0L) {
            if ((dirty & 0x800L) != 0L) {
                if (draw != null) {
                    strWinnerName = draw.getStrWinnerName();
                }
                // Re-reads the draw because the earlier string read may have been skipped when the
                // draw bit was clear.
                hasName = !TextUtils.isEmpty(strWinnerName);
            } else {
                hasName = false;
            }
            if ((dirty & 0x200000L) != 0L) {
                DrawParam param;
                if (draw != null) {
                    param = draw.getParam();
                } else {
                    param = null;
                }
                allowDrawingInProgress = t0.i_2.x(param != null ? param.getBolAllowDrawingInProgress() : null);
            } else {
                allowDrawingInProgress = false;
            }
            if ((dirty & 0x800000L) != 0L) {
                if (draw != null) {
                    strWinnerPhone = draw.getStrWinnerPhone();
                }
                hasPhone = !TextUtils.isEmpty(strWinnerPhone);
            } else {
                hasPhone = false;
            }
            if ((dirty & 0x80L) != 0L) {
                if (draw != null) {
                    strWinnerNote = draw.getStrWinnerNote();
                }
                hasNote = !TextUtils.isEmpty(strWinnerNote);
            } else {
                hasNote = false;
            }
        } else {
            hasName = false;
            hasNote = false;
            allowDrawingInProgress = false;
            hasPhone = false;
        }
        if ((dirty & 0x40000L) != 0L) {
            // 0x40000 means no winner and the lottery has started. Archived status is then read
            // again from the lottery, falling back to the earlier value when there is no lottery.
            archived = t0.i_2.x(lottery != null ? lottery.isLotteryArchived() : lotteryArchived);
        }
        boolean winnerDetailsChanged = (dirty & 0x36L) != 0L;
        boolean showPhone;
        // Detail rows show only while a winner is being edited. Name and note also need non-empty
        // text, and so does phone. For example, editing a winner whose note is empty hides the
        // note row but can still show the name row.
        if (winnerDetailsChanged) {
            if (!editingWinner) {
                hasNote = false;
            }
            if (!editingWinner) {
                hasName = false;
            }
            showPhone = !editingWinner ? false : hasPhone;
        } else {
            hasName = false;
            hasNote = false;
            showPhone = false;
        }
        long submitVisibleBits = dirty & 0x2aL;
        boolean showSubmit;
        if (submitVisibleBits != 0L) {
            // The button is hidden when a winner exists, when the lottery has not started or when
            // it is archived. With no winner, a started lottery and no archiving, showSubmit is
            // true.
            showSubmit = !(notStartedOrWinner ? true : archived);
        } else {
            showSubmit = false;
        }
        if ((dirty & 0x100L) == 0L || !lotteryOpen) {
            // Allowing drawing in progress counts only for an open lottery, so a closed lottery
            // can't pick up a stale true value.
            allowDrawingInProgress = false;
        }
        long submitEnabledBits = dirty & 0x2cL;
        boolean submitEnabled;
        if (submitEnabledBits != 0L) {
            // A closed lottery always enables submit. An open one enables it only when the draw's
            // parameter allows drawing in progress, so an open lottery with that parameter false
            // or missing disables the button.
            submitEnabled = !lotteryClosed ? allowDrawingInProgress : true;
        } else {
            submitEnabled = false;
        }
        if (submitVisibleBits != 0L) {
            // Each update block below is guarded by the same mask that produced its value, so
            // views whose inputs didn't change are left alone.
            BindingAdapters.setVisible(submitButton, showSubmit);
        }
        if (submitEnabledBits != 0L) {
            submitButton.setEnabled(submitEnabled);
        }
        if ((dirty & 0x30L) != 0L) {
            BindingAdapters.setVisible(editingIcon, editingMode);
            BindingAdapters.setVisible(viewingIcon, notEditing);
            BindingAdapters.setVisible(editingLabel, editingMode);
            BindingAdapters.setVisible(viewingLabel, notEditing);
        }
        if ((dirty & 0x21L) != 0L) {
            BindingAdapters.setVisible(defaultWinnerLayout, defaultWinner);
            BindingAdapters.setVisible(noDefaultWinnerLabel, noDefaultWinner);
            BindingAdapters.setVisible(prizesDrawWinnerTextInputLayout, defaultWinner);
        }
        if ((dirty & 0x22L) != 0L) {
            BindingAdapters.setVisible(winnerLayout, winnerPresent);
            BindingAdapters.setVisible(winnerDetailsLayout, winnerPresent);
        }
        if (winnerDetailsChanged) {
            BindingAdapters.setVisible(winnerNoteLayout, hasNote);
            BindingAdapters.setVisible(winnerNameLayout, hasName);
            BindingAdapters.setVisible(winnerPhoneLayout, showPhone);
        }
        if (amountBits != 0L) {
            BindingAdapters.setVisible(editableAmountLabel, showEditableAmount);
        }
        // Every text view is given its string on each draw or initial change, including null when
        // no draw is set.
        if ((dirty & 0x24L) != 0L) {
            u0.b_2.i(prizesDrawHeadline, strName);
            u0.b_2.i(prizesDrawNote, strWinnerNote);
            u0.b_2.i(winnerNameText, strWinnerName);
            u0.b_2.i(winnerPhoneText, strWinnerPhone);
            u0.b_2.i(prizesDrawTicketno, strWinnerTicketNo);
        }
        if ((dirty & 0x28L) != 0L) {
            // 0x28 (lottery or initial) is the only mask under which notArchived is computed.
            BindingAdapters.setVisible(notArchivedLabel, notArchived);
        }
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so field change callbacks never mark this binding
        // dirty.
        return false;
    }
}
