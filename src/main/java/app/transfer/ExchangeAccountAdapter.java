/*
 * Shows a list of exchange accounts in a RecyclerView, with the last position drawn as a row for
 * entering an address by hand. getItemViewType returns the position itself, so onCreateViewHolder
 * finds the last row by comparing viewType with accounts.size() - 1 and builds the matching
 * holder. onBindViewHolder then dispatches on the holder's class. Every tap goes to the one
 * ExchangeAccountListener: picking an account row, tapping the exchange-name link inside it, or
 * tapping the manual row. The list is kept by reference and read at each call, so its current size
 * and contents drive every lookup.
 */
package app.transfer;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sg.melvono.model.ExchangeAccount;
import com.socialgood_foundation.sg_app_android.R;

import app.ui.binding.ExchangeAccountItemBinding;
import app.common.AppExtensionsKt;
import app.common.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ExchangeAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every position, including the last, must hold a non-null entry, because onBindViewHolder
     * checks the element before either bind.
     */
    public final ArrayList<ExchangeAccount> accounts;
    public final ExchangeAccountAdapter.ExchangeAccountListener listener;

    public ExchangeAccountAdapter(ArrayList<ExchangeAccount> accounts, ExchangeAccountAdapter.ExchangeAccountListener listener) {
        super();
        Intrinsics.checkNotNullParameter(accounts, "accounts");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.accounts = accounts;
        this.listener = listener;
    }

    public int getItemCount() {
        return this.accounts.size();
    }

    /**
     * Both branches read accounts[position]; checkNotNullExpressionValue throws on a null element,
     * even for the manual row, whose bind ignores the item.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object holderItem;
        if (holder instanceof ExchangeAccountAdapter.ExchangeAccountViewHolder) {
            ExchangeAccountAdapter.ExchangeAccountViewHolder accountHolder = (ExchangeAccountAdapter.ExchangeAccountViewHolder) holder;
            holderItem = this.accounts.get(position);
            Intrinsics.checkNotNullExpressionValue(holderItem, "accounts[position]");
            accountHolder.bind((ExchangeAccount) holderItem);
        } else if (holder instanceof ExchangeAccountAdapter.AddAddressViewHolder) {
            ExchangeAccountAdapter.AddAddressViewHolder addressHolder = (ExchangeAccountAdapter.AddAddressViewHolder) holder;
            holderItem = this.accounts.get(position);
            Intrinsics.checkNotNullExpressionValue(holderItem, "accounts[position]");
            addressHolder.bind((ExchangeAccount) holderItem);
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        // The last position shows the entry for typing an address by hand.
        if (viewType == this.accounts.size() - 1) {
            View view = inflate.inflate(R.layout.item_input_address_manually, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate.inflate(\n       \u2026  false\n                )");
            return (RecyclerView.ViewHolder) (new ExchangeAccountAdapter.AddAddressViewHolder(view));
        } else {
            // All other rows use view binding, and the holder's constructor makes the whole root
            // clickable.
            ExchangeAccountItemBinding binding = ExchangeAccountItemBinding.inflate(inflate, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflate, parent, false)");
            return (RecyclerView.ViewHolder) (new ExchangeAccountAdapter.ExchangeAccountViewHolder(binding));
        }
    }

    /**
     * Each position is its own view type, so a holder made for one row is only reused for that
     * same row. Example: with four accounts the types are 0 to 3, and type 3 gets the
     * manual-address holder.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public final class ExchangeAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ExchangeAccountItemBinding binding;

        public void onClick(View p0) {
            // The account is looked up by the holder's adapter position at the moment of the tap,
            // not by the position it was bound at.
            ExchangeAccountAdapter.this.listener.onExchangeSelected((ExchangeAccount)ExchangeAccountAdapter.this.accounts.get(this.getAdapterPosition()));
        }

        public ExchangeAccountViewHolder(ExchangeAccountItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            binding.getRoot().setOnClickListener((View.OnClickListener)this);
        }

        public final void bind(ExchangeAccount item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ExchangeAccountItemBinding binding = this.binding;
            binding.tvNameExchange.setText(item.getExchangeName());
            ImageView logoView = binding.imLogoExchange;
            Intrinsics.checkNotNullExpressionValue(logoView, "imLogoExchange");
            Integer exchangeLogo = item.getExchangeLogo();

            // A null logo, or any logo other than the drawable compared here, gets the background
            // drawable; that one drawable gets 0 instead.
            AppExtensionsKt.setBackgroundResourceSafe(logoView, exchangeLogo == null || exchangeLogo != R.drawable.bitmart ? R.drawable.bg_image_bitmart : 0);
            ImageView logoImage = binding.imLogoExchange;
            Intrinsics.checkNotNullExpressionValue(logoImage, "imLogoExchange");
            AppExtensionsKt.loadImage(logoImage, item.getExchangeLogo(), false, 6, false);
            TextView socialGoodView = binding.tvSocialGood;
            // LinkMovementMethod lets the TextView pass taps on to the ClickableSpan; without it
            // the name is drawn but cannot be tapped.
            socialGoodView.setMovementMethod(LinkMovementMethod.getInstance());
            TextView socialGoodText = binding.tvSocialGood;
            // The text is built from a string resource, a space and the clickable exchange name.
            CharSequence[] parts = new CharSequence[3];
            parts[0] = this.itemView.getContext().getString(R.string.transfer_exchange_socialgood);
            parts[1] = " ";
            CharSequence clickableName;
            String exchangeName = item.getExchangeName();
            if (exchangeName != null) {
                // The span reports the account from this bind call.
                final ExchangeAccount clickedAccount = item;
               clickableName = CommonUtilsKt.makeClickable(exchangeName, (ClickableSpan)(new ClickableSpan() {
                  public void onClick(View p0) {
                     Intrinsics.checkNotNullParameter(p0, "p0");
                     ExchangeAccountAdapter.this.listener.onExchangeLinkClick(clickedAccount);
                  }

                  public void updateDrawState(TextPaint ds) {
                     Intrinsics.checkNotNullParameter(ds, "ds");
                     super.updateDrawState(ds);
                     // Set after super.updateDrawState, so this fixed gray replaces the link color
                     // that the base span applies.
                     ds.setColor(Color.rgb(0x82, 0x82, 0x82));
                  }
               }));
            }
            else{
                // With no exchange name, the third part is empty and no link is made.
                clickableName ="";
            }

            parts[2] = clickableName;
            // TextUtils.concat keeps the span on the name, which plain string joining would drop.
            socialGoodText.setText((CharSequence)TextUtils.concat(parts));
        }
    }

    /**
     * A row with no data; a tap calls onAddManualAddressClick without passing any account.
     */
    public final class AddAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public void onClick(View p0) {
            ExchangeAccountAdapter.this.listener.onAddManualAddressClick();
        }

        public AddAddressViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            view.setOnClickListener((View.OnClickListener)this);
        }

        public final void bind(ExchangeAccount item) {
            // Only the non-null check runs, because nothing on this row depends on the item.
            Intrinsics.checkNotNullParameter(item, "item");
        }
    }


    /**
     * Callbacks for the three taps the adapter handles: the manual row, an account row and the
     * name link.
     */
    public interface ExchangeAccountListener {
        void onAddManualAddressClick();

        void onExchangeSelected(ExchangeAccount account);

        void onExchangeLinkClick(ExchangeAccount account);
    }
}
