/*
 * Sends the first pending transaction while holding a lock. It reloads the pending list from the
 * callback, resets the index and passes the first entry to SyncManager.sendTransaction with the
 * shared sales delegate. An empty list clears pending and sends nothing. Any exception is posted
 * to the handler as a message with what set to 1 and the exception text as obj.
 */
package app.sync;

import android.os.Message;

import app.handlers.MessageDispatchHandler;

import com.tallenix.app.db.entity.theinterface.ITblTransaction;
import com.tallenix.app.ui.MainActivity;

import api.AuthApi;
import api.LotteryApi;

import app.callbacks.FragmentTaskHandler;
import app.callbacks.TicketSalesDelegate;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class TransactionSender {
    public MessageDispatchHandler handler;
    public ArrayList pending;
    public int index;
    public MainActivity activity;
    public AuthApi authApi;
    public LotteryApi lotteryApi;
    public String label;
    public int counter;
    public int retryCount;
    public ReentrantLock lock;
    public Boolean flag;

    public FragmentTaskHandler callback;

    public TicketSalesDelegate salesDelegate;

    public final void sendNextTransaction() {

        ReentrantLock lock = this.lock;
        // The lock is released in finally, which covers the early return on an empty list and the
        // exception path.
        lock.lock();

        try {
            pending = callback.loadTransactions();
            if (pending.size() == 0) {
                pending = null;
                return;
            }

            index = 0;

            // Only one transaction is sent per call. The remaining entries stay in pending.
            ITblTransaction transaction = (ITblTransaction) pending.get(0);
            SyncManager.instance
                    .sendTransaction(transaction, salesDelegate);

        } catch (Exception e) {
            String msg = e.getMessage();
            final Message message = handler.obtainMessage(1, msg);
            handler.sendMessage(message);
        } finally {
            lock.unlock();
        }
    }
}
