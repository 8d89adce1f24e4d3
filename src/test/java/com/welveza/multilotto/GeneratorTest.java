/*
 * Checks the Generator tab end to end. A lottery is picked after a first run, and Generate or a
 * shake plays one of ten sounds. Only when that sound ends do the GeneratorProxy's ball list
 * change and the BallTable show the new numbers. The shadow media player needs media info for each
 * source it prepares, and the shadow sensor manager has no accelerometer until one is added, so
 * setUp supplies both before the app starts. The last test calls the proxy directly and checks
 * each set's count, order and range.
 */
package com.welveza.multilotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

import com.jalranix.lottery.common.Lotteries;
import com.jalranix.lottery.common.Lottery;
import com.jalranix.lottery.model.GeneratorProxy;
import com.jalranix.lottery.model.Model;
import com.jalranix.lottery.model.vo.BallVO;

/**
 * The Generator tab: pick a lottery, Generate or shake, a sound plays, then random numbers show
 * for each ball set. The host's part: each sound's media info and an accelerometer.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneratorTest {

	/**
	 * Every raw sound the generator may play; a played sound must be one of these.
	 */
	private static final int[] SOUNDS = {R.raw.arrow, R.raw.boing, R.raw.bowling, R.raw.burp, R.raw.cash,
			R.raw.fart, R.raw.honk, R.raw.machine, R.raw.punch, R.raw.ray};
	/**
	 * The length given to each sound, so idling the main looper by this much lets a sound finish.
	 */
	private static final int SOUND_MS = 500;
	private static final String GENERATE = " Generate ";

	@Rule
	public final AppStart.DrawService drawService = new AppStart.DrawService();
	/**
	 * Filled by the create listener with one shadow per MediaPlayer the app creates, so its size
	 * counts the sounds started.
	 */
	private final List<ShadowMediaPlayer> played = new ArrayList<ShadowMediaPlayer>();
	private ActivityController<MainTabbedActivity> main;

	@Before
	public void setUp() throws IOException {
		Context context = RuntimeEnvironment.getApplication();
		for (int sound : SOUNDS) {
			// Media info is keyed by data source, so the android.resource URI built from the
			// package and resource id has to match the source each sound is played from.
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + sound),
					new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
		}
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
		// Adding the sensor before the app starts lets ShakeListener's getDefaultSensor find an
		// accelerometer when it registers.
		sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@Test
	public void generateShowsFreshNumbersAfterTheSound() {
		GeneratorActivity generator = openGenerator("EuroJackpot");
		// The list from before the tap is kept to check that it is replaced only once the sound
		// ends.
		List<BallVO> before = proxy().getBallList();

		AppStart.tap(generator.contentLayout, GENERATE);

		assertEquals(1, played.size());
		assertTrue(contains(SOUNDS, played.get(0).getSourceResId()));
		assertNotNull(AppStart.find(generator.balls, "Generating your numbers..."));
		// While the sound plays the proxy still holds the same list instance, so no draw has
		// happened yet.
		assertSame(before, proxy().getBallList());
		ShadowLooper.idleMainLooper(SOUND_MS, TimeUnit.MILLISECONDS);
		assertFreshNumbersShown(generator, 0, before);
	}

	@Test
	public void shakeAboveTheThresholdGeneratesAfterTheSound() {
		GeneratorActivity generator = openGenerator("UK National Lottery");
		List<BallVO> before = proxy().getBallList();

		// A resting reading of about 1 g plays no sound; (20, 5, 9.81) gives about 2.33 g and
		// starts one, so the app's threshold lies between those values.
		sensors().sendSensorEventToListeners(event(0f, 0f, 9.81f));
		assertEquals(0, played.size());

		sensors().sendSensorEventToListeners(event(20f, 5f, 9.81f));
		assertEquals(1, played.size());
		ShadowLooper.idleMainLooper(SOUND_MS, TimeUnit.MILLISECONDS);
		assertFreshNumbersShown(generator, 5, before);
	}

	@Test
	public void noNewDrawWhileASoundPlays() {
		GeneratorActivity generator = openGenerator("EuroJackpot");
		AppStart.tap(generator.contentLayout, GENERATE);
		// A second tap and a shake while the first sound plays start no further player.
		AppStart.tap(generator.contentLayout, GENERATE);
		sensors().sendSensorEventToListeners(event(20f, 5f, 9.81f));
		assertEquals(1, played.size());

		ShadowLooper.idleMainLooper(SOUND_MS, TimeUnit.MILLISECONDS);
		List<BallVO> drawn = proxy().getBallList();
		// Another 500 ms with no input leaves the same list, so the tap and shake made during the
		// sound were dropped rather than queued.
		ShadowLooper.idleMainLooper(SOUND_MS, TimeUnit.MILLISECONDS);
		assertSame(drawn, proxy().getBallList());

		AppStart.tap(generator.contentLayout, GENERATE);
		assertEquals(2, played.size());
		ShadowLooper.idleMainLooper(SOUND_MS, TimeUnit.MILLISECONDS);
		assertFreshNumbersShown(generator, 0, drawn);
	}

	@Test
	public void aShakeAfterBackToTheListDrawsNothing() {
		GeneratorActivity generator = openGenerator("EuroJackpot");
		// Back returns to the lottery list, after which a shake must not draw.
		generator.findViewById(R.id.back_button).performClick();

		sensors().sendSensorEventToListeners(event(20f, 5f, 9.81f));
		assertEquals(0, played.size());
		assertNotNull(AppStart.find(generator.contentLayout, "UK National Lottery"));
	}

	@Test
	public void aRecreatedGeneratorDrawsForTheOpenLottery() {
		openGenerator("UK National Lottery");
		// recreate builds a new main screen, and showing Page3 again creates the Generator, whose
		// proxy list must hold a valid draw for the lottery opened before, checked with index 5 as
		// in the shake test.
		main.recreate();
		AppStart.tab(main.get(), "Page3");

		assertValid(5, proxy().getBallList());
	}

	@Test
	public void numbersAreDistinctSortedAndWithinEachSetsRange() {
		// setupLotteries fills Lotteries.MyLotto, which assertValid reads, because this test never
		// starts the app.
		Lotteries.setupLotteries();
		// Mega Sena has one ball set, EuroMillions two, Mega Millions and New Zealand Powerball three.
		for (int lotto : new int[] {12, 1, 9, 15}) {
			// Repeating 200 draws per lottery exercises the random choice many times for each set
			// layout.
			for (int i = 0; i < 200; i++) {
				proxy().generate(lotto);
				assertValid(lotto, proxy().getBallList());
			}
		}
	}

	private GeneratorActivity openGenerator(String lottery) {
		main = AppStart.startFirstRun("English", "EuroJackpot",
				"UK National Lottery");
		AppStart.waitForRefresh(main);
		GeneratorActivity generator = AppStart.tab(main.get(), "Page3");
		AppStart.tap(generator.contentLayout, lottery);
		return generator;
	}

	private static void assertFreshNumbersShown(GeneratorActivity generator, int lotto, List<BallVO> before) {
		List<BallVO> balls = proxy().getBallList();
		// assertNotSame checks that the proxy built a new list instead of reusing the earlier one.
		assertNotSame(before, balls);
		assertValid(lotto, balls);
		List<Integer> values = new ArrayList<Integer>();
		for (BallVO ball : balls) {
			values.add(ball.getValue());
		}
		// The shown BallTable must hold the same values, in the same order, as the proxy's list.
		assertEquals(values, generator.balls.getBallList());
	}

	/**
	 * Each set with a range gets its count of balls, strictly rising from 1 to its range, in
	 * set order; sets without a range get none.
	 */
	private static void assertValid(int lotto, List<BallVO> balls) {
		Lottery lottery = Lotteries.MyLotto[lotto];
		// Each row holds a set's id, then the value used as its ball count, then the value used as
		// its highest number, taken from the getters as they stand.
		int[][] sets = {
				{lottery.getIDofPrimaryBalls(), lottery.getNumberofPrimaryBalls(), lottery.getNumberofSelectablePrimaryBalls()},
				{lottery.getIDofSecondaryBalls(), lottery.getNumberofSecondaryBalls(), lottery.getNumberofSelectableSecondaryBalls()},
				{lottery.getIDofTertiaryBalls(), lottery.getNumberofTertiaryBalls(), lottery.getNumberofSelectableTertiaryBalls()}};
		int i = 0;
		for (int[] set : sets) {
			// A set whose highest number is 0 is skipped and gets no balls.
			if (set[2] == 0) {
				continue;
			}
			int last = 0;
			// i runs over the whole list across the sets, so each set's balls must follow the
			// previous set's, in set order.
			for (int n = 0; n < set[1]; n++, i++) {
				BallVO ball = balls.get(i);
				assertEquals(set[0], ball.getId());
				// A strict rise from 0 proves the values are distinct and sorted; for a set of 5
				// up to 50, the values 3, 9, 17, 40, 50 pass, while a repeated 3 or a 51 fails.
				assertTrue(ball.getValue() > last && ball.getValue() <= set[2]);
				last = ball.getValue();
			}
		}
		// After all sets, i must equal the list size, so no extra balls follow.
		assertEquals(i, balls.size());
	}

	private static GeneratorProxy proxy() {
		// The proxy comes from the Model singleton by its NAME, so the test reads the same
		// instance the activity uses.
		return (GeneratorProxy) Model.instance().getProxy(GeneratorProxy.NAME);
	}

	private static ShadowSensorManager sensors() {
		// The shadow of the application's sensor manager delivers events to every listener
		// registered with it.
		return Shadows.shadowOf((SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE));
	}

	private static android.hardware.SensorEvent event(float x, float y, float z) {
		// Builds an accelerometer event whose values are the given x, y and z.
		return SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {x, y, z}).build();
	}

	private static boolean contains(int[] values, int value) {
		for (int v : values) {
			if (v == value) {
				return true;
			}
		}
		return false;
	}
}
