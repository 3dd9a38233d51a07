/*
 * Builder interface for a list item model, with chained setters: each setter returns
 * ItemModelBuilder. The setters cover text, styling resource ids, state flags and click callbacks.
 * Callbacks are passed as Kotlin functions that return Unit.
 */
package app.common;

import com.sg.melvono.model.ResponseMerchantDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ItemModelBuilder {
    ItemModelBuilder setBold(boolean bold);

    ItemModelBuilder setCenterAligned(boolean centerAligned);

    ItemModelBuilder setClickable(boolean clickable);

    ItemModelBuilder setColorRes(int colorRes);

    ItemModelBuilder setEnabledState(boolean enabled);

    ItemModelBuilder setIconRes(int iconRes);

    ItemModelBuilder setMarginRes(int marginRes);

    ItemModelBuilder setMaxLines2(int maxLines);

    /**
     * Takes no arguments; it is called as is when the bonus is clicked.
     */
    ItemModelBuilder setOnBonusClick(Function0<Unit> onClick);

    /**
     * The callback receives the selected ResponseMerchantDetail.
     */
    ItemModelBuilder setOnMerchantSelected(Function1<? super ResponseMerchantDetail, Unit> onMerchantDetail);

    ItemModelBuilder setPaddingRes(int paddingRes);

    ItemModelBuilder setSelectable(boolean selectable);

    ItemModelBuilder setShowSubtitle(boolean showSubtitle);

    ItemModelBuilder setShowTitle(boolean showTitle);

    ItemModelBuilder setSubtitle(String subtitle);

    ItemModelBuilder setText2(CharSequence text);

    ItemModelBuilder setTextRes(int textRes);

    ItemModelBuilder setTitle(String title);

    ItemModelBuilder setVisible(boolean visible);
}
