/*
 * Gives Gson the List-of-Merchant type that erasure would hide.
 */
package app.common;

import com.google.gson.reflect.TypeToken;
import com.sg.melvono.model.Merchant;

import java.util.List;

public final class MerchantListTypeToken extends TypeToken<List<? extends Merchant>> {
}
