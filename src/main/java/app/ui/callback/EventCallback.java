/*
 * Callback contract for reporting a chosen client or a text message.
 */
package app.ui.callback;

import com.tallenix.app.db.entity.TblClient;

public interface EventCallback {
    void onClientSelected(TblClient client);
    void onMessage(String message);
}
