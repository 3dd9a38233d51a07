/*
 * Chainable setter contract for the bonus row; each method returns the builder so calls can be
 * strung together.
 */
package app.userdetail.purchase.models;

public interface PurchaseBonusBuilder{
    PurchaseBonusBuilder id(CharSequence id);
    PurchaseBonusBuilder setBonusTitle(String bonusTitle);
    PurchaseBonusBuilder setBonusLinkText(String bonusLinkText);
    PurchaseBonusBuilder setEligibleAmountText(String eligibleAmountText);
    PurchaseBonusBuilder setBonusLinkClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> bonusListener);
}
