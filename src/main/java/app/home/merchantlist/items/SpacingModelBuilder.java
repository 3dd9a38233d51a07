package app.home.merchantlist.items;

/**
 * Builder methods of {@link SpaceModel}.
 */
public interface SpacingModelBuilder {
    /**
     * Returns the builder, so calls can be chained.
     */
    SpacingModelBuilder id(CharSequence key);

    /**
     * Takes the height in dp and returns the builder.
     */
    SpacingModelBuilder setHeight(int height);
}
