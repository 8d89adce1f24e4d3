package com.welveza.multilotto;

import com.jalranix.lottery.model.AppRunState;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.database.DatabaseFacade;

import org.robolectric.util.ReflectionHelpers;

/**
 * Host support: Robolectric uses this in place of LotteryApplication. Tests share one JVM, so the
 * singletons a previous test left (holding its application and database) are dropped first; then
 * the app's own onCreate runs.
 */
public class TestLotteryApplication extends LotteryApplication {

	@Override
	public void onCreate() {
		ReflectionHelpers.setStaticField(DatabaseFacade.class, "instance", null);
		ReflectionHelpers.setStaticField(Model.class, "instance", null);
		ReflectionHelpers.setStaticField(AppRunState.class, "instance", null);
		super.onCreate();
	}
}
