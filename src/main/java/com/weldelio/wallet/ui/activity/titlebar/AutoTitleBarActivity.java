package com.weldelio.wallet.ui.activity.titlebar;

/** The title-bar screen of the wallet's settings pages. */
public abstract class AutoTitleBarActivity extends CommonTitleBarActivity {
}
