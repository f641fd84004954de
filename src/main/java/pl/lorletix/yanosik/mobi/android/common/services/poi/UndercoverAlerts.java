/*
 * Schedules and cancels the wake-up alarms that start UndercoverProviderService, and turns a
 * server list of nearby undercover cars into a broadcast and voice alerts. The short (15 s) and
 * long (120 s) alarms use different PendingIntent request codes, so both can be pending at once.
 * cancelAlarms rebuilds PendingIntents with the same codes so that they match the scheduled ones.
 * sendUndercoverAlert uses only the first list entry and computes distance and relative bearing
 * from the best current location. playUndercoverSound then plays a general message, followed by a
 * car-name message when the type's label is listed.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.v4.a.e;

import java.util.List;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Undercover;
import pl.lorletix.yanosik.mobi.android.common.services.sound.SoundManager;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class UndercoverAlerts {

	/**
	 * One-shot RTC_WAKEUP alarm 15000 ms from now that starts UndercoverProviderService. Calling
	 * again with the same request code and intent replaces the pending alarm instead of adding a
	 * second one.
	 */
	public static void scheduleShortAlarm() {
    	
		AlarmManager alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
		
		Intent i = new Intent(YanosikApplication.getAppContext(), UndercoverProviderService.class);
		PendingIntent pi = PendingIntent.getService(YanosikApplication.getAppContext(), 959, i, 0);
		
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+15000, pi);
	}

	
	/**
	 * Works like the short alarm but fires 120000 ms ahead under its own request code, so it never
	 * replaces a pending short alarm.
	 */
	public static void scheduleLongAlarm() {
    	
		AlarmManager alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
		
		Intent i = new Intent(YanosikApplication.getAppContext(), UndercoverProviderService.class);
		PendingIntent pi = PendingIntent.getService(YanosikApplication.getAppContext(), 595, i, 0);
		
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+120000, pi);
	}
	
	/**
	 * For AlarmManager.cancel to find each alarm, every PendingIntent here must match a scheduled
	 * one in request code and target component.
	 */
	public static void cancelAlarms() {
    	
		Intent i = new Intent(YanosikApplication.getAppContext(), UndercoverProviderService.class);
		PendingIntent pi = PendingIntent.getService(YanosikApplication.getAppContext(), 959, i, 0);
    	AlarmManager alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pi);
		
				
		Intent i2 = new Intent(YanosikApplication.getAppContext(), UndercoverProviderService.class);
		PendingIntent pi2 = PendingIntent.getService(YanosikApplication.getAppContext(), 595, i2, 0);
    	AlarmManager alarmManager2 = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
		alarmManager2.cancel(pi2);

    	// !! dodatkowo jak bylo juz w trakcie to trzeba uwazaz ze cancel nie zabija service !!
		Intent i3 = new Intent(YanosikApplication.getAppContext(), UndercoverProviderService.class);
		YanosikApplication.getAppContext().stopService(i3);
	}
	
	
	// powiadom o radiowozie i odtworz komunikat glosowy
	public static void sendUndercoverAlert(List<Undercover> ads) {
		// A null or empty list shows and plays nothing.
		if (ads == null || ads.size() <= 0)
			return;

		// ustal aktualną lokalizację
		Location actualLocation = LocationServiceControl.getBestLocation();

		// brany jest tylko pierwszy obiekt z listy
		Undercover ad = ads.get(0);
			
			// Without a location fix, or with a null first entry, the alert is dropped silently.
			if (actualLocation != null && ad != null) {
				
				// The type's name, upper-cased in the device's default locale, becomes the
				// sound-name extra.
				String soundName = ad.getType().toString().toUpperCase(Locale.getDefault());
				Coordinates coords = ad.getCoordinates();
				// wylicz namiar i odleglosc
				int distanceTo = GeoUtils.roundTo(GeoUtils.distanceMetersTo(actualLocation, coords), 50);
				int relativeBearing = GeoUtils.relativeBearing(actualLocation, coords);
				
				
				// The action "und_rec" and the extra keys "na_exa", "die_exa" and "dr_exa" carry
				// name, distance and bearing. Any receiver must use these exact strings.
				Intent intent = new Intent("und_rec");
				intent.putExtra("na_exa", soundName);
				intent.putExtra("die_exa", distanceTo);
				intent.putExtra("dr_exa", relativeBearing);
				e.a(YanosikApplication.getAppContext()).a(intent);
				
				// odtwarza odpowiedni komunikat glosowy
				playUndercoverSound(ad);
			}
	}
	

	// komunikat ogolny, a po nim nazwa pojazdu, jesli jest znana
	private static void playUndercoverSound(Undercover ad) {
		// odtwórz zawsze komunikat ogolny
		SoundManager.playResource(Sounds.undercover);

		// Zero means no car-name message follows the general one.
		int sound = 0;
		
		// dodatkowy komunikat to nazwa samochodu
		int carNameRes = ad.getType().getLabel();
		
		// Chosen by the type's car name resource. A name not listed here gets only the general
		// message.
		if (carNameRes == StringResources.bravo)
			sound = Sounds.undercover_bravo;
		else if (carNameRes == StringResources.kia)
			sound = Sounds.undercover_kia;
		else if (carNameRes == StringResources.mondeo)
			sound = Sounds.undercover_mondeo;
		else if (carNameRes == StringResources.passat)
			sound = Sounds.undercover_passat;
		else if (carNameRes == StringResources.renault)
			sound = Sounds.undercover_renault;
		else if (carNameRes == StringResources.skoda)
			sound = Sounds.undercover_skoda;
		else if (carNameRes == StringResources.vectra)
			sound = Sounds.undercover_vectra;
		else if (carNameRes == StringResources.opel)
			sound = Sounds.undercover_opel;
		else if (carNameRes == StringResources.peugeot)
			sound = Sounds.undercover_peugeot;
		else if (carNameRes == StringResources.fiat)
			sound = Sounds.undercover_fiat;
		else if (carNameRes == StringResources.ford)
			sound = Sounds.undercover_ford;
		else if (carNameRes == StringResources.vw)
			sound = Sounds.undercover_volkswagen;
		else if (carNameRes == StringResources.alfa)
			sound = Sounds.undercover_alfa;
		else if (carNameRes == StringResources.audi)
			sound = Sounds.undercover_audi;
		else if (carNameRes == StringResources.kita)
			sound = Sounds.undercover_kita;
		else if (carNameRes == StringResources.bmw)
			sound = Sounds.undercover_bmw;
		else if (carNameRes == StringResources.bike)
			sound = Sounds.undercover_motocykl;
		
		// jesli jest jakis dodatkowy/poboczny komunikat to graj go
		if (sound != 0) {
			SoundManager.playResource(sound);
		}
	}
	
}
