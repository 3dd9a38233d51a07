package app.ui;

import com.sg.melvono.MainActivity;

/**
 * The activity component's injector for the main activity.
 */
public interface ActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
