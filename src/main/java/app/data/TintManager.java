/*
 * Keeps a final database slot and five untyped slots whose contents depend on which constructor
 * ran: an executor and a stream listener, adapter and statement objects over an AppDatabase, or
 * arrays of appcompat drawable ids. The static helpers build state-based button tints, a
 * three-layer star drawable whose layer ids match a progress bar's, and a color filter on a
 * mutated drawable. getTintList maps a drawable id to a ColorStateList by testing fixed ids and
 * then the id arrays in a set order, returning null when nothing matches; its array checks need an
 * instance from the no-argument constructor.
 */
package app.data;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.R;

import com.tallenix.app.db.AppDatabase;

import l.l2_2;
import l.s2_2;
import l.u_2;

public final class TintManager {

    // Each constructor fills these slots with its own kind of data.
    public final Object database;
    public Object colorControlNormalDrawables;
    public Object colorControlActivatedDrawables;
    public Object colorMultiplyDrawables;
    public Object defaultTintDrawables;
    public Object checkableDrawables;

    /**
     * Only database and checkableDrawables are set here; the other slots stay null. OkHttp's
     * HTTP/2 connection builder defaults: the executor that runs its tasks (a TaskRunner in OkHttp 4)
     * and the listener that refuses incoming streams.
     */
    public TintManager(java.util.concurrent.ExecutorService taskRunner) {
        d7.e_2.e(taskRunner, "taskRunner");
        // The executor sits in the database slot, so a LotteryLoader given this instance fails its
        // AppDatabase cast.
        this.database = taskRunner;
        this.checkableDrawables = okhttp3.internal.http2.Http2Connection.Listener.REFUSE_INCOMING_STREAMS;
    }

    public TintManager(AppDatabase appDatabase) {
        this.database = appDatabase;
        // Every adapter and statement here shares appDatabase and is kept as a plain Object, so
        // code that reads a slot must cast it back to its own class.
        this.colorControlNormalDrawables = new EntityInsertAdapter(appDatabase, 5);
        new DeleteOrUpdateAdapter(appDatabase, 8);
        this.colorControlActivatedDrawables = new DeleteOrUpdateAdapter(appDatabase, 9);
        this.colorMultiplyDrawables = new DeleteSqlStatement(appDatabase, 9);
        this.defaultTintDrawables = new DeleteSqlStatement(appDatabase, 10);
        this.checkableDrawables = new DeleteSqlStatement(appDatabase, 11);
    }

    public TintManager() {
        // Each array groups appcompat drawable ids; getTintList searches the colorControlNormal,
        // default and checkable groups with containsId.
        this.database = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
        this.colorControlNormalDrawables = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.colorControlActivatedDrawables = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        this.colorMultiplyDrawables = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        this.defaultTintDrawables = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        this.checkableDrawables = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }

