package app.merchant.detail.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface of the generated translate model.
 */

public interface TranslateModelBuilder {

    /**
     * Registers callback upon clicking on the view.
     * @param onTranslateClick A click listener.
     * @return This builder.
     */
    TranslateModelBuilder setOnTranslateClick(Function0<Unit> onTranslateClick);

    /**
     * Sets the text shown in the translate view.
     * @param text The text to show.
     * @return This builder.
     */
    TranslateModelBuilder setText(
        String text);

    /**
     * Sets the model key.
     * @param label A model key.
     * @return This builder.
     */
    TranslateModelBuilder setModelKey(CharSequence label);

    /**
     * Sets the translation status; the translated-by icon is shown when true.
     * @param translated True or False
     * @return This builder.
     */
    TranslateModelBuilder setTranslated(boolean translated);


}
