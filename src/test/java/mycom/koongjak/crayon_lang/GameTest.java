/*
 * Drives the app's screens end to end under Robolectric: title and intro, story dialogue, the tap
 * round, the distance tally, the ending, and the back-key dialogs. Each test builds an activity,
 * follows the intents it starts through next, and advances the main looper with idle so that
 * delayed steps fire. The static fields MainActivity.dialog and PlayActivity.num and the
 * preferences file carry state from one screen to the next. Some tests seed that state before
 * building a screen. The helpers read views, sound pools and dialogs so that each assertion stays
 * short.
 */
package mycom.koongjak.crayon_lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Application context, used to get the launch intent and to open the preferences file.
	 */
	Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// The host's part: MediaPlayer.create finds the raw sound.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Static fields outlive a single test in the same JVM, so each test starts from the first
		// story line and no counted taps.
		MainActivity.dialog = 0;
		PlayActivity.num = 0;
	}

	/** Opens the screen that the given one started last, as the app does. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		// Takes the next start request that has not been read yet, so an earlier one, such as the
		// intro started by the title screen, must be drained before a later one can be reached.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The class is resolved from the intent's component name, and the same intent is handed to
		// the builder so the new screen sees whatever it carries.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Moves the main looper's clock forward by ms, running every posted or delayed message that
	 * falls due in that span; all timing checks here, such as the intro's 5000 ms, rest on this.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static boolean played(Activity activity, int raw) {
		// Reads the private soundEffect field by reflection, so it fails on an activity without a
		// field of that name.
		SoundPool pool = ReflectionHelpers.getField(activity, "soundEffect");
		return shadowOf(pool).wasResourcePlayed(raw);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	/**
	 * Mode 0 is MODE_PRIVATE; the name must be the file the activities use, or the checks on count
	 * and isFirstExecute would read an empty file.
	 */
	SharedPreferences prefs() {
		return context.getSharedPreferences("com.example.secondapp", 0);
	}

	static AlertDialog backDialog(Activity activity) {
		activity.onBackPressed();
		// Returns the newest dialog recorded, which is an older one if back showed none.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling zero ms runs what the click posted, such as a finish or a started activity,
		// before the caller asserts.
		idle(0);
	}

	@Test
	public void launcherOpensTitleWithIntroThatSlidesOut() throws Exception {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity title = Robolectric.buildActivity(SubActivity.class, launch).setup().get();
		assertEquals(SubActivity.class.getName(), launch.getComponent().getClassName());

		Activity intro = next(title);
		assertTrue(intro instanceof IntroActivity);
		// The intro is still open at 4900 ms and finishing by 5000 ms, leaving with
		// slide_out_left.
		idle(4900);
		assertFalse(intro.isFinishing());
		idle(100);
		assertTrue(intro.isFinishing());
		assertEquals(R.anim.slide_out_left, shadowOf(intro).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void goButtonOpensStory() throws Exception {
		Activity title = Robolectric.buildActivity(SubActivity.class).setup().get();
		shadowOf(title).getNextStartedActivity(); // IntroActivity

		title.findViewById(R.id.go_btn).performClick();
		assertTrue(next(title) instanceof MainActivity);
		assertTrue(title.isFinishing());
	}

	@Test
	public void storyShowsEachLineThenOpensPlay() throws Exception {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		String[] lines = main.getResources().getStringArray(R.array.main_dialog_array);
		assertEquals(main.getString(R.string.initial_text), text(main, R.id.monolog));
		idle(100);
		assertTrue(played(main, R.raw.main));

		View men = main.findViewById(R.id.main_men);
		for (int i = 0; i < lines.length; i++) {
			// Checked before each tap, the select_man sound reads as played from i = length - 3
			// on, so with 10 lines it first plays on the seventh tap and not before.
			assertEquals(i >= lines.length - 3, played(main, R.raw.select_man));
			men.performClick();
			assertEquals(lines[i], text(main, R.id.monolog));
		}
		assertFalse(men.isClickable());
		// Once the last line shows, taps stop working, and PlayActivity opens between 2400 and
		// 2500 ms later with the line index back at 0.
		idle(2400);
		assertNull(shadowOf(main).peekNextStartedActivity());
		idle(100);
		assertTrue(next(main) instanceof PlayActivity);
		assertEquals(0, MainActivity.dialog);
	}

	@Test
	public void firstRunNoteShowsOnlyOnce() {
		Activity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
		// The note shows only while isFirstExecute is unset; the first build clears it, and reset
		// empties the dialog record so the null check proves the second build showed none.
		AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(play.getString(R.string.paly_explain), shadowOf(note).getMessage().toString());
		assertFalse(prefs().getBoolean("isFirstExecute", true));

		ShadowAlertDialog.reset();
		Robolectric.buildActivity(PlayActivity.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void tapRoundCountsTapsThenOpensDistance() throws Exception {
		PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
		View button = play.findViewById(R.id.play_btn);
		assertEquals(View.INVISIBLE, button.getVisibility());

		// Tapping the start image starts looping music, shows the tap button and timer, and plays
		// robot at once and go_go by 500 ms.
		play.findViewById(R.id.main_play_image).performClick();
		MediaPlayer music = ReflectionHelpers.getField(play, "mp");
		assertTrue(music.isPlaying() && music.isLooping());
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(View.VISIBLE, visibility(play, R.id.time));
		assertEquals(View.INVISIBLE, visibility(play, R.id.ready));
		assertTrue(played(play, R.raw.robot));
		idle(500);
		assertTrue(played(play, R.raw.go_go));

		// Sit and jump images alternate, sit after odd counts and jump after even ones.
		button.performClick();
		assertEquals("1", text(play, R.id.count_num));
		assertEquals(View.VISIBLE, visibility(play, R.id.sit_image));
		assertEquals(View.INVISIBLE, visibility(play, R.id.jump_image));
		button.performClick();
		assertEquals(View.INVISIBLE, visibility(play, R.id.sit_image));
		assertEquals(View.VISIBLE, visibility(play, R.id.jump_image));
		// The loop brings the count to 99, so the plus icon and celebrate sound are shown to
		// appear on tap 100 and not 99.
		for (int i = 2; i < 99; i++) {
			button.performClick();
		}
		assertEquals(View.INVISIBLE, visibility(play, R.id.addplus_icon));
		assertFalse(played(play, R.raw.celebrate));
		button.performClick();
		assertEquals("100", text(play, R.id.count_num));
		assertEquals(View.VISIBLE, visibility(play, R.id.addplus_icon));
		assertTrue(played(play, R.raw.celebrate));

		// The round lasts 30 s, with "15" shown at the halfway mark; at 0 the button is disabled
		// and the music stops.
		idle(15000);
		assertEquals("15", text(play, R.id.time));
		idle(15000);
		assertEquals("0", text(play, R.id.time));
		assertFalse(button.isEnabled());
		assertFalse(music.isPlaying());
		assertEquals(View.VISIBLE, visibility(play, R.id.main_play_image));
		assertEquals(View.INVISIBLE, visibility(play, R.id.jump_image));
		// DistanceActivity opens 3000 ms after the round ends; 10000 - 100 taps = 9900, shown with
		// a grouping separator as "9,900".
		idle(3000);
		DistanceActivity distance = next(play);
		assertEquals("9,900", text(distance, R.id.remain_count));
		assertTrue(play.isFinishing());
	}

	@Test
	public void musicPlaysAfterLeavingAndComingBack() {
		ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class).setup();
		PlayActivity play = controller.get();
		MediaPlayer music = ReflectionHelpers.getField(play, "mp");
		// Music only starts on the image tap, so a pause and resume before that does not start it;
		// after the tap it stops on stop and plays again on restart.
		controller.pause().stop().restart().resume();
		play.findViewById(R.id.main_play_image).performClick();
		assertTrue(music.isPlaying());

		controller.pause().stop();
		assertFalse(music.isPlaying());
		controller.restart().resume();
		assertTrue(music.isPlaying());
		idle(30000);
		assertFalse(music.isPlaying());
	}

	@Test
	public void quittingDuringOrAfterARoundOpensNothingAndFreesTheMusic() {
		ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class).setup();
		PlayActivity play = controller.get();
		MediaPlayer music = ReflectionHelpers.getField(play, "mp");
		play.findViewById(R.id.main_play_image).performClick();
		// The negative button finishes the screen, as backAsksBeforeLeavingAGameScreen shows;
		// destroying must release the player and cancel the pending open of DistanceActivity,
		// which is checked 33000 ms on.
		press(backDialog(play), DialogInterface.BUTTON_NEGATIVE);
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		idle(33000);
		assertNull(shadowOf(play).getNextStartedActivity());

		PlayActivity ended = Robolectric.buildActivity(PlayActivity.class).setup().get();
		ended.findViewById(R.id.main_play_image).performClick();
		idle(30000);
		// After a round has ended, quitting inside the 3000 ms wait still stops the delayed start.
		press(backDialog(ended), DialogInterface.BUTTON_NEGATIVE);
		idle(3000);
		assertNull(shadowOf(ended).getNextStartedActivity());
	}

	@Test
	public void distanceSubtractsTapsAndSavesTheRest() throws Exception {
		PlayActivity.num = 250;
		ActivityController<DistanceActivity> controller = Robolectric.buildActivity(DistanceActivity.class).setup();
		Activity distance = controller.get();
		// With nothing saved the remainder starts at 10000, so 250 taps leave 9750, and the badge
		// shows -250 until it hides at 2000 ms.
		assertEquals("9,750", text(distance, R.id.remain_count));
		assertEquals("-250", text(distance, R.id.minus_count));
		assertEquals(View.VISIBLE, visibility(distance, R.id.minus_count));
		String[] man = distance.getResources().getStringArray(R.array.dialog_man_arr);
		assertTrue(Arrays.asList(man).contains(text(distance, R.id.dialog_man)));
		idle(2000);
		assertEquals(View.INVISIBLE, visibility(distance, R.id.minus_count));

		// Tapping the result image swaps the man's random line for a random woman's line, and
		// PlayActivity reopens 3000 ms later with the tap count reset to 0.
		distance.findViewById(R.id.result_image).performClick();
		assertEquals(View.INVISIBLE, visibility(distance, R.id.dialog_man));
		String[] woman = distance.getResources().getStringArray(R.array.dialog_woman_arr);
		assertTrue(Arrays.asList(woman).contains(text(distance, R.id.dialog_woman)));
		idle(3000);
		Activity play = next(distance);
		assertTrue(play instanceof PlayActivity);
		assertEquals(0, PlayActivity.num);
		controller.pause();
		// Pausing saves the remainder under count; the next build starts from that 9750, so 750
		// taps leave 9000.
		assertEquals(9750, prefs().getInt("count", 0));

		PlayActivity.num = 750;
		assertEquals("9,000", text(Robolectric.buildActivity(DistanceActivity.class).setup().get(), R.id.remain_count));
	}

	@Test
	public void zeroTapsShowNoBadge() {
		Activity distance = Robolectric.buildActivity(DistanceActivity.class).setup().get();
		// With zero taps the badge stays hidden and the full 10,000 shows.
		assertEquals(View.INVISIBLE, visibility(distance, R.id.minus_count));
		assertEquals("10,000", text(distance, R.id.remain_count));
	}

	@Test
	public void reachingZeroOpensEndingWithItsBanner() throws Exception {
		// A saved 300 minus 300 taps reaches 0, so DistanceActivity finishes at once and opens
		// EndingActivity instead.
		prefs().edit().putInt("count", 300).commit();
		PlayActivity.num = 300;
		Activity distance = Robolectric.buildActivity(DistanceActivity.class).setup().get();
		assertTrue(distance.isFinishing());

		Activity ending = next(distance);
		assertTrue(ending instanceof EndingActivity);
		ending.findViewById(R.id.ending_banner).performClick();
		Intent store = shadowOf(ending).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.firstapp&hl=ko", store.getDataString());

		// With activity checking on, the VIEW intent resolves to nothing, so the second banner
		// click and the back dialog must go through without a crash.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app
		ending.findViewById(R.id.ending_banner).performClick();
		press(backDialog(ending), DialogInterface.BUTTON_NEGATIVE);
	}

	@Test
	public void endingBackDialogRestartsOrOpensComments() throws Exception {
		prefs().edit().putInt("count", 120).putBoolean("isFirstExecute", false).commit();
		Activity ending = Robolectric.buildActivity(EndingActivity.class).setup().get();
		AlertDialog dialog = backDialog(ending);
		assertEquals(ending.getString(R.string.exit_ending_message), shadowOf(dialog).getMessage().toString());

		// Negative opens a market details page for rating or comments.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("market://details?id=com.example.crayon&hl=ko",
				shadowOf(ending).getNextStartedActivity().getDataString());

		// Positive removes both keys, returns to the title screen and finishes; the remainder
		// starts again from 10000, so 250 taps leave 9,750.
		press(backDialog(ending), DialogInterface.BUTTON_POSITIVE);
		assertFalse(prefs().contains("count") || prefs().contains("isFirstExecute"));
		assertTrue(next(ending) instanceof SubActivity);
		assertTrue(ending.isFinishing());
		PlayActivity.num = 250;
		assertEquals("9,750", text(Robolectric.buildActivity(DistanceActivity.class).setup().get(), R.id.remain_count));
	}

	@Test
	public void backAsksBeforeLeavingAGameScreen() {
		for (Class<? extends Activity> type : Arrays.asList(MainActivity.class, PlayActivity.class,
				DistanceActivity.class)) {
			Activity screen = Robolectric.buildActivity(type).setup().get();
			AlertDialog dialog = backDialog(screen);
			assertEquals(screen.getString(R.string.exit_message), shadowOf(dialog).getMessage().toString());
			// Positive keeps the screen open and negative finishes it; the simple name labels
			// which screen failed.
			press(dialog, DialogInterface.BUTTON_POSITIVE);
			assertFalse(screen.isFinishing());
			press(backDialog(screen), DialogInterface.BUTTON_NEGATIVE);
			assertTrue(type.getSimpleName(), screen.isFinishing());
		}
	}
}
