/*
 * Returns a fixed, fully qualified class name for the home view model.
 */
package app.home.main;

public final class HomeViewModelClass {

  public static String className() {
    return "com.sg.melvono.home.main.HomeViewModel";
  }
}
