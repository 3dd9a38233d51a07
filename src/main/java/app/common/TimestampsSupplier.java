/*
 * Lazy supplier that DebouncedClickListener hands to LazyKt.lazy. Each call to invoke returns a
 * new, empty SparseLongArray keyed by view id.
 */
package app.common;

import android.util.SparseLongArray;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the per-view click timestamp store on first use.
 */
public final class TimestampsSupplier extends Lambda<SparseLongArray> implements Function0<SparseLongArray> {
    public static final TimestampsSupplier INSTANCE = new TimestampsSupplier();

    public TimestampsSupplier() {
        // Passes 0 to the parent class as the lambda's arity.
        super(0);
    }

    @Override
    public final SparseLongArray invoke() {
        return new SparseLongArray();
    }
}
