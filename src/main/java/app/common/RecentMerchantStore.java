/*
 * Keeps up to 10 recently used merchants, newest first, as a JSON list under RECENT_MERCHANT in
 * PreferencesStore. Each change reads the whole list, edits it and writes the whole list back.
 */
package app.common;

import com.google.gson.Gson;
import com.sg.melvono.model.Merchant;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecentMerchantStore {

    public static final RecentMerchantStore INSTANCE;

    public final void addRecentMerchant(Merchant merchant) {
        if (merchant == null) {
            return;
        }

        List<Merchant> recentMerchants = this.getRecentMerchants();
        // Drop the stored entry that has the same id before re-adding it
        for (Merchant item : recentMerchants) {
            if (Intrinsics.areEqual(item == null ? null : item.getId(), merchant.getId())) {
                // The break right after remove ends the loop, since continuing to iterate over the
                // changed list would fail.
                recentMerchants.remove(item);
                break;
            }
        }

        // Example: adding a merchant with B's id to [A, B, C] removes B, finds no match here and
        // inserts at the head, giving [B, A, C]. If an equal item remains, swap moves it to the
        // head and puts the old head in its place.
        int index = recentMerchants.indexOf(merchant);
        if(index == -1) {
            recentMerchants.add(0, merchant);
        } else {
            Collections.swap(recentMerchants, 0, index);
        }

        // Keep at most 10 recent merchants
        if(recentMerchants.size() > 10) {
            recentMerchants = recentMerchants.subList(0, 10);
        }

        PreferencesStore store = PreferencesStore.INSTANCE;
        Gson gson = new Gson();
        store.put("RECENT_MERCHANT", gson.toJson(recentMerchants));
    }

    public final void removeRecentMerchant(Merchant merchant) {
        // Matches by equals, unlike addRecentMerchant, which matches by id; nothing is written
        // when there is no match.
        List<Merchant> recentMerchants = this.getRecentMerchants();
        if (recentMerchants.contains(merchant)) {
            recentMerchants.remove(merchant);
            PreferencesStore store = PreferencesStore.INSTANCE;
            Gson gson = new Gson();
            store.put("RECENT_MERCHANT", gson.toJson(recentMerchants));
        }

    }

    public final void clearRecentMerchants() {
        PreferencesStore.INSTANCE.remove("RECENT_MERCHANT");
    }

    public final List<Merchant> getRecentMerchants() {
        Object json = PreferencesStore.INSTANCE.get("RECENT_MERCHANT", String.class);
        Gson gson = new Gson();
        Type type = new MerchantListTypeToken().getType();
        List<Merchant> recentMerchants = gson.fromJson((String) json, type);
        // A null parse result, as Gson gives for null input, becomes a new empty list.
        return recentMerchants == null ? new ArrayList<>() : recentMerchants;
    }

    static {
        INSTANCE = new RecentMerchantStore();
    }
}