    /**
     * A linear scan, so the arrays need no order: an empty array gives false and a null array
     * throws NullPointerException from the for-each loop.
     */
    public static boolean containsId(int[] iArr, int i) {
        for (int i2 : iArr) {
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    public static ColorStateList createButtonTint(Context context, int color) {
        int highlight = s2_2.c(context, R.attr.colorControlHighlight);
        int disabled = s2_2.b(context, R.attr.colorButtonNormal);
        // ColorStateList returns the color of the first state set that matches, so row order sets
        // priority; the middle two rows get the same c0.a_2.b result from highlight and color, and
        // the last row gets color unchanged.
        return new ColorStateList(new int[][]{s2_2.b, s2_2.d, s2_2.c, s2_2.f}, new int[]{disabled, c0.a_2.b(highlight, color), c0.a_2.b(highlight, color), color});
    }

    public static LayerDrawable createRatingDrawable(l2_2 cache, Context context, int addendum) {
        BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable2;
        BitmapDrawable bitmapDrawable3;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(addendum);
        Drawable starDrawable = cache.c(context, R.drawable.abc_star_black_48dp);
        Drawable halfStarDrawable = cache.c(context, R.drawable.abc_star_half_black_48dp);
        // A cached star that is already a BitmapDrawable of exactly the target size is reused as
        // is; anything else, such as a non-bitmap drawable or a bitmap of another size, is redrawn
        // into a new bitmap.
        if ((starDrawable instanceof BitmapDrawable) && starDrawable.getIntrinsicWidth() == dimensionPixelSize && starDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            BitmapDrawable starBitmapDrawable = (BitmapDrawable) starDrawable;
            // A second BitmapDrawable over the same bitmap carries the repeat tile mode, so the
            // drawable from the cache, used as the background layer, is not changed.
            bitmapDrawable2 = new BitmapDrawable(starBitmapDrawable.getBitmap());
            bitmapDrawable = starBitmapDrawable;
        } else {
            // With a 16 px target, a star reporting 24 by 24 fails the size test and is drawn
            // scaled into a 16 by 16 ARGB_8888 bitmap, which then backs both the background and
            // the progress layers.
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            starDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            starDrawable.draw(canvas);
            bitmapDrawable = new BitmapDrawable(bitmap);
            bitmapDrawable2 = new BitmapDrawable(bitmap);
        }
        // Only the progress layer tiles, and only horizontally, so its star repeats across the
        // width.
        bitmapDrawable2.setTileModeX(Shader.TileMode.REPEAT);
        if ((halfStarDrawable instanceof BitmapDrawable) && halfStarDrawable.getIntrinsicWidth() == dimensionPixelSize && halfStarDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable3 = (BitmapDrawable) halfStarDrawable;
        } else {
            Bitmap halfBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(halfBitmap);
            halfStarDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStarDrawable.draw(canvas2);
            bitmapDrawable3 = new BitmapDrawable(halfBitmap);
        }
        // Layers draw in array order, full star, half star, tiled stars, and the ids let a
        // progress bar find its background, secondary progress and progress layers.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable3, bitmapDrawable2});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        if (mode == null) {
            mode = u_2.b;
        }
        // mutate gives this drawable its own state before the filter is set, so other drawables
        // loaded from the same resource keep their look; a null mode has already fallen back to
        // u_2.b.
        drawable.mutate().setColorFilter(u_2.c(color, mode));
    }

    /**
     * Tests run from top to bottom and the first match wins, so an id listed in more than one
     * place takes the earlier tint; an id matching none returns null.
     */
    public final ColorStateList getTintList(Context context, int resId) {
        int[][] states;
        int[] colors;
        if (resId == R.drawable.abc_edit_text_material) {
            return android.support.v4.media.session.a_2.N(context, R.color.abc_tint_edittext);
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return android.support.v4.media.session.a_2.N(context, R.color.abc_tint_switch_track);
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            ColorStateList thumbColors = s2_2.d(context, R.attr.colorSwitchThumbNormal);
            // A stateful theme list supplies the first entry from its own color for the first
            // state set and the last entry from its default color; otherwise both come from
            // single-color lookups on the same attribute.
            if (thumbColors != null && thumbColors.isStateful()) {
                states = new int[][]{s2_2.b, s2_2.e, s2_2.f};
                colors = new int[3];
                colors[0] = thumbColors.getColorForState(states[0], 0);
                colors[1] = s2_2.c(context, R.attr.colorControlActivated);
                colors[2] = thumbColors.getDefaultColor();
            } else {
                states = new int[][]{s2_2.b, s2_2.e, s2_2.f};
                colors = new int[3];
                colors[0] = s2_2.b(context, R.attr.colorSwitchThumbNormal);
                colors[1] = s2_2.c(context, R.attr.colorControlActivated);
                colors[2] = s2_2.c(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        }
        if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, s2_2.c(context, R.attr.colorButtonNormal));
        }
        if (resId == R.drawable.abc_btn_borderless_material) {
            // Passing 0 makes the last row of the button tint fully transparent, while the other
            // rows still come from the theme.
            return createButtonTint(context, 0);
        }
        if (resId == R.drawable.abc_btn_colored_material) {
            return createButtonTint(context, s2_2.c(context, R.attr.colorAccent));
        }
        if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
            return android.support.v4.media.session.a_2.N(context, R.color.abc_tint_spinner);
        }
        // The three array checks cast slots to int[], so they need the no-argument constructor;
        // with the AppDatabase constructor this cast throws ClassCastException, and with the
        // executor constructor the null slot makes containsId throw NullPointerException.
        if (containsId((int[]) this.colorControlNormalDrawables, resId)) {
            return s2_2.d(context, R.attr.colorControlNormal);
        }
        if (containsId((int[]) this.defaultTintDrawables, resId)) {
            return android.support.v4.media.session.a_2.N(context, R.color.abc_tint_default);
        }
        if (containsId((int[]) this.checkableDrawables, resId)) {
            return android.support.v4.media.session.a_2.N(context, R.color.abc_tint_btn_checkable);
        }
        if (resId == R.drawable.abc_seekbar_thumb_material) {
            return android.support.v4.media.session.a_2.N(context, R.color.abc_tint_seek_thumb);
        }
        return null;
    }
}
