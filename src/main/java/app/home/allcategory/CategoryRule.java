/*
 * Holds a list of categories together with three flags, isLoading, isLoadingMoreData and
 * hasMoreData, as one state value. A defaults constructor fills in any argument chosen by a bit
 * mask. The copy methods build a new instance with chosen fields replaced. equals and hashCode
 * compare all four fields, so two states with the same content match.
 */
package app.home.allcategory;

import com.sg.melvono.model.Category;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryRule {
    /**
     * The fields are public and writable, so any holder of a reference can change them after
     * construction; equals and hashCode read their current values.
     */
    public List<Category> categories;
    public boolean isLoading;
    public boolean isLoadingMoreData;
    public boolean hasMoreData;

    public CategoryRule(List<Category> categories, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData) {
        this.categories = categories;
        this.isLoading = isLoading;
        this.isLoadingMoreData = isLoadingMoreData;
        this.hasMoreData = hasMoreData;
    }

    public final List<Category> getCategories() {
        return categories;
    }

    public final boolean getHasMoreData() {
        return hasMoreData;
    }

    public final boolean getIsLoading() {
        return isLoading;
    }

    public final boolean getIsLoadingMoreData() {
        return isLoadingMoreData;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CategoryRule(List categories, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 select categories, isLoading, isLoadingMoreData and hasMoreData. For
        // example, mask 5 sets categories to null and isLoadingMoreData to false and keeps the
        // other two arguments.
        this((mask & 1) != 0 ? null : categories,
                (mask & 2) != 0 ? false : isLoading,
                (mask & 4) != 0 ? false : isLoadingMoreData,
                (mask & 8) != 0 ? false : hasMoreData
        );
    }

    public CategoryRule()
    {
        // Mask 15 sets all four bits, so this yields a null list and all three flags false.
        this(null, false, false, false, 15, null);
    }

    // Each set bit in mask keeps the matching value of categoryRule instead of the argument.
    public static CategoryRule copy(CategoryRule categoryRule, List categories, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData, int mask, Object unused) {
        // Example: mask 14 keeps all three flags of categoryRule and takes only the new categories
        // list; mask 0 uses every argument as given.
        return categoryRule.copy(((mask & 1) != 0) ? categoryRule.categories : categories,
                ((mask & 2) != 0) ? categoryRule.isLoading : isLoading,
                ((mask & 4) != 0) ? categoryRule.isLoadingMoreData : isLoadingMoreData,
                ((mask & 8) != 0) ? categoryRule.hasMoreData : hasMoreData
        );
    }

    public final CategoryRule copy(List<Category> categories, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData) {
        // Always builds a new instance, but the list reference is passed as is, so the copy and
        // the caller share the same List.
        return new CategoryRule(categories, isLoading, isLoadingMoreData, hasMoreData);
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof CategoryRule) {
                CategoryRule that = (CategoryRule)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first list, so element order and element equality both matter.
                if(Intrinsics.areEqual(this.categories, that.categories)) {
                    if(this.isLoading == that.isLoading) {
                        if(this.isLoadingMoreData == that.isLoadingMoreData) {
                            return this.hasMoreData == that.hasMoreData;
                        }
                    }
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        List<Category> list = this.categories;
        // Folds the four fields with the multiplier 31, with a null list counting as 0. Example: a
        // null list with isLoading true and the other flags false gives ((0*31+1)*31+0)*31+0 =
        // 961.
        int hash = list != null?list.hashCode():0;
        int next = (hash + 0) * 31;
        int flag = this.isLoading?1:0;
        if(flag != 0) {
            flag = 1;
        }

        hash = (next + flag) * 31;
        next = this.isLoadingMoreData?1:0;
        if(next != 0) {
            next = 1;
        }

        hash = (hash + next) * 31;
        next = this.hasMoreData?1:0;
        if(next != 0) {
            next = 1;
        }

        return hash + next;
    }

    public String toString() {
        // The list is rendered through its own toString.
        return "CategoryRule(categorys=" + this.categories + ", isLoading=" + this.isLoading + ", isLoadingMoreData=" + this.isLoadingMoreData + ", hasMoreData=" + this.hasMoreData + ")";
    }
}
