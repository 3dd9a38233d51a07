/*
 * Epoxy model base for a guide step whose layout needs no data: bind only calls super, and the
 * holder has no view lookups.
 */
package app.home.coinbaseguide;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.base.ViewHolderBase;

public abstract class CoinbaseGuideDescriptionBase extends EpoxyModelWithHolder<CoinbaseGuideDescriptionBase.CoinbaseGuideDescriptionHolder> {
    @Override
    public void bind(CoinbaseGuideDescriptionHolder holder) {
        super.bind(holder);
    }

    public static final class CoinbaseGuideDescriptionHolder extends ViewHolderBase {
    }
}
