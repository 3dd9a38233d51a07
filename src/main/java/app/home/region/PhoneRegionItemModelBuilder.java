/*
 * Chainable setters for a phone region row's name, code, id and click callback. Each setter
 * returns the builder so calls can be strung together.
 */
package app.home.region;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PhoneRegionItemModelBuilder {
    PhoneRegionItemModelBuilder nameRegion(String str);

    PhoneRegionItemModelBuilder id(CharSequence charSequence);

    PhoneRegionItemModelBuilder clickListener(Function0<Unit> function02);

    PhoneRegionItemModelBuilder codeRegion(String str);
}
