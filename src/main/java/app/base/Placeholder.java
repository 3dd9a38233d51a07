/*
 * Empty concrete class with only a public no-argument constructor and no behaviour.
 */
package app.base;

public class Placeholder {
    public Placeholder(){}

}
