/*
 * Covers alert playback. SoundManager.play plays the sounds one after another, each on its own
 * MediaPlayer, and signals the end with a local broadcast. When the Bluetooth sound setting is on
 * and a headset is connected, BluetoothSoundService brings up SCO and reports the routing on
 * "bl_rec" broadcasts.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import pl.lorletix.yanosik.mobi.android.common.services.ServicesRig;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;

@RunWith(RobolectricTestRunner.class)
public class ServicesSoundJobsTest {

	@After
	public void stop() {
		ServicesRig.stopAll();
	}

	@BeforeClass
	public static void server() throws Exception {
		ServicesRig.server();
	}

	@Test
	public void twoAlertsPlayOneAfterTheOtherOnTheSpeakerThenPlaybackEnds() {
		// Every source gets a 200 ms duration and no preparation delay, so each shadow player
		// finishes quickly.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(200, 0));
		// The listener is registered before play so that the finished broadcast cannot be missed.
		List<Intent> finished = ServicesRig.localBroadcasts("pl.lorletix.yanosik.mobi.android.ACTION_PLAY_FINISHED");
		SoundManager.play(Sounds.accident, Sounds.no_gps);
		MediaPlayer first = SoundManager.currentPlayer;
		assertTrue(first.isPlaying());
		// By the first finished broadcast, the second sound has also played out and been released,
		// as the checks below show.
		ServicesRig.await(() -> !finished.isEmpty());
		// The second alert got its own player, and both were released when they ended.
		assertNotSame(first, SoundManager.currentPlayer);
		assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(first).getState());
		assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(SoundManager.currentPlayer).getState());
	}

	@Test
	public void withBluetoothSoundOnAHandsFreeKitGetsTheAlertsOverSco() {
		PreferenceStore.putBoolean(PreferenceKey.BLUETOOTH_SOUND, true);
		Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
		BluetoothDevice kit = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		// The class is set as a raw value through the int constructor, since BluetoothClass offers
		// no public way to build one.
		Shadows.shadowOf(kit).setBluetoothClass(Shadow.newInstance(BluetoothClass.class, new Class<?>[] {int.class}, new Object[] {1032}));
		Shadows.shadowOf(headset).addConnectedDevice(kit);
		// With the proxy registered, a HEADSET profile request gets this headset, with the kit
		// connected.
		Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.HEADSET, headset);
		List<Intent> routing = ServicesRig.localBroadcasts("bl_rec");

		SoundManager.play(Sounds.accident);
		ServicesRig.started(BluetoothSoundService.class);
		ServicesRig.await(() -> ((AudioManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.AUDIO_SERVICE)).isBluetoothScoOn());
		// The SCO state change is sent by hand with the connected state, so the service sees audio
		// routed over SCO.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothSoundService.getScoStateAction())
				.putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));
		// Passes once SCO counts as active and the latest "bl_rec" broadcast carries "bl_st_ex" as
		// true.
		ServicesRig.await(() -> BluetoothUtils.isScoActive() && !routing.isEmpty()
				&& routing.get(routing.size() - 1).getBooleanExtra("bl_st_ex", false));
	}
}
