package com.tallenix.app.action;

/**
 * Told how many tickets were sold for a ticket configuration (DbTask counts them in the
 * background and reports here).
 */
public interface ActionListener {
    void onTicketCountChanged(int count);
}
