/*
 * Plays spoken and beep cues for POIs through SoundManager. The beep helpers check a boolean
 * preference first. playSpeedLimit chains three clips into a speed-limit phrase. playPoiAlert
 * picks one clip by POI type, with a confirmed or unconfirmed variant for speed cameras, speed
 * controls and inspections. Types with no branch play nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.sound.SoundManager;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;

public class PoiSoundPlayer
{
	public static void playSoundResource(int resourceId)
	{
		SoundManager.playResource(resourceId);
	}

	public static void playBeep()
	{
		boolean soundpoibeep = PreferenceStore.getBoolean(PreferenceKey.SOUND_POI_BEEP);
		// Silent unless the SOUND_POI_BEEP preference is true. The double beep below follows the
		// same rule with its own key.
		if (soundpoibeep)
		{
			playSoundResource(Sounds.beep_start_inform);
		}
	}

	public static void playDoubleBeep()
	{
		boolean soundpoidoublebeep = PreferenceStore.getBoolean(PreferenceKey.SOUND_POI_DOUBLE_BEEP);
		if (soundpoidoublebeep)
		{
			playSoundResource(Sounds.double_beep);
		}
	}

	public static void playSpeedLimit(int speed)
	{
		int speedResource = getSpeedLimitResource(speed);

		// Only multiples of ten from 10 to 100 have a number clip. For example, 50 plays three
		// clips, while 55 or 0 map to 0 and return before any sound, so the prefix clip never
		// plays alone.
		if (speed <= 0 || speedResource <= 0)
		{
			return;
		}

		playSoundResource(Sounds.speed_camera_speed_limit);
		playSoundResource(speedResource);
		playSoundResource(Sounds.killometers_per_hour);
	}

	public static void playPoiAlert(Poi poi)
	{
		// The poi must be non-null, and for AUTOSTOPPOI getAutoStopUser must be non-null too.
		PoiType poiType = poi.getPoiType2();
		boolean isConfirmed = poi.isConfirmed();

		if (poiType == PoiType.SPEED_CAMERA)
		{
			playSoundResource(isConfirmed ? Sounds.speed_camera : Sounds.speed_camera_unconfirmed);
		}
		else if (poiType == PoiType.SPEED_CONTROL)
		{
			playSoundResource(isConfirmed ? Sounds.speed_control : Sounds.speed_control_unconfirmed);
		}
		else if (poiType == PoiType.UNDERCOVER)
		{
			playSoundResource(Sounds.undercover);
		}
		else if (poiType == PoiType.DANGER)
		{
			playSoundResource(Sounds.danger);
		}
		else if (poiType == PoiType.INSPECTION)
		{
			playSoundResource(isConfirmed ? Sounds.inspection : Sounds.inspection_unconfirmed);
		}
		else if (poiType == PoiType.BLACK_SPOT)
		{
			// Black spots reuse the beep clip instead of a spoken one.
			playSoundResource(Sounds.beep_start_inform);
		}
		else if (poiType == PoiType.TRAFFIC_LIGHT_SPEED_CAMERA)
		{
			playSoundResource(Sounds.traffic_light_speed_camera);
		}
		else if (poiType == PoiType.AUTOSTOPPOI)
		{
			// isSex chooses between the two clips as written, and true plays autostopowicz.
			playSoundResource(poi.getAutoStopUser().isSex() ? Sounds.autostopowicz : Sounds.autostopowiczka);
		}
		else if (poiType == PoiType.ACCIDENT)
		{
			playSoundResource(Sounds.accident);
		}
		else if (poiType == PoiType.STOPPED_VEHICLE)
		{
			playSoundResource(Sounds.stopped_vehicle);
		}
		else if (poiType == PoiType.ROADWORKS)
		{
			playSoundResource(Sounds.road_works);
		}
		else if (poiType == PoiType.SECTION_POI_START)
		{
			playSoundResource(Sounds.section_speed_camera);
		}
		else if (poiType == PoiType.SECTION_POI_END)
		{
			playSoundResource(Sounds.section_speed_camera_finish);
		}
	}

	/**
	 * Maps an exact speed to its number clip. 0 stands for no clip, and playSpeedLimit stops on
	 * it.
	 */
	private static int getSpeedLimitResource(int speed)
	{
		switch (speed)
		{
			case 10:
				return Sounds.ten;
			case 20:
				return Sounds.twenty;
			case 30:
				return Sounds.thirty;
			case 40:
				return Sounds.fourty;
			case 50:
				return Sounds.fifty;
			case 60:
				return Sounds.sixty;
			case 70:
				return Sounds.seventy;
			case 80:
				return Sounds.eighty;
			case 90:
				return Sounds.ninty;
			case 100:
				return Sounds.one_hundred;
			default:
				return 0;
		}
	}
}
