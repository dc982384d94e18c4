package com.weldelio.common.ui.activity.titlebar;

/** The title-bar screen most screens extend. */
public abstract class AutoTitleBarActivity extends CommonTitleBarActivity {
}
