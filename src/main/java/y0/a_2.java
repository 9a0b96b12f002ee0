package y0;

import android.text.Editable;

/**
 * The editable factory that emoji2's edit-text helper installs on a field (EmojiEditableFactory):
 * one shared instance (b), made under lock a; c is the platform's DynamicLayout ChangeWatcher
 * class when it could be looked up.
 */
public final class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a_2 b;
    public static Class c;

    @Override
    public Editable newEditable(CharSequence source) {
        return super.newEditable(source);
    }
}
