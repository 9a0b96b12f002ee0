package app.handler;

import android.os.Handler;
import android.os.Message;

/**
 * Callback of a main-looper Handler built for an owner (kind 0: the type-6 DrawSupport, which
 * keeps only a lock and keeps no reference to the Handler, so no message reaches it). Nothing is
 * handled here: each message is left to the Handler's own handleMessage.
 */
public final class MainHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public MainHandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
