package app.home.textwallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for ItemExchangeTwoSideModel
 */
public interface ItemExchangeTwoSideModelBuilder {
    /**
     * Setters return the builder so calls chain. The generated model returns itself after flagging
     * the mutation.
     */
    ItemExchangeTwoSideModelBuilder id(CharSequence id);
    ItemExchangeTwoSideModelBuilder setExchangeItem1(ExchangeItemObject exchangeItem1);
    ItemExchangeTwoSideModelBuilder setExchangeItem2(ExchangeItemObject exchangeItem2);
    ItemExchangeTwoSideModelBuilder setOnItem1Click(Function0<Unit> onItem1Click);
    ItemExchangeTwoSideModelBuilder setOnItem2Click(Function0<Unit> onItem2Click);
}
