package y3;

import android.view.ViewGroup;

import fab.FabLayout;

/**
 * The size of an extended floating action button in one of its states, under its short names:
 * o() width, g() height, k() start padding, i() end padding, q() layout params.
 */
public interface g extends FabLayout {
    int o();

    int g();

    int k();

    int i();

    ViewGroup.LayoutParams q();

    @Override
    default int getFabSize() {
        return o();
    }

    @Override
    default int getFabCollapsedPadding() {
        return k();
    }

    @Override
    default int getFabCollapsedSize() {
        return g();
    }

    @Override
    default int getFabCollapsedPaddingEnd() {
        return i();
    }

    @Override
    default ViewGroup.LayoutParams createLayoutParams() {
        return q();
    }
}
