/*
 * Fluent setters for the two-sided exchange row, implemented by ItemExchangeTwoSideModel: an Epoxy
 * id, up to two exchange items, and a click callback for each side.
 */
package app.home.textwallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for ItemExchangeTwoSideModel
 */
public interface ItemExchangeTwoSideModelBuilder {
    ItemExchangeTwoSideModelBuilder id(CharSequence id);
    ItemExchangeTwoSideModelBuilder exchangeItem1(ExchangeItemObject exchangeItem1);
    ItemExchangeTwoSideModelBuilder exchangeItem2(ExchangeItemObject exchangeItem2);
    ItemExchangeTwoSideModelBuilder onItem1Click(Function0<Unit> onItem1Click);
    ItemExchangeTwoSideModelBuilder onItem2Click(Function0<Unit> onItem2Click);
}
