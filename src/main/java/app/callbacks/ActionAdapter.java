/*
 * Serves two roles, chosen by the constructor used. As a protocol-buffer-style encoder, it wraps a
 * byte array in a ByteBuffer held in target and writes varints, field tags and length-delimited
 * strings and bytes into it. Static helpers compute UTF-8 lengths and varint sizes, so a length
 * prefix can be sized before its payload is written. As a callback adapter, each listener method
 * casts target to the type its kind expects and forwards the event, often by posting a runnable to
 * a UI thread. A target whose type does not match the kind fails with ClassCastException on first
 * use.
 */
package app.callbacks;

import android.text.TextUtils;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.actions.SalesAction;
import app.async.UiTask;
import data.LicenseInfoDao;
import app.data.DeleteSqlStatement;
import app.data.ObjectHolder;
import app.data.ReceiptPrinter;
import app.events.UiEvent;
import app.handlers.ActionRunnable;
import app.handlers.IntCallback;
import app.handlers.StartupRunnable;
import app.license.CallbackRunner;
import app.license.LicenseManager;
import app.listener.ExtendedTransferListener;
import app.listener.StatusListener;
import app.lottery.sales.DispatchTask;
import app.printing.PrinterManager;
import app.selection.SelectionCallback;
import app.ui.callback.EventCallback;
import app.ui.lotterystatus.LotteryStatusDialogListener;
import app.receipt.ReceiptHelper;
import com.google.android.gms.internal.clearcut.zzft;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.param.LotteryParam;
import com.tallenix.app.ui.lottery.LotteryTabsFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesFragment;
import com.tallenix.app.ui.misc.SettingsFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;

import w0.n_2;
import w0.u_2;

import z0.i0_2;
import z0.n0_2;
import z0.w_2;

