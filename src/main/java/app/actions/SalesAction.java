package app.actions;

import android.content.DialogInterface;

/**
 * What the user answered to a sales prompt. The sales view models switch on ordinal(), so the
 * order is fixed: 0 confirms the pending sale, 2 starts the sale flow again, 5 prints the barrel
 * tickets kept from the last sale, 6 resumes the barrel print that a printer error stopped, 7
 * resumes after the client info dialog and 8 after the security code; the others only close the
 * prompt.
 */
public enum SalesAction {
    YES,
    NO,
    RETRY,
    CANCEL_PRINT,
    CANCEL,
    PRINT_ALL_TICKETS_FOR_BARREL,
    PRINT_NEXT_BARREL_TICKETS,
    CLIENT_INFO_OK,
    SECURITY_CODE_OK;

    /** The answer a prompt's button gives: Cancel is CANCEL, which only closes it; OK is ok. */
    public static SalesAction answer(int button, SalesAction ok) {
        return button == DialogInterface.BUTTON_NEGATIVE ? CANCEL : ok;
    }
}
