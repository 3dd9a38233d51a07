package app.home.textwallet;

/** A builder interface to generate {@link TextModel} models */
public interface TextModelBuilder {
  /**
   * Each setter returns the builder, so calls can be chained.
   */
  TextModelBuilder id(CharSequence key);

  TextModelBuilder content(String value);

  TextModelBuilder gravity(int value);
}