public class ActionAdapter
        implements SelectionCallback, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, EventCallback, IntCallback,
        Preference.OnPreferenceChangeListener, StatusListener, n_2,
        ActivityResultCallback, store.RefreshCallback {
    public static ActionAdapter sInstance;
    /**
     * Holds either the output ByteBuffer or the object that callbacks cast and forward to,
     * depending on kind.
     */
    public final Object target;
    /**
     * Selects the branch in onMessage, onResult and onRefresh; the byte-array constructor fixes it
     * at 2.
     */
    public final int kind;

    public ActionAdapter(int bufferSize, byte[] outBuffer) {
        this.kind = 2;
        // ByteBuffer.wrap shares outBuffer, so every write lands directly in the caller's array,
        // starting at index 0 and never past bufferSize.
        this.target = ByteBuffer.wrap(outBuffer, 0, bufferSize);
        ((ByteBuffer) this.target).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Callback constructor: target must be the type the chosen kind's branches cast to.
     */
    public ActionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the encoded UTF-8 byte count by starting from one byte per char and adding the extra
     * bytes; for example "é" (U+00E9) gives 1 + 1 = 2.
     */
    public static int utf8Length(CharSequence sequence) {
        int length = sequence.length();
        int index = 0;
        int result = length;

        // Fast-path: loop optimized for ASCII
        while (index < length && sequence.charAt(index) < 0x0080) {
            // Pure-ASCII prefixes add nothing, so they are skipped without arithmetic.
            index++;
        }

        while (index < length) {
            char current = sequence.charAt(index);
            if (current < 0x0800) {
                // (0x7f - c) >>> 31 is 1 exactly when c > 0x7f, adding the second byte of a 2-byte
                // sequence without a branch.
                result += (0x7f - current) >>> 31;
                index++;
            } else {
                // The first char at or above 0x800 hands the rest of the string to the slower
                // helper, which also handles surrogates, so the loop stops here.
                result += computeUtf8SequenceLength(sequence, index);
                break;
            }
        }

        // A sum smaller than the char count can only mean the int wrapped, so the message shows
        // the value with 2^32 added back.
        if (result < length) {
            throw new IllegalArgumentException(new StringBuilder(54)
                    .append("UTF-8 length does not fit in int: ").append(result + (1L << 32))
                    .toString());
        }
        return result;
    }

    /**
     * Size of a length-delimited field: tag varint, length varint, then the UTF-8 bytes
     * themselves.
     */
    public static int computeStringFieldSize(int fieldNumber, String value) {
        int tagSize = tagSize(fieldNumber);
        int valueLength = utf8Length(value);

        return tagSize + varint32Size(valueLength) + valueLength;
    }


    /**
     * Returns only the extra bytes beyond one per char from startIndex on. A char below 0x800 adds
     * 0 or 1 and any other adds 2, so "€" (U+20AC) totals 1 + 2 = 3. A surrogate pair adds 2 for
     * the high unit and skips the low unit, so with their two base bytes it comes to 4.
     */
    private static int computeUtf8SequenceLength(CharSequence sequence, int startIndex) {
        int length = 0;
        final int stringLength = sequence.length();
        int index = startIndex;
        while (index < stringLength) {
            char current = sequence.charAt(index);

            if (current < 0x0800) {
                length += (0x7f - current) >>> 31;
            } else {
                // meaning width >= 2
                length += 2;

                // Meaning width == 3 or 4
                if (Character.MIN_HIGH_SURROGATE <= current
                        && current <= Character.MAX_LOW_SURROGATE) {

                    // A surrogate must be part of a pair that encodes a supplementary code point.
                    int codePoint = Character.codePointAt(sequence, index);
                    // codePointAt returns a lone surrogate unchanged, which is below the
                    // supplementary range; this catches both a lone high and a stray low
                    // surrogate.
                    if (codePoint < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new IllegalArgumentException(new StringBuilder(39)
                                .append("Unpaired surrogate at index ")
                                .append(index).toString());
                    }
                    // Skip the low surrogate of the pair
                    index++;
                }
            }
            // Runs for every char, and for a pair it follows the extra increment above, so the low
            // surrogate is never counted on its own.
            index++;
        }
        return length;
    }


    /**
     * Writes the UTF-8 bytes of sequence at the buffer's position and advances it; read-only
     * buffers are rejected before any byte is written.
     */
    public static void encodeUtf8(CharSequence sequence, ByteBuffer buffer) {
        if (buffer.isReadOnly()) {
            throw new ReadOnlyBufferException();
        } else {
            if (buffer.hasArray()) {
                try {
                    // The array path writes into the backing array without bounds checks of its
                    // own, so running past the end raises ArrayIndexOutOfBoundsException.
                    encodeUtf8Array(sequence, buffer);
                } catch (ArrayIndexOutOfBoundsException exception) {
                    // Rewrapped so both paths report overflow as BufferOverflowException, the form
                    // writeString catches.
                    BufferOverflowException ex = new BufferOverflowException();
                    ex.initCause(exception);
                    throw ex;
                }
            } else {
                // Direct or otherwise non-array buffers go through put, which throws
                // BufferOverflowException itself when full.
                encodeUtf8Buffer(sequence, buffer);
            }
        }
    }


    private static void encodeUtf8Array(CharSequence in, ByteBuffer buffer) {
        byte[] out = buffer.array();
        // offset and limit are absolute indices into the backing array, covering only the buffer's
        // remaining window.
        int offset = buffer.arrayOffset() + buffer.position();
        int limit = offset + buffer.remaining();

        int inLength = in.length();
        int outIx;
        int inIx;

        // ASCII fast loop: one byte per char until the first non-ASCII char or the end of the
        // window.
        for (inIx = 0; inIx < inLength; ++inIx) {
            int asciiIx = inIx + offset;
            if (asciiIx >= limit) {
                break;
            }
            char current = in.charAt(inIx);
            if (current >= 0x80) {
                break;
            }
            out[asciiIx] = (byte) current;
        }

        // When the whole input was ASCII the general loop is skipped and the position just
        // advances by the char count.
        if (inIx == inLength) {
            outIx = offset + inIx;
        } else {
            outIx = offset + inIx;

            while (inIx < inLength) {
                char unsignedValue = in.charAt(inIx);
                if (unsignedValue < 0x80 && outIx < limit) {
                    out[outIx++] = (byte) unsignedValue;
                } else if (unsignedValue < 0x800 && outIx <= limit - 2) {
                    // The byte cast keeps the low 8 bits, so 0x3c0 contributes the usual 0xC0 lead
                    // of a 2-byte sequence.
                    out[outIx++] = (byte) (unsignedValue >>> 6 | 0x3c0);
                    out[outIx++] = (byte) (unsignedValue & 0x3f | 0x80);
                } else {
                    // Reached for chars of 0x800 or more, and for smaller chars that no longer
                    // fit; entered when the char is a surrogate or fewer than three bytes remain.
                    if ((unsignedValue >= 0xd800 && 0xdfff >= unsignedValue) || outIx > limit - 3) {
                        // A pair needs four bytes; without room, a non-surrogate with under three
                        // bytes left also ends up at the bounds exception below.
                        if (outIx <= limit - 4) {
                            int next = inIx + 1;
                            if (next != in.length()) {
                                char inner = in.charAt(next);
                                if (Character.isSurrogatePair(unsignedValue, inner)) {
                                    int codePoint = Character.toCodePoint(unsignedValue, inner);
                                    out[outIx++] = (byte) (codePoint >>> 18 | 0xf0);
                                    out[outIx++] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                    out[outIx++] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                    out[outIx++] = (byte) (codePoint & 0x3f | 0x80);
                                    // Advances past both surrogates and skips the shared increment
                                    // at the loop end.
                                    inIx = next + 1;
                                    continue;
                                }
                                inIx = next;
                            }
                            --inIx;
                            throw new IllegalArgumentException(new StringBuilder(39)
                                    .append("Unpaired surrogate at index ")
                                    .append(inIx).toString());
                        }
                        // Signals lack of room; encodeUtf8 turns it into BufferOverflowException.
                        throw new ArrayIndexOutOfBoundsException(new StringBuilder(37)
                                .append("Failed writing ")
                                .append(unsignedValue).append(" at index ").append(outIx)
                                .toString());
                    }
                    // Three-byte form for non-surrogate chars from 0x800 up; after the cast, 0x1e0
                    // leaves the 0xE0 lead.
                    out[outIx++] = (byte) (unsignedValue >>> 12 | 0x1e0);
                    out[outIx++] = (byte) (unsignedValue >>> 6 & 0x3f | 0x80);
                    out[outIx++] = (byte) (unsignedValue & 0x3f | 0x80);
                }
                ++inIx;
            }
        }
        ((Buffer) buffer).position(outIx - buffer.arrayOffset());
    }

    /**
     * Same encoding as the array path, but each byte goes through put, so overflow surfaces from
     * put as BufferOverflowException mid-string.
     */
    private static void encodeUtf8Buffer(CharSequence in, ByteBuffer out) {
        int inLength = in.length();

        for (int inIx = 0; inIx < inLength; ++inIx) {
            int unsignedValue = in.charAt(inIx);
            if (unsignedValue < 128) {
                out.put((byte) unsignedValue);
            } else if (unsignedValue < 0x800) {
                out.put((byte) (unsignedValue >>> 6 | 0x3c0));
                out.put((byte) (unsignedValue & 0x3f | 0x80));
            } else if (unsignedValue >= 0xd800 && 0xdfff >= unsignedValue) {
                int next = inIx + 1;
                if (next != in.length()) {
                    char low = in.charAt(next);
                    if (Character.isSurrogatePair((char) unsignedValue, low)) {
                        int codePoint = Character.toCodePoint((char) unsignedValue, low);
                        out.put((byte) (codePoint >>> 18 | 0xf0));
                        out.put((byte) (codePoint >>> 12 & 0x3f | 0x80));
                        out.put((byte) (codePoint >>> 6 & 0x3f | 0x80));
                        out.put((byte) (codePoint & 0x3f | 0x80));
                        // Set to the low surrogate; the loop increment then moves past it.
                        inIx = next;
                        continue;
                    }
                    inIx = next;
                }
                --inIx;
                throw new IllegalArgumentException(new StringBuilder(39).append(
                        "Unpaired surrogate at index ").append(
                        inIx).toString());
            } else {
                out.put((byte) (unsignedValue >>> 12 | 0x1e0));
                out.put((byte) (unsignedValue >>> 6 & 0x3f | 0x80));
                out.put((byte) (unsignedValue & 0x3f | 0x80));
            }
        }
    }

    /**
     * Each mask tests whether any bit above the next 7-bit group is set; 300 needs 2 bytes, and
     * any negative value needs 10 because its sign bit is set.
     */
    public static int varint64Size(long value) {
        if ((0xffffffffffffff80L & value) == 0L) {
            return 1;
        } else if ((0xffffffffffffc000L & value) == 0L) {
            return 2;
        } else if ((0xffffffffffe00000L & value) == 0L) {
            return 3;
        } else if ((0xfffffffff0000000L & value) == 0L) {
            return 4;
        } else if ((0xfffffff800000000L & value) == 0L) {
            return 5;
        } else if ((0xfffffc0000000000L & value) == 0L) {
            return 6;
        } else if ((0xfffe000000000000L & value) == 0L) {
            return 7;
        } else if ((0xff00000000000000L & value) == 0L) {
            return 8;
        } else if ((0x8000000000000000L & value) == 0L) {
            return 9;
        }
        return 10;
    }

    /**
     * Negative ints always take 5 bytes here, since their high bits fail every mask.
     */
    public static int varint32Size(int value) {
        if ((value & 0xffffff80) == 0) {
            return 1;
        } else if ((value & 0xffffc000) == 0) {
            return 2;
        } else if ((0xffe00000 & value) == 0) {
            return 3;
        } else if ((value & 0xf0000000) == 0) {
            return 4;
        }
        return 5;
    }

    public static int tagSize(int number) {
        // The low 3 bits carry the wire type, so field 16 shifts to 128 and needs a 2-byte tag.
        return varint32Size(number << 3);
    }

    /**
     * Writes an int as a base-128 varint, low bits first.
     *
     * @param value int to write
     */
    public void writeRawVarint32(int value) throws zzft {
        // 300 is written as 0xAC 0x02: the low 7 bits with the continuation bit, then the rest.
        // The unsigned shift makes a negative value end after 5 bytes instead of looping.
        while (true) {
            if ((value & ~0x7F) == 0) {
                writeRawByte(value);
                return;
            } else {
                writeRawByte((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    public void writeRawByte(int pattern) throws zzft {
        byte value = (byte) pattern;
        ByteBuffer buffer = (ByteBuffer) this.target;
        // Checked before put so a full buffer reports its position and limit in zzft rather than a
        // BufferOverflowException.
        if (!buffer.hasRemaining()) {
            throw new zzft(buffer.position(), buffer.limit());
        }
        buffer.put(value);
    }

    public void writeString(int fieldNumber, String value) {
        try {
            ByteBuffer buffer = (ByteBuffer) this.target;
            // Wire type 2 marks a length-delimited field.
            writeTag(fieldNumber, 2);
            try {
                int minLengthSize = varint32Size(value.length());
                // A char yields at most 3 UTF-8 bytes, so if length and 3×length need the same
                // varint width, the real byte length needs it too. A 10-char string reserves 1
                // byte; a 50-char one (50 → 1 byte, 150 → 2) takes the slower path.
                if (minLengthSize == varint32Size(value.length() * 3)) {
                    int start = buffer.position();
                    if (buffer.remaining() < minLengthSize) {
                        throw new zzft(start + minLengthSize, buffer.limit());
                    }
                    ((Buffer) buffer).position(start + minLengthSize);
                    encodeUtf8(value, buffer);
                    int end = buffer.position();
                    ((Buffer) buffer).position(start);
                    writeRawVarint32(end - start - minLengthSize);
                    ((Buffer) buffer).position(end);
                    return;
                }
                // Slow path: counts UTF-8 bytes first, so the prefix is written before the payload
                // with its true width.
                writeRawVarint32(utf8Length(value));
                encodeUtf8(value, buffer);
            } catch (BufferOverflowException e) {
                // Converts any encoder overflow into zzft carrying the buffer's current position
                // and limit.
                zzft overflow = new zzft(buffer.position(), buffer.limit());
                overflow.initCause(e);
                throw overflow;
            }
        } catch (zzft e) {
            // Rethrown through the generic helper, so the checked zzft leaves a method that does
            // not declare it.
            throw rethrowUnchecked(e);
        }
    }

    public void writeTag(int fieldNumber, int wireType)
            throws zzft {
        writeRawVarint32(fieldNumber << 3 | wireType);
    }

    public void writeBytes(int fieldNumber, byte[] value)
            throws zzft {
        writeTag(fieldNumber, 2);
        writeRawVarint32(value.length);
        int length = value.length;
        ByteBuffer buffer = (ByteBuffer) this.target;
        // The tag and length are already written when this check runs.
        if (buffer.remaining() < length) {
            throw new zzft(buffer.position(), buffer.limit());
        }
        buffer.put(value, 0, length);
    }

    public void writeRawVarint64(long value)
            throws zzft {
        while (true) {
            // Same scheme as the 32-bit version, with up to 10 bytes for negative values.
            if ((0xFFFFFFFFFFFFFF80L & value) == 0L) {
                writeRawByte((int) value);
                return;
            }
            writeRawByte(0x80 | (0x7F & (int) value));
            value >>>= 7;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) t;
    }

    @Override
    public void onMessage(String message) {
        switch (kind) {
            case 1:
                ActionRunnable actionRunnable = (ActionRunnable) target;
                // Kind 1 hands the message to the activity's UI thread instead of acting on the
                // calling thread.
                actionRunnable.activity.runOnUiThread(new app.task.DispatchTask(this, message, 3, false));
                break;
            case 6:
                LicenseManager manager = (LicenseManager) target;
                // Kind 6 inserts the message into a format string resource before showing it.
                manager.showMessage(String.format(manager.activity.getString(2132017421), message));
                break;
            case 8:
                ((LotteryEditionGenFragment) ((ObjectHolder) ((ReceiptHelper) ((UiTask) this.target).payload).secondary).primary)
                        .h().runOnUiThread(new CallbackRunner(this, 10, message));
                break;
            case 12:
                ((LotteryStatusDialogListener) ((DispatchTask) this.target).target).fragment.h()
                        .runOnUiThread(new CallbackRunner(this, 25, message));
                break;
            default:
                ((ExtendedTransferListener) ((ReceiptPrinter) this.target).primary).onSuccess(new UiEvent(4, message));
                break;
        }
    }

    @Override
    public void onDone() {
        ((ExtendedTransferListener) ((ReceiptPrinter) target).primary).onCancel();
    }

    @Override
    public Object c() {
        return this;
    }

    @Override
    public boolean d(CharSequence source, int start, int end, u_2 dest) {
        // On a match, keeps the low two bits of dest.c, sets the 4 bit and clears the rest, and
        // returns false; any other text returns true.
        if (TextUtils.equals(source.subSequence(start, end), (String) this.target)) {
            dest.c = dest.c & 3 | 4;
            return false;
        }
        return true;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning true lets the preference store the new value.
        updatePrinterPrefs(newValue);
        return true;
    }

    public void updatePrinterPrefs(Object newValue) {
        SettingsFragment fragment = (SettingsFragment) target;
        ListPreference listPreference = (ListPreference) fragment.findPreference("printer_model");

        if (listPreference != null) {
            // The value arrives as a string, so it is compared with "1" and "0". "1" shows
            // printer_model and disables the paper size; "0" does the reverse; anything else or
            // null hides one and disables the other.
            if (newValue != null && newValue.equals(Integer.valueOf(1).toString())) {
                listPreference.setVisible(true);
            } else {
                listPreference.setVisible(false);
            }
        }

        Preference paperPref = fragment.findPreference("printer_paper_size");
        if (paperPref != null) {
            if (newValue != null && newValue.equals(Integer.valueOf(0).toString())) {
                paperPref.setEnabled(true);
            } else {
                paperPref.setEnabled(false);
            }
        }

        // Runs on every change, even when neither preference was found.
        PrinterManager.instance.release();
    }

    @Override
    public void onSelectedIndex(int index) {
    }

    @Override
    public void onDeselectedIndex(int index) {
    }

    @Override
    public void onClientSelected(TblClient client) {
        ObjectHolder paramHolder = (ObjectHolder) ((ReceiptHelper) ((UiTask) this.target).payload).secondary;

        LotteryEditionGenFragment lotteryEditionGenFragment = (LotteryEditionGenFragment) paramHolder.primary;
        TblLottery lottery = (TblLottery) paramHolder.secondary;
        LotteryParam param = (LotteryParam) paramHolder.tertiary;
        // Unboxing fails with NullPointerException if the holder's extra is null.
        int value = (Integer) paramHolder.extra;
        String clientUuid = client.getStrUuid();
        client.getIntNbrLotteryUsed();
        lotteryEditionGenFragment.saveLottery(lottery, param, value, clientUuid);
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        n0_2 fragmentManager = (n0_2) target;
        // Results are matched to requests in start order, so the oldest queued request takes this
        // result.
        i0_2 request = (i0_2) fragmentManager.E.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = request.f;
        int requestCode = request.g;
        // The request's f string, stored as who, selects the receiver; if none is found the result
        // is dropped after logging.
        w_2 f = fragmentManager.c.i(who);
        if (f == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment "
                    + who);
            return;
        }
        f.w(requestCode, result.getResultCode(), result.getData());
    }

    @Override
    public void onScrolled(int position, float offset) {
    }

    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        LotteryTabsFragment fragment = (LotteryTabsFragment) target;
        // Positions other than 0 to 2 keep this default title.
        String title = fragment.n(2132017845);
        switch (position) {
            case 0:
                title = fragment.n(2132017798);
                break;
            case 1:
                title = fragment.n(2132017366);
                break;
            case 2:
                title = fragment.n(2132017781);
                break;
        }
        tab.setText(title);
    }

    @Override
    public void onResult(int value) {
        switch (kind) {
            case 9:
                ((LotteryTicketSalesEditFragment) target).salesViewModel.clearMessage();
                break;
            default:
                ((LotteryTicketSalesFragment) target).ticketSalesViewModel.handleAction(SalesAction.answer(value, SalesAction.PRINT_ALL_TICKETS_FOR_BARREL));
                break;
        }
    }

    @Override
    public void onRefresh(int value) {
        // Every branch posts work to a UI thread, so the refresh never touches views on the
        // calling thread.
        switch (kind) {
            case 1:
                ((ActionRunnable) target).activity.runOnUiThread(new StartupRunnable(0));
                break;
            case 6:
                ((LicenseManager) target).mainActivity.runOnUiThread(new UiTask(16, this));
                break;
            default:
                LotteryStatusDialogListener listener = (LotteryStatusDialogListener) (((DispatchTask) target).target);
                listener.fragment.h().runOnUiThread(new DispatchTask(9, this));
                break;
        }
    }

    public int countByUuid(String uuid) {
        LicenseInfoDao handle = ((AppDatabase) this.target).licenseInfoDao();
        AppDatabase db = (AppDatabase) handle.database;
        db.b();
        DeleteSqlStatement sharedStatement = (DeleteSqlStatement) handle.usernameStatement;
        u1.j_2 statement = sharedStatement.a();
        // Parameter 1 is bound with g when uuid is null, and with f and the uuid otherwise.
        if (uuid == null) {
            statement.g(1);
        } else {
            statement.f(1, uuid);
        }
        // The call order (c, l, w, then p in finally) must stay intact; w runs only if l returns
        // normally.
        db.c();
        try {
            int rowsDeleted = statement.l();
            db.w();
            return rowsDeleted;
        } finally {
            db.p();
            // The statement goes back to the shared holder even when l throws, so the next call
            // can acquire it again.
            sharedStatement.d(statement);
        }
    }
}
