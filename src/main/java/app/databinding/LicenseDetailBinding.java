/*
 * Drives a license detail form from a MainViewModel's license and client live values, plus local
 * flags for loading, editing and selection and several texts. Each setter stores its value, ORs
 * one bit into dirtyFlags and then calls i and v. t() turns change notices from the two observed
 * sources into bits 1 and 2. o() takes and clears the bits and reads TblLicenseInfo and TblClient
 * only for the masks that are set. It then derives visibility flags, such as having a license,
 * having a full non-trial license, or expiring within 30 days, and writes visibility, dates and
 * texts to the form views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.BindingAdapters;
import app.handlers.MainViewModel;
import app.license.LicenseManager;
import app.licensing.DataViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallenix.app.R;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;

import java.util.Date;

public final class LicenseDetailBinding extends FormBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Low bits stand for inputs: 0x1 the license value, 0x2 the client value, 0x20 amountText,
     * 0x40 isSelected, 0x80 isLoading, 0x100 title, 0x200 isEditable, 0x400 dateText and 0x800
     * pickerState. Bit 0x8 gates subtitle, 0x4 gates the footer, and 0x10 appears in every mask
     * that reads dialogController. The constructor sets 0x1000, which is part of every mask in
     * o(), so a single pass refreshes every view. Bits above 0x1000 are only ORed into o()'s local
     * copy.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These ids map to slots 42 to 55 of the 56-entry view array. For example,
        // R.id.cancel_button at 54 and R.id.share_button at 55 are the fifth and seventh Button
        // arguments of the constructor.
        sparseIntArray.put(R.id.amount_edit, 42);
        sparseIntArray.put(R.id.amount_layout, 43);
        sparseIntArray.put(R.id.bonus_label, 44);
        sparseIntArray.put(R.id.bonus_txt, 45);
        sparseIntArray.put(R.id.coordinator_form, 46);
        sparseIntArray.put(R.id.date_edit, 47);
        sparseIntArray.put(R.id.header_label, 48);
        sparseIntArray.put(R.id.name_edit, 49);
        sparseIntArray.put(R.id.name_layout, 50);
        sparseIntArray.put(R.id.note_edit, 51);
        sparseIntArray.put(R.id.note_text, 52);
        sparseIntArray.put(R.id.save_button, 53);
        sparseIntArray.put(R.id.cancel_button, 54);
        sparseIntArray.put(R.id.share_button, 55);
    }

    public LicenseDetailBinding(View view) {
        this(view, t0.i_2.s(view, 56, sViewsWithIds));
    }

    private LicenseDetailBinding(View view, Object[] views) {
        super(view, (Button) views[34], (Button) views[31], (Button) views[32], (Button) views[30], (Button) views[54],
                (Button) views[39], (Button) views[55], (Button) views[36], (TextInputEditText) views[51],
                (TextInputEditText) views[52], (ImageView) views[47], (LinearLayout) views[33],
                (LinearLayout) views[29], (LinearLayout) views[37], (LinearLayout) views[38], (LinearLayout) views[35],
                (LinearLayout) views[5], (LinearLayout) views[15], (LinearLayout) views[3], (LinearLayout) views[23],
                (LinearLayout) views[25], (LinearLayout) views[40], (LinearLayout) views[12], (LinearLayout) views[21],
                (LinearLayout) views[7], (TextView) views[6], (TextView) views[2], (TextView) views[17],
                (TextView) views[16], (TextView) views[18], (TextView) views[20], (TextView) views[19],
                (TextView) views[10], (TextView) views[9], (TextView) views[11], (TextView) views[4],
                (TextView) views[24], (TextView) views[26], (TextView) views[41], (TextView) views[13],
                (TextView) views[22], (TextView) views[8], (TextView) views[14], (TextView) views[1],
                (TextInputLayout) views[27], (TextInputLayout) views[28]);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.shareButton.setTag(null);
        this.closeButton.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.fourthRow.setTag(null);
        this.fifthRow.setTag(null);
        this.sixthRow.setTag(null);
        this.seventhRow.setTag(null);
        this.eighthRow.setTag(null);
        this.ninthRow.setTag(null);
        this.tenthRow.setTag(null);
        this.eleventhRow.setTag(null);
        this.twelfthRow.setTag(null);
        this.thirteenthRow.setTag(null);
        this.fourteenthRow.setTag(null);
        ((ScrollView) views[0]).setTag(null);
        this.headerLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.timeLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.amountLabel.setTag(null);
        this.totalLabel.setTag(null);
        this.countLabel.setTag(null);
        this.priceLabel.setTag(null);
        this.drawLabel.setTag(null);
        this.jackpotLabel.setTag(null);
        this.prizeLabel.setTag(null);
        this.winnersLabel.setTag(null);
        this.numbersLabel.setTag(null);
        this.bonusLabel.setTag(null);
        this.hintLabel.setTag(null);
        this.errorLabel.setTag(null);
        this.noteLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.nameLayout.setTag(null);
        this.amountLayout.setTag(null);
        z(view);
        // mark every binding as pending
        synchronized (this) {
            this.dirtyFlags = 4096L;
        }
        v();
    }

    @Override
    public final void setLoading(boolean loading) {
        // Bit 0x80 is in masks 0x1091, 0x1291 and 0x1293. A loading change therefore recomputes
        // key-entry, start, action-row and amount-input visibility.
        this.isLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        i(15);
        v();
    }

    @Override
    public final void setEditable(boolean editable) {
        // Bit 0x200 feeds masks 0x1211 and 0x1291: the view and edit rows, the action row and the
        // amount input.
        this.isEditable = editable;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        i(21);
        v();
    }

    @Override
    public final void setAmountText(String text) {
        // Bit 0x20 occurs only in mask 0x1020, so only prizeLabel is refreshed.
        this.amountText = text;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        i(26);
        v();
    }

    @Override
    public final void setDateText(String text) {
        // The text is stored in title, not dateText. Bit 0x100 makes o() write it to bonusLabel,
        // while dateText reaches hintLabel under bit 0x400.
        this.title = text;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        i(33);
        v();
    }

    @Override
    public final void o() {
        long dirty;
        // Copying and zeroing under the same lock the setters use means a bit ORed in after this
        // point stays set for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String subtitle = this.subtitle;
        MainViewModel dialogController = this.dialogController;
        String amountText = this.amountText;
        boolean isSelected = this.isSelected;
        boolean isLoading = this.isLoading;
        String title = this.title;
        boolean isEditable = this.isEditable;
        String dateText = this.dateText;
        DataViewModel pickerState = this.pickerState;
        Integer missingDays = null;
        androidx.lifecycle.b0_2 licenseLive;
        TblClient client;
        int clientPresent;
        String strAccessKey;
        String strUsername;
        String strLicenseNo;
        boolean hasLicense;
        boolean noLicense;
        TblLicenseInfo info;
        androidx.lifecycle.b0_2 clientLive;
        String strName;
        Date dtExpirationUtc;
        // Mask 0x1293 joins the license, client, loading, editing, dialogController and full-pass
        // bits. Inside it, info is read from licenseLive, and each hasLicense or noLicense outcome
        // ORs extra bits into the local dirty. Later blocks test those bits to decide which
        // operand of a conditional must be computed.
        if ((dirty & 0x1293L) != 0L) {
            if (dialogController != null) {
                licenseLive = dialogController.licenseLive;
            } else {
                licenseLive = null;
            }
            A(0, licenseLive);
            if (licenseLive != null) {
                info = (TblLicenseInfo) licenseLive.d();
            } else {
                info = null;
            }
            long licenseBits = dirty & 0x1011L;
            // The four text values are read under 0x1011, the same mask under which they are
            // written, so the nulls assigned otherwise never reach a view.
            if (licenseBits != 0L && info != null) {
                strAccessKey = info.getStrAccessKey();
                dtExpirationUtc = info.getDtExpirationUtc();
                strUsername = info.getStrUsername();
                strLicenseNo = info.getStrLicenseNo();
            } else {
                strAccessKey = null;
                dtExpirationUtc = null;
                strUsername = null;
                strLicenseNo = null;
            }
            if (info != null) {
                hasLicense = true;
            } else {
                hasLicense = false;
            }
            if (licenseBits != 0L) {
                // Worked case: with a license, 84230144 (0x5054000) sets 0x4000, 0x10000, 0x40000,
                // 0x1000000 and 0x4000000, which the registered and expired reads test through
                // 0x800405054000. Without a license, the halved constant sets bits that no later
                // mask tests.
                dirty |= hasLicense ? 84230144L : 42115072L;
            }
            if ((dirty & 0x1211L) != 0L) {
                if (hasLicense) {
                    dirty |= 0x10000000100000L;
                } else {
                    dirty |= 0x8000000080000L;
                }
            }
            if ((dirty & 0x1293L) != 0L) {
                dirty |= hasLicense ? 17179869184L : 8589934592L;
            }
            if ((dirty & 0x1291L) != 0L) {
                // noLicense is just info == null. Outside mask 0x1291 it stays false, and every
                // view that uses it is written under a mask inside 0x1291.
                if (info == null) {
                    noLicense = true;
                } else {
                    noLicense = false;
                }
                if ((dirty & 0x1091L) != 0L) {
                    if (noLicense) {
                        dirty |= 0x10000000L;
                    } else {
                        dirty |= 0x8000000L;
                    }
                }
                if ((dirty & 0x1011L) != 0L) {
                    dirty |= noLicense ? 281474976710656L : 140737488355328L;
                }
                if ((dirty & 0x1291L) != 0L) {
                    dirty |= noLicense ? 1125899906842624L : 562949953421312L;
                }
            } else {
                noLicense = false;
            }
            // The client is read only under 0x1012. A non-null client sets 0x100000000000 so the
            // name check below runs; otherwise showClient ends false.
            long clientBits = dirty & 0x1012L;
            if (clientBits != 0L) {
                if (dialogController != null) {
                    clientLive = dialogController.clientSource;
                } else {
                    clientLive = null;
                }
                A(1, clientLive);
                if (clientLive != null) {
                    client = (TblClient) clientLive.d();
                } else {
                    client = null;
                }
                if (client != null) {
                    strName = client.getStrName();
                } else {
                    strName = null;
                }
                if (client != null) {
                    clientPresent = 1;
                } else {
                    clientPresent = 0;
                }
                if (clientBits != 0L) {
                    if (clientPresent != 0) {
                        dirty |= 0x100000000000L;
                    } else {
                        dirty |= 0x80000000000L;
                    }
                }
            } else {
                clientLive = null;
                client = null;
                strName = null;
                clientPresent = 0;
            }
        } else {
            clientLive = null;
            licenseLive = null;
            info = null;
            client = null;
            strName = null;
            strAccessKey = null;
            dtExpirationUtc = null;
            strUsername = null;
            strLicenseNo = null;
            clientPresent = 0;
            noLicense = false;
            hasLicense = false;
        }
        String deviceId;
        // pickerState only gates this lookup and is not read. A failing getDeviceId leaves the
        // empty string, and a null pickerState yields null even on the full pass.
        if ((dirty & 0x1800L) != 0L && pickerState != null) {
            deviceId = "";
            try {
                deviceId = LicenseManager.getDeviceId();
            } catch (Exception ignored) {
                // the device id stays empty
            }
        } else {
            deviceId = null;
        }
        boolean validLicense;
        boolean registered;
        Boolean trialEdition;
        boolean notTrial;
        boolean hasClientName;
        boolean nameEmpty;
        boolean expired;
        boolean unregistered;
        // Evaluates only the operands that the derived bits asked for: expired under 0x50000,
        // registered under 0x5004000, the trial check under 0x800400000000 and the client name
        // under 0x100000000000.
        if ((dirty & 0x900405054000L) != 0L) {
            if ((dirty & 0x800405054000L) != 0L) {
                if (dialogController != null) {
                    licenseLive = dialogController.licenseLive;
                }
                A(0, licenseLive);
                if (licenseLive != null) {
                    info = (TblLicenseInfo) licenseLive.d();
                }
                if ((dirty & 0x50000L) != 0L) {
                    expired = t0.i_2.x(info != null ? info.isExpiredLicense() : null);
                    if ((dirty & 0x10000L) != 0L) {
                        validLicense = !expired;
                    } else {
                        validLicense = false;
                    }
                } else {
                    expired = false;
                    validLicense = false;
                }
                if ((dirty & 0x5004000L) != 0L) {
                    // Both registered and expired come from t0.i_2.x applied to the info flags,
                    // with null passed when info is null.
                    registered = t0.i_2.x(info != null ? info.isRegisteredLicense() : null);
                    if ((dirty & 0x1000000L) != 0L) {
                        if (registered) {
                            dirty |= 0x1000000000L;
                        } else {
                            dirty |= 0x800000000L;
                        }
                    }
                    unregistered = (dirty & 0x4000000L) != 0L ? !registered : false;
                } else {
                    registered = false;
                    unregistered = false;
                }
                if ((dirty & 0x800400000000L) != 0L) {
                    if (info != null) {
                        trialEdition = info.isTrialEdition();
                    } else {
                        trialEdition = null;
                    }
                    notTrial = !t0.i_2.x(trialEdition);
                } else {
                    notTrial = false;
                    trialEdition = null;
                }
            } else {
                expired = false;
                validLicense = false;
                registered = false;
                unregistered = false;
                notTrial = false;
                trialEdition = null;
            }
            if ((dirty & 0x100000000000L) != 0L) {
                if (dialogController != null) {
                    clientLive = dialogController.clientSource;
                }
                A(1, clientLive);
                if (clientLive != null) {
                    client = (TblClient) clientLive.d();
                }
                if (client != null) {
                    strName = client.getStrName();
                }
                // A null name leaves nameEmpty false, so hasClientName is false only for a
                // non-null empty name.
                if (strName != null) {
                    nameEmpty = strName.isEmpty();
                } else {
                    nameEmpty = false;
                }
                hasClientName = !nameEmpty;
            } else {
                nameEmpty = false;
                hasClientName = false;
            }
        } else {
            trialEdition = null;
            nameEmpty = false;
            expired = false;
            hasClientName = false;
            validLicense = false;
            registered = false;
            unregistered = false;
            notTrial = false;
        }
        boolean notLoading;
        // notLoading is taken here only for the no-license path (bit 0x10000000). The full-license
        // path recomputes it under 0x400000.
        if ((dirty & 0x4000010000000L) != 0L && (dirty & 0x10000000L) != 0L) {
            notLoading = !isLoading;
        } else {
            notLoading = false;
        }
        boolean notEditable;
        if ((dirty & 0x10000000100000L) != 0L && (dirty & 0x100000L) != 0L) {
            notEditable = !isEditable;
        } else {
            notEditable = false;
        }
        long licenseMask = dirty & 0x1011L;
        boolean showAccessKey;
        boolean showNonTrial;
        // Without a license, showAccessKey, validLicense, expired and unregistered are forced
        // false, while showNonTrial becomes true because noLicense is set.
        if (licenseMask != 0L) {
            showAccessKey = hasLicense ? registered : false;
            if (!hasLicense) {
                validLicense = false;
            }
            if (!hasLicense) {
                expired = false;
            }
            if (!hasLicense) {
                unregistered = false;
            }
            showNonTrial = noLicense ? true : notTrial;
            if (licenseMask != 0L) {
                // With validLicense, 18018797629734912 sets 0x40000000, 0x40000000000 and
                // 0x40000000000000. These trigger the remaining-days read for both expiry labels
                // and the trial re-check used for showValid.
                dirty |= validLicense ? 18018797629734912L : 9009398814867456L;
            }
        } else {
            expired = false;
            unregistered = false;
            showNonTrial = false;
            showAccessKey = false;
            validLicense = false;
        }
        boolean showEditMode;
        boolean showViewMode;
        if ((dirty & 0x1211L) != 0L) {
            // Without a license both rows hide. With one, exactly one shows: thirdRow when not
            // editing, fourthRow when editing.
            showViewMode = hasLicense ? notEditable : false;
            showEditMode = hasLicense ? isEditable : false;
        } else {
            showViewMode = false;
            showEditMode = false;
        }
        boolean showStart;
        if ((dirty & 0x1091L) != 0L) {
            // showStart means no license and not loading, while showKeyEntry means no license
            // while loading, so at most one of the two groups is visible.
            showStart = noLicense ? notLoading : false;
        } else {
            showStart = false;
        }
        boolean fullLicense;
        // fullLicense is a license whose notTrial holds, notTrial being the negation of t0.i_2.x
        // on isTrialEdition(). Its outcome sets 0x400000 for the loading check and 0x4000000000
        // for the client-name check.
        if ((dirty & 0x1293L) != 0L) {
            if (hasLicense) {
                fullLicense = notTrial;
            } else {
                fullLicense = false;
            }
            if ((dirty & 0x1291L) != 0L) {
                if (fullLicense) {
                    dirty |= 0x400000L;
                } else {
                    dirty |= 0x200000L;
                }
            }
            if ((dirty & 0x1013L) != 0L) {
                if (fullLicense) {
                    dirty |= 0x4000000000L;
                } else {
                    dirty |= 0x2000000000L;
                }
            }
        } else {
            fullLicense = false;
        }
        boolean showClient;
        if ((dirty & 0x1012L) != 0L) {
            showClient = clientPresent != 0 ? hasClientName : false;
        } else {
            showClient = false;
        }
        long keyEntryMask = dirty & 0x1291L;
        boolean showKeyEntry;
        if (keyEntryMask != 0L) {
            if (noLicense) {
                showKeyEntry = isLoading;
            } else {
                showKeyEntry = false;
            }
            if (keyEntryMask != 0L) {
                dirty |= showKeyEntry ? 4294967296L : 2147483648L;
            }
        } else {
            showKeyEntry = false;
        }
        if ((dirty & 0x4000000000L) != 0L) {
            if (dialogController != null) {
                clientLive = dialogController.clientSource;
            }
            A(1, clientLive);
            if (clientLive != null) {
                client = (TblClient) clientLive.d();
            }
            if (client != null) {
                strName = client.getStrName();
            }
            // Recomputed for the full-license branch. When the name is still null, the earlier
            // nameEmpty decides, and it is true only if a non-null name was found empty.
            hasClientName = !(strName != null ? strName.isEmpty() : nameEmpty);
        }
        boolean paidOrExpired;
        // Starts as the expired check when the license is not registered. Below, a registered
        // license forces it true, so it ends as registered or expired, and false without a
        // license. For example, registered and not expired gives true, while unregistered and not
        // expired gives false.
        if ((dirty & 0x800000000L) != 0L) {
            paidOrExpired = t0.i_2.x(info != null ? info.isExpiredLicense() : null);
        } else {
            paidOrExpired = false;
        }
        if ((dirty & 0x400000L) != 0L) {
            notLoading = !isLoading;
        }
        boolean showLongExpiry;
        boolean showShortExpiry;
        if ((dirty & 0x40000040000000L) != 0L) {
            // Days come from t0.i_2.w on the remaining-days value, with null when info is null.
            // Thirty or fewer selects statusLabel and more selects dateLabel, so 30 shows
            // statusLabel and 31 shows dateLabel. Both stay hidden unless the license is valid.
            int remainingDays = t0.i_2.w(info != null ? info.getRemainingDaysBeforeExpiration() : missingDays);
            showShortExpiry = (dirty & 0x40000000L) != 0L && remainingDays <= 30;
            showLongExpiry = (dirty & 0x40000000000000L) != 0L && remainingDays > 30;
        } else {
            showLongExpiry = false;
            showShortExpiry = false;
        }
        if ((dirty & 0x40000000000L) != 0L) {
            if (info != null) {
                trialEdition = info.isTrialEdition();
            }
            notTrial = !t0.i_2.x(trialEdition);
        }
        long fullIdleMask = dirty & 0x1291L;
        boolean showEditInput;
        if (fullIdleMask != 0L) {
            // notLoading now means a full license that is not loading. Its true outcome sets
            // 0x400000000000 so notEditable is taken, which gives showActions for a full license
            // that is neither loading nor editing. showEditInput is true during key entry or while
            // editing.
            if (!fullLicense) {
                notLoading = false;
            }
            showEditInput = showKeyEntry ? true : isEditable;
            if (fullIdleMask != 0L) {
                if (notLoading) {
                    dirty |= 0x400000000000L;
                } else {
                    dirty |= 0x200000000000L;
                }
            }
        } else {
            showEditInput = false;
            notLoading = false;
        }
        long expiryMask = dirty & 0x1011L;
        boolean showValid;
        if (expiryMask != 0L) {
            if (!validLicense) {
                showShortExpiry = false;
            }
            showValid = validLicense ? notTrial : false;
            if (!validLicense) {
                showLongExpiry = false;
            }
        } else {
            showLongExpiry = false;
            showShortExpiry = false;
            showValid = false;
        }
        if ((dirty & 0x1000000L) != 0L) {
            if (registered) {
                paidOrExpired = true;
            }
        } else {
            paidOrExpired = false;
        }
        // The client info rows need a full license and a client name that is not an empty string.
        boolean showClientInfo = (dirty & 0x1013L) != 0L ? !fullLicense ? false : hasClientName : false;
        if (expiryMask != 0L) {
            if (!hasLicense) {
                paidOrExpired = false;
            }
            if (expiryMask != 0L) {
                if (paidOrExpired) {
                    dirty |= 0x10000000000L;
                } else {
                    dirty |= 0x8000000000L;
                }
            }
        } else {
            paidOrExpired = false;
        }
        if ((dirty & 0x400000000000L) != 0L) {
            notEditable = !isEditable;
        }
        if ((dirty & 0x10000000000L) != 0L) {
            notTrial = !t0.i_2.x(info != null ? info.isTrialEdition() : trialEdition);
        }
        long paidMask = dirty & 0x1011L;
        boolean showPaid;
        if (paidMask != 0L) {
            showPaid = !paidOrExpired ? false : notTrial;
        } else {
            showPaid = false;
        }
        long actionsMask = dirty & 0x1291L;
        boolean showActions = actionsMask != 0L ? notLoading ? notEditable : false : false;
        if ((dirty & 0x1040L) != 0L) {
            // isSelected alone decides whether these five buttons are enabled.
            this.saveButton.setEnabled(isSelected);
            this.cancelButton.setEnabled(isSelected);
            this.editButton.setEnabled(isSelected);
            this.shareButton.setEnabled(isSelected);
            this.closeButton.setEnabled(isSelected);
        }
        if ((dirty & 0x1091L) != 0L) {
            BindingAdapters.setVisible(this.cancelButton, showKeyEntry);
            BindingAdapters.setVisible(this.deleteButton, showKeyEntry);
            BindingAdapters.setVisible(this.editButton, showStart);
            BindingAdapters.setVisible(this.firstRow, showStart);
            BindingAdapters.setVisible(this.nameLayout, showKeyEntry);
        }
        if (paidMask != 0L) {
            BindingAdapters.setVisible(this.secondRow, noLicense);
            BindingAdapters.setVisible(this.seventhRow, showPaid);
            BindingAdapters.setVisible(this.eighthRow, hasLicense);
            BindingAdapters.setVisible(this.eleventhRow, noLicense);
            BindingAdapters.setVisible(this.twelfthRow, hasLicense);
            BindingAdapters.setVisible(this.thirteenthRow, fullLicense);
            BindingAdapters.setVisible(this.fourteenthRow, hasLicense);
            // The same expiry date goes to three labels, and the visibility flags pick which one
            // shows: dateLabel with more than 30 days left, statusLabel with 30 or fewer, and
            // amountLabel together with totalLabel once expired.
            BindingAdapters.setDate(this.dateLabel, dtExpirationUtc);
            BindingAdapters.setVisible(this.dateLabel, showLongExpiry);
            BindingAdapters.setVisible(this.timeLabel, showValid);
            BindingAdapters.setDate(this.statusLabel, dtExpirationUtc);
            BindingAdapters.setVisible(this.statusLabel, showShortExpiry);
            BindingAdapters.setDate(this.amountLabel, dtExpirationUtc);
            BindingAdapters.setVisible(this.amountLabel, expired);
            BindingAdapters.setVisible(this.totalLabel, expired);
            // The access key shows only for a registered license. The license number and username
            // are passed whatever the visibility.
            u0.b_2.i(this.countLabel, strAccessKey);
            BindingAdapters.setVisible(this.countLabel, showAccessKey);
            BindingAdapters.setVisible(this.priceLabel, showAccessKey);
            BindingAdapters.setVisible(this.drawLabel, unregistered);
            u0.b_2.i(this.jackpotLabel, strLicenseNo);
            BindingAdapters.setVisible(this.numbersLabel, showNonTrial);
            u0.b_2.i(this.errorLabel, strUsername);
        }
        if ((dirty & 0x1211L) != 0L) {
            BindingAdapters.setVisible(this.thirdRow, showViewMode);
            BindingAdapters.setVisible(this.fourthRow, showEditMode);
        }
        if (actionsMask != 0L) {
            BindingAdapters.setVisible(this.fifthRow, showActions);
            BindingAdapters.setVisible(this.amountLayout, showEditInput);
        }
        if ((dirty & 0x1012L) != 0L) {
            BindingAdapters.setVisible(this.sixthRow, showClient);
            u0.b_2.i(this.headerLabel, strName);
        }
        if ((dirty & 0x1013L) != 0L) {
            BindingAdapters.setVisible(this.ninthRow, showClientInfo);
            BindingAdapters.setVisible(this.tenthRow, showClientInfo);
        }
        if ((dirty & 0x1800L) != 0L) {
            u0.b_2.i(this.subtitleLabel, deviceId);
        }
        if ((dirty & 0x1020L) != 0L) {
            u0.b_2.i(this.prizeLabel, amountText);
        }
        // The fixed resource string is written only when bit 0x1000 is set, which the shown code
        // does only in the constructor.
        if ((dirty & 0x1000L) != 0L) {
            TextView infoText = this.winnersLabel;
            u0.b_2.i(infoText, infoText.getResources().getString(2132017501));
        }
        if ((dirty & 0x1100L) != 0L) {
            u0.b_2.i(this.bonusLabel, title);
        }
        if ((dirty & 0x1400L) != 0L) {
            u0.b_2.i(this.hintLabel, dateText);
        }
        if ((dirty & 0x1008L) != 0L) {
            u0.b_2.i(this.noteLabel, subtitle);
        }
        // footerLabel is hidden whenever bit 0x4 or the full-pass bit is set, and no value is read
        // for it.
        if ((dirty & 0x1004L) != 0L) {
            this.footerLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean q() {
        // Reports pending work while any bit, including the constructor's 0x1000, is still set.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the slot passed with licenseLive and 1 the slot passed with
        // clientSource in the calls to A. Only fieldId 0 on either marks bit 1 or 2 and returns
        // true; any other pair returns false without marking.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }
}
