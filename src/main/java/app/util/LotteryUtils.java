/*
 * Holds process-wide session state (app, database name, session token) that initSession sets, and
 * the two seeding helpers read app to fetch strings and save rows, so initSession must run first.
 * The remaining members stand alone: a progression last-element calculation, continuation
 * interception, an HTTP method check, and a reader that locates emoji metadata inside a font file.
 * Two view helpers cache in static flags whether the transition-alpha API and the hidden view
 * flags field are available, falling back or doing nothing when they are not.
 */
package app.util;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.click.PostedRunnable;
import app.sync.DeviceScanner;
import app.task2.DispatchTask;
import app.data.EventRepository;
import app.ui.SecondaryViewStub;

import com.tallenix.app.BasicApp;
import com.tallenix.app.R;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.param.DrawParam;

import app.lang.Intrinsics;

import app.coroutines.Continuation;

import app.coroutines.internal.ContinuationImpl;

import app.transition.ViewCompatHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class LotteryUtils {

    /**
     * Assigned by initSession; read by createDefaultDraws and createTicketConfigs, which throw
     * NullPointerException if called before it is set.
     */
    public static BasicApp app;
    public static String dbName = "";
    public static String sessionToken = "";

    /**
     * Cleared after the first NoSuchMethodError, after which every transition-alpha get and set in
     * the process uses plain alpha.
     */
    public static boolean useTransitionApi = true;

    public static Field viewFlagsField;

    /**
     * Set after the first lookup attempt even when the field is missing, so reflection is tried
     * only once and viewFlagsField may stay null.
     */
    public static boolean viewFlagsFetched;

    /**
     * Returns the last value reached stepping from start toward end. For start 0, end 10, step 3:
     * endMod 1, startMod 0, difference 1, so 9 (0, 3, 6, 9). For start 10, end 1, step -3:
     * startMod 1, endMod 1, difference 0, so 1. An empty direction such as start >= end with a
     * positive step returns end unchanged.
     */
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Java's % keeps the dividend's sign, so negatives are shifted into 0..step-1,
                // e.g. -7 % 3 = -1 becomes 2.
                int endMod = end % step;
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int difference = (endMod - startMod) % step;
                if (difference < 0) {
                    difference += step;
                }
                return end - difference;
            }
        } else {
            if (step < 0) {
                if (start > end) {
                    int negatedStep = -step;
                    int startMod = start % negatedStep;
                    if (startMod < 0) {
                        startMod += negatedStep;
                    }
                    int endMod = end % negatedStep;
                    if (endMod < 0) {
                        endMod += negatedStep;
                    }
                    int difference = (startMod - endMod) % negatedStep;
                    if (difference < 0) {
                        difference += negatedStep;
                    }
                    return end + difference;
                }
            } else {
                throw new IllegalArgumentException("Step is zero.");
            }
        }
        return end;
    }

    /**
     * Builds a single draw named from a string resource with fixed DrawParam values and saves it
     * through app.drawSupport(); with no lotteries nothing is saved and an empty list is returned.
     */
    public static ArrayList createDefaultDraws(ArrayList lotteries) {
        ArrayList draws = new ArrayList();
        Iterator it = lotteries.iterator();
        // only the first lottery gets a default draw
        if (it.hasNext()) {
            TblLottery tblLottery = (TblLottery) it.next();
            draws.clear();
            TblDraw tblDraw = new TblDraw();
            tblDraw.setStrUuidLottery(tblLottery.getStrUuid());
            tblDraw.setStrName(app.getString(R.string.InputFragmentView_drawType_0));
            tblDraw.setStrDesc("");
            tblDraw.setParam(new DrawParam(0, Double.valueOf(0.0d), Double.valueOf(50.0d), 0, Boolean.FALSE, true, false));
            draws.add(tblDraw);
            app.drawSupport().insertDraws(draws);
        }
        return draws;
    }

    /**
     * Stores the session fields before anything else so later seeding can use app. It posts work
     * to the scanner's handler and then runs a DispatchTask inside a database transaction; the
     * refresh in finally runs even when the transaction throws.
     */
    public static void initSession(AppDatabase appDatabase, BasicApp appBasic, String licenseKey, String name, String userID, Boolean purchaseSuccess) {
        app = appBasic;
        dbName = name;
        sessionToken = userID;
        try {
            DeviceScanner deviceScanner = (DeviceScanner) EventRepository.getInstance().transactionSink;
            ((Handler) deviceScanner.address).post(new PostedRunnable(2, 3, deviceScanner));
            appDatabase.runInTransaction(new DispatchTask(licenseKey, 10, purchaseSuccess));
        } finally {
            EventRepository.getInstance().refresh();
        }
    }

    /**
     * Each lottery gets three configs: button 1 with 3 tickets at 2.0, button 2 with 10 at 5.0,
     * and button 3 with 25 at 10.0, saved per lottery. Clearing at the top of each pass means
     * every save receives only that lottery's three, and the returned list holds only the last
     * lottery's configs, or nothing if the input is empty.
     */
    public static ArrayList createTicketConfigs(ArrayList lotteries) {
        ArrayList configs = new ArrayList();
        Iterator it = lotteries.iterator();
        while (it.hasNext()) {
            TblLottery tblLottery = (TblLottery) it.next();
            configs.clear();
            TblTicketConfig tblTicketConfig = new TblTicketConfig();
            tblTicketConfig.setStrUuidLottery(tblLottery.getStrUuid());
            tblTicketConfig.setStrDesc(app.getString(R.string.InputFragmentView_ticketConfig_0));
            tblTicketConfig.setIntButtonNo(1);
            tblTicketConfig.setIntNumberTickets(3);
            tblTicketConfig.setDblPrice(2.0d);
            configs.add(tblTicketConfig);
            TblTicketConfig tblTicketConfig2 = new TblTicketConfig();
            tblTicketConfig2.setStrUuidLottery(tblLottery.getStrUuid());
            tblTicketConfig2.setStrDesc(app.getString(R.string.InputFragmentView_ticketConfig_1));
            tblTicketConfig2.setIntButtonNo(2);
            tblTicketConfig2.setIntNumberTickets(10);
            tblTicketConfig2.setDblPrice(5.0d);
            configs.add(tblTicketConfig2);
            TblTicketConfig tblTicketConfig3 = new TblTicketConfig();
            tblTicketConfig3.setStrUuidLottery(tblLottery.getStrUuid());
            tblTicketConfig3.setStrDesc(app.getString(R.string.InputFragmentView_ticketConfig_2));
            tblTicketConfig3.setIntButtonNo(3);
            tblTicketConfig3.setIntNumberTickets(25);
            tblTicketConfig3.setDblPrice(10.0d);
            configs.add(tblTicketConfig3);
            app.ticketPresenter().saveConfigs(configs);
        }
        return configs;
    }

    /**
     * Returns the interceptor-wrapped continuation only when the continuation is a
     * ContinuationImpl that supplies one; otherwise the argument itself.
     */
    public static Continuation intercepted(Continuation continuation) {
        ContinuationImpl continuationImpl;
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            Continuation<Object> intercepted = continuationImpl.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }

    /**
     * Comparison is case-sensitive, so only exact "GET" and "HEAD" return false; "get" returns
     * true.
     */
    public static final boolean permitsRequestBody(String str) {
        Intrinsics.checkNotNullParameter(str, "method");
        return !str.equals("GET") && !str.equals("HEAD");
    }

    /**
     * Works on a duplicate so the caller's buffer position is untouched. It reads the table count,
     * then scans 16-byte table records (tag, checksum, offset, length) for the meta table. Inside
     * it, it skips the 12-byte header to read the map count and checks each 12-byte map (tag,
     * offset, length) for an emoji tag. The metadata found is read as FlatBuffers data. Any
     * missing step ends in IOException.
     */
    public static SecondaryViewStub readEmojiMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        ByteBuffer buffer = mappedByteBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        // skip the sfnt version
        ((Buffer) buffer).position(buffer.position() + 4);
        int tableCount = buffer.getShort() & 0xffff;
        // Caps the directory size so a corrupt header can't drive a long scan.
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // skip searchRange, entrySelector and rangeShift
        ((Buffer) buffer).position(buffer.position() + 6);
        int entryIndex = 0;
        int tableIndex = 0;
        long metaOffset;
        while (true) {
            if (tableIndex >= tableCount) {
                metaOffset = -1L;
                break;
            }
            int tag = buffer.getInt();
            ((Buffer) buffer).position(buffer.position() + 4);
            metaOffset = buffer.getInt() & 0xffffffffL;
            ((Buffer) buffer).position(buffer.position() + 4);
            // 'meta' table tag
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (metaOffset != -1L) {
            // Converts the absolute meta offset into a relative move from the current position.
            int skip = (int) (metaOffset - buffer.position());
            ((Buffer) buffer).position(buffer.position() + skip);
            ((Buffer) buffer).position(buffer.position() + 12);
            long mapCount = buffer.getInt() & 0xffffffffL;
            while (entryIndex < mapCount) {
                int tag = buffer.getInt();
                long dataOffset = buffer.getInt() & 0xffffffffL;
                buffer.getInt();
                // 'Emji' and 'emji' data tags
                if (1164798569 != tag && 1701669481 != tag) {
                    entryIndex++;
                    continue;
                }
                ((Buffer) buffer).position((int) (dataOffset + metaOffset));
                SecondaryViewStub metadata = new SecondaryViewStub();
                // The FlatBuffers payload is little-endian, unlike the big-endian font tables. The
                // root offset is read at the current position, the vtable lies at the table
                // position minus the signed int stored there, and the vtable's first short is its
                // size.
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = buffer.getInt(buffer.position());
                int tablePosition = buffer.position() + rootOffset;
                metadata.byteBuffer = buffer;
                metadata.tablePosition = tablePosition;
                int vtableStart = metadata.vtableStart = tablePosition - buffer.getInt(tablePosition);
                metadata.vtableSize = ((ByteBuffer) metadata.byteBuffer).getShort(vtableStart);
                return metadata;
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * setChecked runs only when the state actually differs.
     */
    public static void setCheckedIfChanged(CompoundButton compoundButton, boolean checked) {
        if (compoundButton.isChecked() != checked) {
            compoundButton.setChecked(checked);
        }
    }

    /**
     * On NoSuchMethodError the flag is cleared and the plain alpha returned instead, so one
     * failure switches both this getter and setTransitionAlpha for good.
     */
    public float getTransitionAlpha(View view) {
        if (useTransitionApi) {
            try {
                return ViewCompatHelper.getTransitionAlpha(view);
            } catch (NoSuchMethodError e) {
                useTransitionApi = false;
            }
        }
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        if (useTransitionApi) {
            try {
                ViewCompatHelper.setTransitionAlpha(view, alpha);
                return;
            } catch (NoSuchMethodError e) {
                useTransitionApi = false;
            }
        }
        view.setAlpha(alpha);
    }

    /**
     * Caches the reflective mViewFlags field in static fields. If the field can't be found, or
     * setting it throws IllegalAccessException, the call does nothing.
     */
    public void setViewFlags(View view, int flags) {
        if (!viewFlagsFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                // replace the visibility bits (mask 0xC) of mViewFlags
                viewFlagsField.setInt(view, flags | (field.getInt(view) & -13));
            } catch (IllegalAccessException e) {
            }
        }
    }
}
