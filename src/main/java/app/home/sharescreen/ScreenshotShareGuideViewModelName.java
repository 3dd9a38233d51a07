package app.home.sharescreen;

/**
 * Full class name of the screenshot share guide view model.
 */
public final class ScreenshotShareGuideViewModelName {

    public static String getName() {
        // The key class derives its key from this exact string.
        return "com.sg.melvono.home.shoppingwebview.sharescreen.ScreenshotShareGuideWebViewModel";
    }
}
