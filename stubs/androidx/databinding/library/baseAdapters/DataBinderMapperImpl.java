package androidx.databinding.library.baseAdapters;

import android.view.View;

import java.util.Collections;
import java.util.List;

import t0.c_2;
import t0.i_2;

/**
 * Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (databinding-adapters,
 * not served): the mapper of the base adapters module, which has no layouts of its own.
 */
public class DataBinderMapperImpl extends c_2 {
    @Override
    public List<c_2> a() {
        return Collections.emptyList();
    }

    @Override
    public i_2 b(View view, int layoutId) {
        return null;
    }
}
