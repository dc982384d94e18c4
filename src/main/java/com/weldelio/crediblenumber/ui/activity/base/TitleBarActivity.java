/*
 * Supplies the DRIVER title bar theme to screens built on the title-bar base activity.
 */
package com.weldelio.crediblenumber.ui.activity.base;

import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;

public abstract class TitleBarActivity extends AutoTitleBarActivity {

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }


}
