/*
 * Empty public class with only a public no-argument constructor.
 */
package app.marker;

public class BaseMarker {
    public BaseMarker(){}
}
