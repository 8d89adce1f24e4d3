package com.welveza.multilotto;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Host support: lets the real TabActivity.getTabHost() run. */
@Implements(TabActivity.class)
public class HostTabActivity extends ShadowActivity {
}
