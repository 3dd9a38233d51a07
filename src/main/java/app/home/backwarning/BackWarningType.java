/*
 * Three constants; their declaration order sets each ordinal and the values() order.
 */
package app.home.backwarning;

public enum BackWarningType {
    BACK_WARNING,
    GOING_APP_OTHER_WEB,
    GOING_APP_OTHER_ALL;

}
