/*
 * Describes one onboarding screen: an optional title, an optional image id (the adapter passes
 * drawable resources), and two flags that choose which button the page shows. The mask constructor
 * and the no-argument constructor fill in defaults. equals and hashCode cover all four fields, so
 * two pages with the same values are equal and hash the same.
 */
package app.auth.onboarding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPage {
    public Integer image;

    public String title;

    public boolean isShowButton;
    public boolean isShowButtonEnableNotification;

    public OnboardingPage(String title2, Integer image2, boolean isShowButton2, boolean isShowButtonEnableNotification2) {
        this.title = title2;
        this.image = image2;
        this.isShowButton = isShowButton2;
        this.isShowButtonEnableNotification = isShowButtonEnableNotification2;
    }

    public final Integer getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isShowButton() {
        return this.isShowButton;
    }

    public final boolean isShowButtonEnableNotification() {
        return this.isShowButtonEnableNotification;
    }

    // Each set bit in i2 replaces the matching argument with its default value.
    public OnboardingPage(String str, Integer num, boolean z, boolean z2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? null : num, (i2 & 4) != 0 ? false : z, (i2 & 8) != 0 ? false : z2);
    }

    /**
     * Mask 15 = 1+2+4+8 defaults all four arguments, giving a null title, a null image and both
     * flags false.
     */
    public OnboardingPage() {
        this(null, null, false, false, 15, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnboardingPage)) {
            return false;
        }
        OnboardingPage onboardingPageVar = (OnboardingPage) object;
        // Fields are compared in the same order they feed hashCode; areEqual counts two nulls as
        // equal.
        if (!Intrinsics.areEqual(this.title, onboardingPageVar.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, onboardingPageVar.image)) {
            return false;
        }
        if (this.isShowButton != onboardingPageVar.isShowButton) {
            return false;
        }
        return this.isShowButtonEnableNotification == onboardingPageVar.isShowButtonEnableNotification;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        int i2 = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.image;
        if (num != null) {
            i2 = num.hashCode();
        }
        // Example: title null, image null, isShowButton true and the other flag false gives
        // ((0+0)*31+1)*31+0 = 31.
        int i3 = (((hashCode + i2) * 31) + (this.isShowButton ? 1 : 0)) * 31;
        return i3 + (this.isShowButtonEnableNotification ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Onboarding(title=" + this.title + ", image=" + this.image + ", isShowButton=" + this.isShowButton + ", isShowButtonEnableNotification=" + this.isShowButtonEnableNotification + ')';
    }
}
