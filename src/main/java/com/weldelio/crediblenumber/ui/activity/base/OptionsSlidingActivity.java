/*
 * Supplies the DRIVER title bar theme to screens built on the options-sliding base activity.
 */
package com.weldelio.crediblenumber.ui.activity.base;

import com.weldelio.common.ui.sliding.AutoOptionsSlidingActivity;
import com.weldelio.common.ui.widget.TitleBar;

public abstract class OptionsSlidingActivity extends AutoOptionsSlidingActivity {

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }
}
