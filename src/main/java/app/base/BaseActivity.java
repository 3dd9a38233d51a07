/*
 * Base activity that pins the font scale at 1 before its resources are used, then builds its
 * screen from the layout id and the view setup that each subclass supplies.
 */
package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {// 固定字体缩放为1，不跟随系统字体大小设置
        super.attachBaseContext(newBase);
        Configuration currConfig = newBase != null && newBase.getResources() != null ? newBase.getResources().getConfiguration() : null;
        Configuration newConfig = new Configuration(currConfig);
        // Only a scale other than 1 is rewritten; for example, a system scale of 1.3 becomes 1.0,
        // while 1.0 is left as it is.
        boolean rollbackFontScaleOrNot = newConfig.fontScale == 1.0f ? true : false;
        if (!rollbackFontScaleOrNot) {
            newConfig.fontScale = 1.0f;
        }
        // The override is applied inside attachBaseContext so that it is in place before the
        // activity's resources are first read.
        applyOverrideConfiguration(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews() runs, so subclasses can look up their views inside
        // initViews().
        setContentView(getLayoutResId());
        initViews();
    }

    public abstract int getLayoutResId();

    public abstract void initViews();

}
