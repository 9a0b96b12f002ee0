package androidx.appcompat.widget;

import java.lang.reflect.Field;

/**
 * Reads and writes SearchAutoComplete's private pending show-soft-input flag (by reflection, as
 * the field is private) for the app's merged copy of its show-soft-input runnable.
 */
public final class SearchViewAccess {
    private SearchViewAccess() {
    }

    private static Field pendingField() throws NoSuchFieldException {
        Field field = SearchView.SearchAutoComplete.class.getDeclaredField("mHasPendingShowSoftInputRequest");
        field.setAccessible(true);
        return field;
    }

    public static boolean hasPendingShowSoftInput(SearchView.SearchAutoComplete view) {
        try {
            return pendingField().getBoolean(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setPendingShowSoftInput(SearchView.SearchAutoComplete view, boolean pending) {
        try {
            pendingField().setBoolean(view, pending);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
