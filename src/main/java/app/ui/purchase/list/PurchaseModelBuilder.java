package app.ui.purchase.list;

import com.sg.melvono.model.Purchase;

import java.lang.CharSequence;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to ease in generating views from this model
 */
public interface PurchaseModelBuilder {

    /**
     * Add a value for purchase(item var)
     */
    PurchaseModelBuilder withPurchase(Purchase purchase);

    /**
     * Sets the id of this model.
     * @param id ID to be applied to this model
     */
    PurchaseModelBuilder withId(CharSequence id);

    /**
     * Sets the item click handler.
     * @param onClick a Function1 arg: item function to handle on click
     */
    PurchaseModelBuilder clickListener(Function1<? super Purchase, Unit> onClick);
}
