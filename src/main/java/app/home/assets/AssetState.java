/*
 * Snapshot of the asset screen. It holds the full balance history, per-range lists and y-axis
 * details for 1W, 1M, 6M and 1Y, loading, offline and login flags, and the selected tab index.
 * Only positionTab is final; the other fields are public and writable. New states come from copy,
 * or from copyDefault, whose bitmask picks which arguments are taken from an existing state; the
 * masked constructor fills defaults in the same bit layout. equals and hashCode cover all thirteen
 * fields, so states with equal contents compare equal.
 */
package app.home.assets;

import com.sg.melvono.model.BalanceHistory;
import com.sg.melvono.model.YAxisValuesDetail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AssetState {
    /**
     * Non-null after construction: the public constructor rejects null lists, and the masked
     * constructor defaults them to an empty list.
     */
    public List<BalanceHistory> balanceHistory;
    /**
     * Boxed and nullable, unlike isOffline and isLogin. null and Boolean.FALSE are different
     * states for equals and hashCode: FALSE hashes as 1237 and null as 0.
     */
    public Boolean isLoading;
    public boolean isLogin;
    public boolean isOffline;
    public List<BalanceHistory> items1M;
    public List<BalanceHistory> items1W;
    public List<BalanceHistory> items1Y;
    public List<BalanceHistory> items6M;
    /**
     * Selected range tab. The masked constructor defaults it to 1, not 0.
     */
    public final int positionTab;
    /**
     * The four y-axis details are nullable and default to null, which hashCode counts as 0.
     */
    public YAxisValuesDetail yAxisValuesDetail1M;
    public YAxisValuesDetail yAxisValuesDetail1W;
    public YAxisValuesDetail yAxisValuesDetail1Y;
    public YAxisValuesDetail yAxisValuesDetail6M;

    /**
     * Passes mask 8191 (binary thirteen ones, bits 0 to 12), so all thirteen arguments take their
     * defaults: empty lists, null details, isLoading FALSE, both flags false and positionTab 1.
     * The positional values written here are ignored.
     */
    public AssetState() {
        this((List)null, (List)null, (List)null, (List)null, (List)null, (YAxisValuesDetail)null, (YAxisValuesDetail)null, (YAxisValuesDetail)null, (YAxisValuesDetail)null, (Boolean)null, false, false, 0, 8191, (DefaultConstructorMarker)null);
    }

    /**
     * Throws through Intrinsics when any of the five lists is null; details and isLoading may be
     * null. Lists are stored by reference, so the caller's list object becomes the state's list.
     */
    public AssetState(List<BalanceHistory> balanceHistory, List<BalanceHistory> items1W, List<BalanceHistory> items1M, List<BalanceHistory> items6M, List<BalanceHistory> items1Y, YAxisValuesDetail yAxisValuesDetail1W, YAxisValuesDetail yAxisValuesDetail1M, YAxisValuesDetail yAxisValuesDetail6M, YAxisValuesDetail yAxisValuesDetail1Y, Boolean isLoading, boolean isOffline, boolean isLogin, int positionTab) {
        Intrinsics.checkNotNullParameter(balanceHistory, "balanceHistory");
        Intrinsics.checkNotNullParameter(items1W, "items1W");
        Intrinsics.checkNotNullParameter(items1M, "items1M");
        Intrinsics.checkNotNullParameter(items6M, "items6M");
        Intrinsics.checkNotNullParameter(items1Y, "items1Y");
        this.balanceHistory = balanceHistory;
        this.items1W = items1W;
        this.items1M = items1M;
        this.items6M = items6M;
        this.items1Y = items1Y;
        this.yAxisValuesDetail1W = yAxisValuesDetail1W;
        this.yAxisValuesDetail1M = yAxisValuesDetail1M;
        this.yAxisValuesDetail6M = yAxisValuesDetail6M;
        this.yAxisValuesDetail1Y = yAxisValuesDetail1Y;
        this.isLoading = isLoading;
        this.isOffline = isOffline;
        this.isLogin = isLogin;
        this.positionTab = positionTab;
    }

    public List<BalanceHistory> getItems1M() {
        return this.items1M;
    }

    public List<BalanceHistory> getItems1W() {
        return this.items1W;
    }

    public List<BalanceHistory> getItems1Y() {
        return this.items1Y;
    }

    public List<BalanceHistory> getItems6M() {
        return this.items6M;
    }

    public int getPositionTab() {
        return this.positionTab;
    }

    public YAxisValuesDetail getYAxisValuesDetail1M() {
        return this.yAxisValuesDetail1M;
    }

    public YAxisValuesDetail getYAxisValuesDetail1W() {
        return this.yAxisValuesDetail1W;
    }

    public YAxisValuesDetail getYAxisValuesDetail1Y() {
        return this.yAxisValuesDetail1Y;
    }

    public YAxisValuesDetail getYAxisValuesDetail6M() {
        return this.yAxisValuesDetail6M;
    }

    /**
     * May return null, unlike the two primitive flag getters.
     */
    public Boolean isLoading() {
        return this.isLoading;
    }

    public boolean isLogin() {
        return this.isLogin;
    }

    public boolean isOffline() {
        return this.isOffline;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public AssetState(List balanceHistory, List items1W, List items1M, List items6M, List items1Y, YAxisValuesDetail yAxisValuesDetail1W, YAxisValuesDetail yAxisValuesDetail1M, YAxisValuesDetail yAxisValuesDetail6M, YAxisValuesDetail yAxisValuesDetail1Y, Boolean isLoading, boolean isOffline, boolean isLogin, int positionTab, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameter order, from bit 0 (1) for balanceHistory to bit 12 (4096) for
        // positionTab. For example, mask 4096 keeps every given value but forces positionTab to 1.
        this((mask & 1) != 0 ? kotlin.collections.CollectionsKt.emptyList() : balanceHistory,
                (mask & 2) != 0 ? kotlin.collections.CollectionsKt.emptyList() : items1W,
                (mask & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : items1M,
                (mask & 8) != 0 ? kotlin.collections.CollectionsKt.emptyList() : items6M,
                (mask & 16) != 0 ? kotlin.collections.CollectionsKt.emptyList() : items1Y,
                (mask & 32) != 0 ? null : yAxisValuesDetail1W,
                (mask & 64) != 0 ? null : yAxisValuesDetail1M,
                (mask & 128) != 0 ? null : yAxisValuesDetail6M,
                (mask & 256) != 0 ? null : yAxisValuesDetail1Y,
                (mask & 512) != 0 ? Boolean.FALSE : isLoading,
                (mask & 1024) != 0 ? false : isOffline,
                (mask & 2048) != 0 ? false : isLogin,
                (mask & 4096) != 0 ? 1 : positionTab);
    }

    /**
     * Here a set bit means "take this field from state" rather than "use a default"; the bit
     * layout matches the masked constructor. For example, mask 4095 (bits 0 to 11) copies
     * everything from state and uses only the given positionTab. The last argument is ignored, and
     * the result goes through copy, so the null checks on the lists still apply.
     */
    public static AssetState copyDefault(AssetState state, List balanceHistory, List items1W, List items1M, List items6M, List items1Y, YAxisValuesDetail yAxisValuesDetail1W, YAxisValuesDetail yAxisValuesDetail1M, YAxisValuesDetail yAxisValuesDetail6M, YAxisValuesDetail yAxisValuesDetail1Y, Boolean isLoading, boolean isOffline, boolean isLogin, int positionTab, int mask, Object unused) {
        if((mask & 1) != 0) {
            balanceHistory = state.balanceHistory;
        }

        if((mask & 2) != 0) {
            items1W = state.items1W;
        }

        if((mask & 4) != 0) {
            items1M = state.items1M;
        }

        if((mask & 8) != 0) {
            items6M = state.items6M;
        }

        if((mask & 16) != 0) {
            items1Y = state.items1Y;
        }

        if((mask & 32) != 0) {
            yAxisValuesDetail1W = state.yAxisValuesDetail1W;
        }

        if((mask & 64) != 0) {
            yAxisValuesDetail1M = state.yAxisValuesDetail1M;
        }

        if((mask & 128) != 0) {
            yAxisValuesDetail6M = state.yAxisValuesDetail6M;
        }

        if((mask & 256) != 0) {
            yAxisValuesDetail1Y = state.yAxisValuesDetail1Y;
        }

        if((mask & 512) != 0) {
            isLoading = state.isLoading;
        }

        if((mask & 1024) != 0) {
            isOffline = state.isOffline;
        }

        if((mask & 2048) != 0) {
            isLogin = state.isLogin;
        }

        if((mask & 4096) != 0) {
            positionTab = state.positionTab;
        }

        return state.copy(balanceHistory, items1W, items1M, items6M, items1Y, yAxisValuesDetail1W, yAxisValuesDetail1M, yAxisValuesDetail6M, yAxisValuesDetail1Y, isLoading, isOffline, isLogin, positionTab);
    }

    /**
     * Builds a new AssetState from exactly the given values. The list and detail objects are
     * shared with the arguments, not cloned.
     */
    public final AssetState copy(List<BalanceHistory> balanceHistory, List<BalanceHistory> items1W, List<BalanceHistory> items1M, List<BalanceHistory> items6M, List<BalanceHistory> items1Y, YAxisValuesDetail yAxisValuesDetail1W, YAxisValuesDetail yAxisValuesDetail1M, YAxisValuesDetail yAxisValuesDetail6M, YAxisValuesDetail yAxisValuesDetail1Y, Boolean isLoading, boolean isOffline, boolean isLogin, int positionTab) {
        Intrinsics.checkNotNullParameter(balanceHistory, "balanceHistory");
        Intrinsics.checkNotNullParameter(items1W, "items1W");
        Intrinsics.checkNotNullParameter(items1M, "items1M");
        Intrinsics.checkNotNullParameter(items6M, "items6M");
        Intrinsics.checkNotNullParameter(items1Y, "items1Y");
        return new AssetState(balanceHistory, items1W, items1M, items6M, items1Y, yAxisValuesDetail1W, yAxisValuesDetail1M, yAxisValuesDetail6M, yAxisValuesDetail1Y, isLoading, isOffline, isLogin, positionTab);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise fields are compared in constructor
        // order: Intrinsics.areEqual treats two nulls as equal and uses equals for the rest, and
        // primitives use !=.
        if(this != other) {
            if(!(other instanceof AssetState)) {
                return false;
            }

            AssetState state = (AssetState)other;
            if(!Intrinsics.areEqual(this.balanceHistory, state.balanceHistory)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.items1W, state.items1W)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.items1M, state.items1M)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.items6M, state.items6M)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.items1Y, state.items1Y)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.yAxisValuesDetail1W, state.yAxisValuesDetail1W)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.yAxisValuesDetail1M, state.yAxisValuesDetail1M)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.yAxisValuesDetail6M, state.yAxisValuesDetail6M)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.yAxisValuesDetail1Y, state.yAxisValuesDetail1Y)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.isLoading, state.isLoading)) {
                return false;
            }

            if(this.isOffline != state.isOffline) {
                return false;
            }

            if(this.isLogin != state.isLogin) {
                return false;
            }

            if(this.positionTab != state.positionTab) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, the same order equals checks.
        // The five list fields must be non-null here, because their hashCode is called directly.
        int result = ((((this.balanceHistory.hashCode() * 31 + this.items1W.hashCode()) * 31 + this.items1M.hashCode()) * 31 + this.items6M.hashCode()) * 31 + this.items1Y.hashCode()) * 31;
        YAxisValuesDetail detail = this.yAxisValuesDetail1W;
        int fieldHash;
        if(detail == null) {
            fieldHash = 0;
        } else {
            fieldHash = detail.hashCode();
        }

        result = (result + fieldHash) * 31;
        detail = this.yAxisValuesDetail1M;
        if(detail == null) {
            fieldHash = 0;
        } else {
            fieldHash = detail.hashCode();
        }

        result = (result + fieldHash) * 31;
        detail = this.yAxisValuesDetail6M;
        if(detail == null) {
            fieldHash = 0;
        } else {
            fieldHash = detail.hashCode();
        }

        result = (result + fieldHash) * 31;
        detail = this.yAxisValuesDetail1Y;
        if(detail == null) {
            fieldHash = 0;
        } else {
            fieldHash = detail.hashCode();
        }

        result = (result + fieldHash) * 31;
        Boolean loading = this.isLoading;
        if(loading == null) {
            fieldHash = 0;
        } else {
            fieldHash = loading.hashCode();
        }

        result = (result + fieldHash) * 31;
        // A true flag contributes 1 and a false one 0 before the next multiplication by 31.
        if(this.isOffline) {
            fieldHash = 1;
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        int loginHash = 0;
        if(this.isLogin) {
            loginHash = 1;
        }

        // positionTab is added last without a multiplier, so two states that differ only in their
        // tab have hashes that differ by exactly the tab difference.
        return (result + loginHash) * 31 + this.positionTab;
    }

    @Override
    public String toString() {
        // The printed label is AllAssetRule, not the class name, so log searches must use that
        // prefix.
        return "AllAssetRule(balanceHistory=" + this.balanceHistory + ", items1W=" + this.items1W + ", items1M=" + this.items1M + ", items6M=" + this.items6M + ", items1Y=" + this.items1Y + ", yAxisValuesDetail1W=" + this.yAxisValuesDetail1W + ", yAxisValuesDetail1M=" + this.yAxisValuesDetail1M + ", yAxisValuesDetail6M=" + this.yAxisValuesDetail6M + ", yAxisValuesDetail1Y=" + this.yAxisValuesDetail1Y + ", isLoading=" + this.isLoading + ", isOffline=" + this.isOffline + ", isLogin=" + this.isLogin + ", positionTab=" + this.positionTab + ')';
    }
}
