package app.home.keywordsearch;

public interface EmptyListModelBuilder {
    EmptyListModelBuilder message(String str);

    /**
     * The identifier becomes the Epoxy model id; nothing is displayed from it.
     */
    EmptyListModelBuilder setIdentifier(CharSequence charSequence);
}
