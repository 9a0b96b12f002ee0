package app.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.tallenix.app.db.entity.TblLicenseInfo;

import navcontrol.AppNavController;

/**
 * Static helpers the app reaches under one name (also imported from app.binding, app.navigation,
 * app.utils, common, dbutil, license, util, utils, z7 and com.tallenix.app.util; z7.l_2 gives
 * the short names): the licence record in force, the NavController of the main activity's nav
 * host, Room queries, and the header framing of a SafeParcelable.
 */
public class AppUtils {
    /** The nav host of the main layout. */
    public static final int NAV_HOST_ID = 2131362427;

    /**
     * The licence record the main activity last read (null when the table is empty); the licence
     * gates below read it.
     */
    public static TblLicenseInfo licenseInfo;
    public static Context context;

    // ── Navigation ──────────────────────────────────────────────────────────

    /**
     * The NavController of the activity's nav host fragment. It is taken from the fragment, not
     * from the view, so it is there from the activity's onCreate on.
     */
    public static AppNavController findNavHost(Activity activity) {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(NAV_HOST_ID);
        return new AppNavController(host.getNavController());
    }

    public static AppNavController findNavController(Activity activity) {
        return findNavHost(activity);
    }

    public static AppNavController getNavigator(Activity activity) {
        return findNavHost(activity);
    }

    public static AppNavController getLoaderManager(Activity activity) {
        return findNavHost(activity);
    }

    // ── Room ────────────────────────────────────────────────────────────────

    /** Runs a query on the database (Room's DBUtil.query, no copy, no cancellation). */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    public static Cursor queryCursor(RoomDatabase db, SupportSQLiteQuery query) {
        return query(db, query);
    }

    // ── Licence gates ───────────────────────────────────────────────────────

    /** A licence record is there and registered (status 2). */
    public static boolean isLicensed() {
        return licenseInfo != null && licenseInfo.isRegisteredLicense();
    }

    /**
     * Whether the client's licence leaves room for `count` more lotteries: the callback hears
     * onDone2 when it does, else onError with the limit message.
     */
    public static void processClient(int count, com.tallenix.app.db.entity.TblClient client, callbacks.ResultCallback callback) {
        if (client.getIntNbrLotteryUsed() + count <= client.getIntNbrLotteryAllowed()) {
            callback.onDone2();
        } else {
            callback.onError(com.tallenix.app.BasicApp.instance.getString(2132017532));
        }
    }

    /** A full edition: a licence record is there and it is no trial. */
    private static boolean isFullEdition() {
        return licenseInfo != null && !licenseInfo.isTrialEdition();
    }

    /** Barrel tickets print automatically with a full edition only. */
    public static boolean isBarrelPrintAllowed() {
        return isFullEdition();
    }

    /** Printing a validation with the tickets needs a full edition. */
    public static Boolean isPrintValidationAllowed() {
        return isFullEdition();
    }

    /** Barrel tickets print with a full edition only. */
    public static boolean canPrint() {
        return isFullEdition();
    }

    // ── Resources ───────────────────────────────────────────────────────────

    public static Drawable loadDrawable(Context context, int resourceId) {
        return AppCompatResources.getDrawable(context, resourceId);
    }

    // ── Printer commands (EscPosBuilder, ReceiptPrinter.createPrinter) ──────

    /** ESC/POS emphasis on or off: ESC E n. */
    public static void appendItalic(java.util.List<byte[]> buffers, boolean enabled) {
        buffers.add(new byte[]{0x1B, 0x45, (byte) (enabled ? 1 : 0)});
    }

    /** Star emphasis on (ESC E) or off (ESC F). */
    public static void appendAlt(java.util.List<byte[]> buffers, boolean enabled) {
        buffers.add(enabled ? new byte[]{0x1B, 0x45} : new byte[]{0x1B, 0x46});
    }

    /** ESC/POS bar code height in dots: GS h n. */
    public static void appendCode(java.util.List<byte[]> buffers, int height) {
        buffers.add(new byte[]{0x1D, 0x68, (byte) Math.max(1, Math.min(255, height))});
    }

    /** Bar code height in dots before the bar code data: GS h n. */
    public static void appendHeight(java.util.List<byte[]> buffers, int height) {
        buffers.add(new byte[]{0x1D, 0x68, (byte) Math.max(1, Math.min(255, height))});
    }

    /** Paper feed after a block: one line feed. */
    public static void appendTrailer(java.util.List<byte[]> buffers) {
        buffers.add(new byte[]{0x0A});
    }

    /** Star graphic (raster) mode: feeds n dot lines, ESC * r Y n NUL. */
    public static void appendSpace(java.util.List<byte[]> buffers, int lines) {
        byte[] digits = String.valueOf(lines).getBytes();
        byte[] command = new byte[digits.length + 5];
        command[0] = 0x1B;
        command[1] = 0x2A;
        command[2] = 0x72;
        command[3] = 0x59;
        System.arraycopy(digits, 0, command, 4, digits.length);
        buffers.add(command);
    }

    /** ESC/POS right-side character spacing: ESC SP n. */
    public static void appendReset(java.util.List<byte[]> commands, int spacing) {
        commands.add(new byte[]{0x1B, 0x20, (byte) spacing});
    }

    /** Star graphic mode character spacing: ESC SP n. */
    public static void appendSpacing(java.util.List<byte[]> commands, int spacing) {
        commands.add(new byte[]{0x1B, 0x20, (byte) spacing});
    }

    /** Star line mode character spacing: ESC SP n. */
    public static void appendDefaults(java.util.List<byte[]> commands, int spacing) {
        commands.add(new byte[]{0x1B, 0x20, (byte) spacing});
    }

    // ── SafeParcelable framing (SafeParcelWriter) ───────────────────────────

    /** Writes the header of an object field whose size is filled in by endHeader. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes a field header: the id and the size of the value that follows. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes the size of the object begun at start into its header. */
    public static void endHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // ── Saved state ─────────────────────────────────────────────────────────

    /** A saved state that should be under key is missing or of the wrong type. */
    public static void keyNotFound(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key
                + "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.");
    }

    // ── Menus ───────────────────────────────────────────────────────────────

    /**
     * Gives the icons of the overflow items (shown once setOptionalIconsVisible is on) an 8dp
     * inset on each side, so they do not sit against the item text.
     */
    public static void styleMenuIcons(android.view.Menu menu) {
        androidx.appcompat.view.menu.MenuBuilder builder = (androidx.appcompat.view.menu.MenuBuilder) menu;
        int inset = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 8,
                builder.getContext().getResources().getDisplayMetrics());
        for (androidx.appcompat.view.menu.MenuItemImpl item : builder.getVisibleItems()) {
            if (item.getIcon() != null && !item.requiresActionButton()) {
                item.setIcon(new android.graphics.drawable.InsetDrawable(item.getIcon(), inset, 0, inset, 0));
            }
        }
    }
}
