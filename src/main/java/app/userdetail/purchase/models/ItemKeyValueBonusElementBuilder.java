/*
 * Chainable setter contract for the key and value bonus row: id, the two texts, the FAQ link text,
 * whether the link shows, and its tap callback.
 */
package app.userdetail.purchase.models;

public interface ItemKeyValueBonusElementBuilder{
    ItemKeyValueBonusElementBuilder id(CharSequence id);

    ItemKeyValueBonusElementBuilder setValueKey(String valueKey);
    ItemKeyValueBonusElementBuilder setValueValue(String valueValue);
    ItemKeyValueBonusElementBuilder setFaqClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> faqClickListener);
    ItemKeyValueBonusElementBuilder setBonusLinkText(String bonusLinkText);
    ItemKeyValueBonusElementBuilder setNeedShowFaq(Boolean needShowFaq);
}
