/*
 * Binds a draw's winner details and five boolean flags to the rows, buttons, texts and GIF view
 * inside a ScrollView. Each setter stores its value, ORs one bit into mDirtyFlags, notifies a
 * property id and requests a rebind; executeBindings then takes and clears the accumulated bits
 * under the object's lock and updates only the view groups those bits touch. Along the way it ORs
 * derived bits into its local copy so later steps know which branch earlier ones chose, then
 * pushes visibility, checked state and text through BindingAdapters and the androidx adapters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

import com.tallenix.app.db.entity.theinterface.ITblDraw;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class WinnerDetailsBindingImpl extends DrawDetailBinding  {

    @androidx.annotation.NonNull
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Extra views found by id land in slots 26 to 37; of these only slot 28 is handed to the
        // superclass, and none of them has its tag cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362168, 26);
        sViewsWithIds.put(2131362698, 27);
        sViewsWithIds.put(2131362172, 28);
        sViewsWithIds.put(2131362173, 29);
        sViewsWithIds.put(2131362824, 30);
        sViewsWithIds.put(2131362174, 31);
        sViewsWithIds.put(2131362826, 32);
        sViewsWithIds.put(2131362821, 33);
        sViewsWithIds.put(2131362721, 34);
        sViewsWithIds.put(2131362858, 35);
        sViewsWithIds.put(2131362860, 36);
        sViewsWithIds.put(2131362859, 37);
    }
    /**
     * Held by this class rather than passed to the superclass; executeBindings toggles its
     * visibility from the hasWinner field.
     */
    @androidx.annotation.NonNull
    public final pl.droidsonroids.gif.GifImageView mboundView6;

    public WinnerDetailsBindingImpl(@androidx.annotation.NonNull View root) {
        // A slot count of 38 covers indexes 0 to 37, the highest index cast anywhere below.
        this(root, s(root, 38, sViewsWithIds));
    }
    private WinnerDetailsBindingImpl(View root, Object[] bindings) {
        super(root
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[24]
            , (android.widget.CheckBox) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Each view handed to the superclass or kept here gets a null tag, and slot 0, the
        // ScrollView root, is cleared too even though no field keeps it.
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.checkBox.setTag(null);
        this.ticketNoEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.leftIcon.setTag(null);
        this.prizeRow.setTag(null);
        this.statusRow.setTag(null);
        this.noteRow.setTag(null);
        this.amountRow.setTag(null);
        this.phoneRow.setTag(null);
        this.nameRow.setTag(null);
        this.ticketRow.setTag(null);
        this.nameText.setTag(null);
        this.winnerRow.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.mboundView6 = (pl.droidsonroids.gif.GifImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.noteText.setTag(null);
        this.amountText.setTag(null);
        this.phoneLabel.setTag(null);
        this.phoneLayout.setTag(null);
        this.timeText.setTag(null);
        this.winnerPhoneText.setTag(null);
        this.ticketNoText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // 0x40 is the first-bind bit: every variable mask tested in executeBindings
                // includes it, so the first pass updates all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any variable bit or the first-bind bit still waits for executeBindings to
        // clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the hasWinner field rather than one named editing and sets bit 0x20; executeBindings
     * reads hasWinner for formVisible and for the GIF view.
     */
    @Override
    public final void setEditing(boolean Editing) {
        this.hasWinner = Editing;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Writes the hasDraw field and sets bit 0x10; hasDraw matters only for the cancel button,
     * which shows when hasDraw or editing is true.
     */
    @Override
    public final void setHasWinner(boolean HasWinner) {
        this.hasDraw = HasWinner;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Stores showPrize and sets bit 0x1; when true it hides the whole form and the status row and
     * shows the phone label.
     */
    @Override
    public final void setShowPrize(boolean ShowPrize) {
        this.showPrize = ShowPrize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Writes the editing field and sets bit 0x8; that value drives notEditing for the icon and
     * ticket text and forces the name and note rows on.
     */
    @Override
    public final void setEnabled(boolean Enabled) {
        this.editing = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Writes the enabled field and sets bit 0x2; inside a visible form it chooses between the
     * enabled rows and the submit button with the note row.
     */
    @Override
    public final void setHasDraw(boolean hasDraw) {
        this.enabled = hasDraw;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // The low six dirty bits mark changed variables, 0x40 the first bind; higher bits track derived values.
    @Override
    public final void executeBindings() {
        // Bits are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals; the enabled and formVisible locals are later
        // overwritten with combined values and are not reread from the fields.
        boolean showPrize = this.showPrize;
        boolean enabled = this.enabled;
        ITblDraw draw = this.draw;
        boolean editing = this.editing;
        boolean hasDraw = this.hasDraw;
        boolean hasWinner = this.hasWinner;

        // Constant false used as the phone row's value whenever the form is not enabled.
        boolean phoneRowFallback = false;
        boolean includePreWinnerFlagNot = false;

        // Any variable change or the first bind recomputes includePreWinnerFlagNot as !showPrize
        // and records the branch in 0x100000 or 0x80000; only 0x100000 is read later, to let
        // formVisible depend on hasWinner.
        long dirtyFlagsAndFLAG16 = dirtyFlags & 0x7fL;
        if (dirtyFlagsAndFLAG16 != 0) {
            includePreWinnerFlagNot = !showPrize;
            if ((dirtyFlagsAndFLAG16 & 0x7fL) != 0) {
                if (includePreWinnerFlagNot) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        long dirtyFlagsAndFLAG32 = dirtyFlags & 0x44L;
        // Starts true because the phone-row step overwrites it only when not editing, so an
        // editing user gets the phone row.
        boolean phoneRowVisible = true;
        String trimmedPhone = null;
        Double amountEditable;
        int amountEditableMissing;
        boolean claimed;
        Date dateWinner;
        String drawName;
        String strGroupID;
        String winnerTktNo;
        String winnerName;
        String winnerNote;
        String winnerPhoneNo;
        // Draw values are refreshed only for bit 0x4 or the first bind; a null draw leaves every
        // value null, and the text adapters receive those nulls as they are.
        if (dirtyFlagsAndFLAG32 != 0) {
            Boolean unclaimedTicket;
            if (draw != null) {
                winnerName = draw.getStrWinnerName();
                dateWinner = draw.getDtWinnerDateSoldUtc();
                drawName = draw.getStrName();
                winnerNote = draw.getStrWinnerNote();
                unclaimedTicket = draw.getBolUnclaimedTicket();
                amountEditable = draw.getDblEditableAmountToWin();
                strGroupID = draw.getStrWinTicketsGrpRefId();
                winnerTktNo = draw.getStrWinnerTicketNo();
                winnerPhoneNo = draw.getStrWinnerPhone();
            } else {
                winnerName = null;
                dateWinner = null;
                drawName = null;
                winnerNote = null;
                unclaimedTicket = null;
                amountEditable = null;
                strGroupID = null;
                winnerTktNo = null;
                winnerPhoneNo = null;
            }
            // safeUnbox turns a null unclaimed flag into false, so a draw without the flag shows
            // as claimed.
            boolean unclaimed = safeUnbox(unclaimedTicket);
            // A missing editable amount sets 0x1000000, which lets the amountWon step fetch the
            // draw's won amount as a fallback.
            if (amountEditable == null) {
                amountEditableMissing = 1;
            } else {
                amountEditableMissing = 0;
            }
            if (dirtyFlagsAndFLAG32 != 0) {
                if (amountEditableMissing != 0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            claimed = !unclaimed;
        } else {
            claimed = false;
            amountEditableMissing = 0;
            winnerName = null;
            dateWinner = null;
            drawName = null;
            strGroupID = null;
            winnerTktNo = null;
            winnerNote = null;
            amountEditable = null;
            winnerPhoneNo = null;
        }
        boolean notEditing;
        // notEditing, used for the left icon and ticket text, is recomputed only on the editing
        // bit 0x8 or the first bind.
        if ((dirtyFlags & 0x48L) != 0) {
            if ((dirtyFlags & 0x100L) != 0) {
                if (editing) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (editing) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (editing) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            notEditing = !editing;
        } else {
            notEditing = false;
        }
        // Looked up only when the editable amount was missing and a draw exists; otherwise null.
        Double amountWon = (dirtyFlags & 0x1000000L) != 0 && draw != null ? draw.getDblAmountWon() : null;
        boolean formVisible;
        // hasWinner counts only when showPrize is false, as recorded by 0x100000.
        if ((dirtyFlags & 0x100000L) != 0) {
            formVisible = !hasWinner;
        } else {
            formVisible = false;
        }
        long dirtyFlagsAndForm = dirtyFlags & 0x7fL;
        // If showPrize is true the form is hidden whatever hasWinner says. Example: showPrize
        // false and hasWinner false give formVisible true and set 0x10000 and 0x400000; hasWinner
        // true gives false and 0x200000.
        if (dirtyFlagsAndForm != 0) {
            if (!includePreWinnerFlagNot) {
                formVisible = false;
            }
            if (dirtyFlagsAndForm != 0) {
                dirtyFlags |= formVisible ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x63L) != 0) {
                if (formVisible) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            formVisible = false;
        }
        // Example: editable amount null and won amount 250.0 give 250.0; an editable amount of
        // 300.0 is shown in preference to any won amount.
        Double shownAmount = (dirtyFlags & 0x44L) != 0 ? amountEditableMissing != 0 ? amountWon : amountEditable : null;
        // Must run before the enabled local is narrowed below: it captures !enabled from the
        // field, so within a visible form formDisabled and the narrowed enabled are exact
        // opposites.
        boolean formDisabled = (dirtyFlags & 0x410000L) != 0 && (dirtyFlags & 0x400000L) != 0 ? !enabled : false;
        if ((dirtyFlags & 0x7fL) != 0) {
            // enabled becomes the field value AND formVisible; 0x1500 or 0xa80 records the choice
            // for the row steps, and 0x4000000 lets the cancel-button step run.
            if (!formVisible) {
                enabled = false;
            }
            if ((dirtyFlags & 0x6fL) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x1500L;
                } else {
                    dirtyFlags |= 0xa80L;
                }
            }
            if ((dirtyFlags & 0x7bL) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            enabled = false;
        }
        boolean disabledFormVisible;
        if ((dirtyFlags & 0x63L) != 0) {
            // Example: a visible form with the enabled field false gives true here, so the submit
            // button and note row show while the prize, ticket, name, winner and status views
            // hide.
            disabledFormVisible = !formVisible ? false : formDisabled;
        } else {
            disabledFormVisible = false;
        }
        // In the enabled form each of 0x100, 0x400 and 0x1000 picks a non-editing bit (0x20000,
        // 0x8000000, 0x20000000) that asks the next steps to derive name, note and phone
        // visibility from the draw's text.
        if ((dirtyFlags & 0x1500L) != 0) {
            if ((dirtyFlags & 0x100L) != 0) {
                if (editing) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags = editing ? dirtyFlags | 0x10000000L : dirtyFlags | 0x8000000L;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (editing) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        // Records whether hasDraw is set: 0x4000 when true, 0x2000 otherwise.
        long dirtyFlagsAndCancel = dirtyFlags & 0x4000000L;
        if (dirtyFlagsAndCancel != 0 && dirtyFlagsAndCancel != 0) {
            if (hasDraw) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        }
        // With hasDraw false the same editing-dependent bits are chosen again, so the row steps
        // get their inputs on this path as well.
        if ((dirtyFlags & 0x2000L) != 0) {
            if ((dirtyFlags & 0x100L) != 0) {
                if (editing) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags = editing ? dirtyFlags | 0x10000000L : dirtyFlags | 0x8000000L;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (editing) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        // Example: enabled form with hasDraw false and editing true shows the cancel button, with
        // both false it hides; it is forced false when enabled is false or none of the 0x7b bits
        // changed.
        boolean cancelVisible = (dirtyFlags & 0x4000000L) != 0 ? hasDraw ? true : editing : false;
        long dirtyFlagsAndFLAG123 = dirtyFlags & 0x7bL;
        if (dirtyFlagsAndFLAG123 == 0 || !enabled) {
            cancelVisible = false;
        }
        boolean nameRowVisible;
        boolean noteRowVisible;
        boolean hasPhone;
        // Name, note and phone are re-read from the draw here because the 0x44 block may have
        // skipped. A null text counts as present, since only a trimmed empty string yields false:
        // null gives true, "  " gives false, " Ann " gives true.
        if ((dirtyFlags & 0x28020000L) != 0) {
            if ((dirtyFlags & 0x20000L) != 0) {
                if (draw != null) {
                    winnerName = draw.getStrWinnerName();
                }
                String trimmedName;
                if (winnerName != null) {
                    trimmedName = winnerName.trim();
                } else {
                    trimmedName = null;
                }
                nameRowVisible = !(trimmedName != null ? trimmedName.isEmpty() : false);
            } else {
                nameRowVisible = false;
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (draw != null) {
                    winnerNote = draw.getStrWinnerNote();
                }
                String trimmedNote;
                if (winnerNote != null) {
                    trimmedNote = winnerNote.trim();
                } else {
                    trimmedNote = null;
                }
                noteRowVisible = !(trimmedNote != null ? trimmedNote.isEmpty() : false);
            } else {
                noteRowVisible = false;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (draw != null) {
                    winnerPhoneNo = draw.getStrWinnerPhone();
                }
                if (winnerPhoneNo != null) {
                    trimmedPhone = winnerPhoneNo.trim();
                }
                hasPhone = !(trimmedPhone != null ? trimmedPhone.isEmpty() : false);
            } else {
                hasPhone = false;
            }
        } else {
            nameRowVisible = false;
            noteRowVisible = false;
            hasPhone = false;
        }
        // Editing forces the name and note rows on; without the enabled bit 0x100 or 0x400 each is
        // false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (editing) {
                nameRowVisible = true;
            }
        } else {
            nameRowVisible = false;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (editing) {
                noteRowVisible = true;
            }
        } else {
            noteRowVisible = false;
        }
        // For the phone row only the non-editing case uses hasPhone; editing keeps the initial
        // true, and without 0x1000 it is false.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (!editing) {
                phoneRowVisible = hasPhone;
            }
        } else {
            phoneRowVisible = false;
        }
        long dirtyFlagsAndRows = dirtyFlags & 0x6fL;
        boolean phoneRowShown;
        boolean nameRowShown;
        boolean noteRowShown;
        // Rows are shown only in the enabled form; the phone row falls back to the constant false
        // otherwise.
        if (dirtyFlagsAndRows != 0) {
            phoneRowShown = enabled ? phoneRowVisible : phoneRowFallback;
            nameRowShown = !enabled ? false : nameRowVisible;
            noteRowShown = !enabled ? false : noteRowVisible;
        } else {
            nameRowShown = false;
            noteRowShown = false;
            phoneRowShown = false;
        }
        // Each group of views is updated only when a variable feeding it changed, so an unrelated
        // setter leaves those views untouched.
        if ((dirtyFlags & 0x63L) != 0) {
            BindingAdapters.setVisible(this.submitButton, disabledFormVisible);
            BindingAdapters.setVisible(this.prizeRow, enabled);
            BindingAdapters.setVisible(this.noteRow, disabledFormVisible);
            BindingAdapters.setVisible(this.ticketRow, enabled);
            BindingAdapters.setVisible(this.nameText, enabled);
            BindingAdapters.setVisible(this.winnerRow, enabled);
            BindingAdapters.setVisible(this.statusText, enabled);
        }
        if (dirtyFlagsAndFLAG123 != 0) {
            BindingAdapters.setVisible(this.cancelButton, cancelVisible);
        }
        // Text goes through TextViewBindingAdapter, and the amount and date through the app's
        // BindingAdapters helpers, with null values passed on unchanged.
        if ((dirtyFlags & 0x44L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, claimed);
            TextViewBindingAdapter.setText(this.ticketNoEdit, winnerName);
            TextViewBindingAdapter.setText(this.nameEdit, winnerNote);
            TextViewBindingAdapter.setText(this.phoneEdit, winnerPhoneNo);
            BindingAdapters.setAmountText(this.noteText, shownAmount);
            TextViewBindingAdapter.setText(this.amountText, drawName);
            BindingAdapters.setDateText(this.phoneLayout, dateWinner);
            // Formats hours and minutes in 24-hour form using the device's default time zone, for
            // example 14:05, or an empty string when there is no date.
            this.timeText.setText(dateWinner != null ? new SimpleDateFormat("HH:mm").format(dateWinner) : "");
            TextViewBindingAdapter.setText(this.winnerPhoneText, strGroupID);
            TextViewBindingAdapter.setText(this.statusText, winnerTktNo);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapters.setVisible(this.leftIcon, notEditing);
            BindingAdapters.setVisible(this.ticketNoText, notEditing);
        }
        // The status row and note text show when showPrize is false; the phone label shows in the
        // opposite case.
        if ((dirtyFlags & 0x41L) != 0) {
            BindingAdapters.setVisible(this.statusRow, includePreWinnerFlagNot);
            BindingAdapters.setVisible(this.noteText, includePreWinnerFlagNot);
            BindingAdapters.setVisible(this.phoneLabel, showPrize);
        }
        // amountRow follows the name flag, phoneRow the note flag and nameRow the phone flag, as
        // wired here.
        if (dirtyFlagsAndRows != 0) {
            BindingAdapters.setVisible(this.amountRow, nameRowShown);
            BindingAdapters.setVisible(this.phoneRow, noteRowShown);
            BindingAdapters.setVisible(this.nameRow, phoneRowShown);
        }
        // The GIF view follows the hasWinner field, refreshed on bit 0x20 or the first bind.
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.setVisible(this.mboundView6, hasWinner);
        }
    }
    /**
     * Initialised with every bit set, but the constructor body runs after this initialiser and
     * replaces it with 0x40 before any bind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
