/*
 * Setter contract for DividerFullModel; setId returns the builder so calls chain.
 */
package app.home.merchantlist.items;

public interface DividerFullModelBuilder{
    DividerFullModelBuilder setId(CharSequence key);
}
