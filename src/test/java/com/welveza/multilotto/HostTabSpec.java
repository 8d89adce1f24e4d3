package com.welveza.multilotto;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Host support: lets the real TabHost.TabSpec run. */
@Implements(TabHost.TabSpec.class)
public class HostTabSpec {
}
