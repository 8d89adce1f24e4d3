package com.welveza.multilotto;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Host support: lets the real TabHost run in place of Robolectric's detached fake. */
@Implements(TabHost.class)
public class HostTabHost extends ShadowViewGroup {
}
