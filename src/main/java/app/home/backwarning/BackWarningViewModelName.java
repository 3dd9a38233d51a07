package app.home.backwarning;

/**
 * Full class name of the back warning view model.
 */
public final class BackWarningViewModelName {
    public static String getName() {
        // The key class derives its key from this exact string.
        return "com.sg.melvono.home.shoppingwebview.backwarning.BackWarningViewModel";
    }
}
