/*
 * Pairs a Resources with an optional Theme as a value key: two keys are equal when their resources
 * are equal and their themes are equal or both null.
 */
package app.task2;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemedResourcesKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemedResourcesKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ThemedResourcesKey.class == object.getClass()) {
            ThemedResourcesKey other = (ThemedResourcesKey) object;
            // resources must be non-null here while theme may be null; hashCode agrees because
            // Objects.hash accepts nulls.
            return this.resources.equals(other.resources) && Objects.equals(this.theme, other.theme);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}
