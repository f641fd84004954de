/*
 * Holds one pending user report of a POI and decides whether it is ever sent. The show methods
 * build the report and reset the suppressed flag, and showNotification also plays a notify sound
 * for the type. When a context is given they open the cancel screen, and the report then waits for
 * sendNotification, or for cancelNotification or suppress to block it. Without a context the
 * report is sent at once. Sending sets suppressed too, so each built report goes out at most once.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCommands;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ReportPoiActionRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.AlertResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.CarModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.sound.SoundManager;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.PoiCancelActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;

public class PoiNotifier
{
	/**
	 * When true, sending is blocked. It is reset to false only when a new report is built.
	 */
	private static boolean suppressed = false;
	/**
	 * The report is kept after sending, and only the suppressed flag stops a later
	 * sendNotification from sending it again.
	 */
	private static ReportPoiActionRequestMessage pendingReport = null;

	public static void suppress()
	{
		suppressed = true;
	}

	public static void sendNotification()
	{
		if (pendingReport != null && !suppressed)
		{
			Logger.logError("PoiNotifier - send: " + pendingReport.getPosition().getCoordinates().toString());
			NetworkCommands.sendWithTries(pendingReport, 3, 20);
			// Set right after sending so that repeated calls, from the cancel screen or elsewhere,
			// send nothing more.
			suppressed = true;
		}
	}

	public static void cancelNotification()
	{
		suppressed = true;
		SoundManager.playResource(Sounds.poi_canceled);
	}

	public static void showNotification(Context context, final GpsPosition pos, PoiType type)
	{
		if (context != null)
		{
			startCancelActivity(context);
		}
		playNotificationSound(type);
		// Replaces any earlier report, which is dropped unsent if it was still waiting.
		pendingReport = buildNotification(pos, type);
		suppressed = false;

		// With no context there is no cancel screen to wait on, so the report goes out
		// immediately.
		if (context == null)
		{
			sendNotification();
		}
	}

	public static void showUndercoverNotification(Context context, final GpsPosition pos,
			CarModel model)
	{
		if (context != null)
		{
			startCancelActivity(context);
		}
		// Undercover reports carry the car model and play no notify sound.
		pendingReport = buildNotification(pos, PoiType.UNDERCOVER);
		pendingReport.setUndercoverModel(model);
		suppressed = false;

		if (context == null)
		{
			sendNotification();
		}
	}

	private static void startCancelActivity(Context context)
	{
		Intent intent = new Intent(context, PoiCancelActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static ReportPoiActionRequestMessage buildNotification(final GpsPosition pos, PoiType type)
	{
		ReportPoiActionRequestMessage msg = new ReportPoiActionRequestMessage();
		msg.setActionType(AlertResponse.NOTIFY);
		msg.setPoiType(type);
		msg.setPosition(pos);
		return msg;
	}

	/**
	 * Only seven types have a notify clip. For any other type resId stays 0, which serves as the
	 * no-sound marker, and nothing plays.
	 */
	private static void playNotificationSound(PoiType type)
	{
		final int resId;
		if (type == PoiType.SPEED_CONTROL)
		{
			resId = Sounds.speed_control_notify;
		}
		else if (type == PoiType.SPEED_CAMERA)
		{
			resId = Sounds.speed_camera_notify;
		}
		else if (type == PoiType.DANGER)
		{
			resId = Sounds.danger_notify;
		}
		else if (type == PoiType.ACCIDENT)
		{
			resId = Sounds.accident_notify;
		}
		else if (type == PoiType.STOPPED_VEHICLE)
		{
			resId = Sounds.stopped_vehicle_notify;
		}
		else if (type == PoiType.ROADWORKS)
		{
			resId = Sounds.road_works_notify;
		}
		else if (type == PoiType.INSPECTION)
		{
			resId = Sounds.inspection_notify;
		}
		else
		{
			resId = 0;
		}

		if (resId != 0)
		{
			SoundManager.playResource(resId);
		}
	}
}
