package app.common;

import android.util.SparseLongArray;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Requires that clicks on the view are separated by more than [intervalMillis].
 *
 * @constructor Creates a click listener that only receives clicks if more than [intervalMillis]
 * have passed since that view was last clicked, or if the view was never clicked before.
 * @param intervalMillis Minimum wait time between clicks in milliseconds.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final Lazy timestamps;

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        // Each listener gets its own lazily created store, so one listener shared by several views
        // tracks each view ID separately.
        this.timestamps = LazyKt.lazy(TimestampsSupplier.INSTANCE);
    }

    public final SparseLongArray getTimestamps() {
        return (SparseLongArray) this.timestamps.getValue();
    }

    public abstract void onDebouncedClick(View v);

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view != null) {
            // Entries are keyed by view ID, so views sharing an ID share one timestamp. A value of
            // -1 means never clicked.
            long lastClick = getTimestamps().get(view.getId(), -1L);
            long currentTime = System.currentTimeMillis();
            boolean isFirstClick = lastClick == -1;
            // The comparison is strict: with a 500 ms interval, clicks at 1000 and 1500 drop the
            // second, but a click at 1501 passes. Math.abs lets a click through after a backward
            // clock jump larger than the interval.
            boolean hasWaitedEnough = Math.abs(currentTime - lastClick) > this.intervalMillis;
            // The timestamp is updated even for dropped clicks. With a 500 ms interval, taps every
            // 400 ms after the first are all dropped.
            getTimestamps().put(view.getId(), currentTime);
            if (isFirstClick || hasWaitedEnough) {
                onDebouncedClick(view);
            }
        }
    }
}
