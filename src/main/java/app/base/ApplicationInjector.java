/*
 * Single-method contract through which the generated application component injects a
 * BaseApplication instance.
 */
package app.base;

import com.sg.melvono.base.BaseApplication;

public interface ApplicationInjector {

    public void inject(BaseApplication AppGoodsApplication);
}
