/*
 * Lists the cities that have parking data and pairs each with a CarParkZone subclass, which
 * createZone instantiates by reflection. The service's init walks values() in declaration order
 * and calls createZone once per constant, so every init builds fresh zone objects. checkLocation
 * keeps the last matching park it scans, so this declaration order decides which city wins where
 * polygons of two zones overlap. Adding a city means adding a constant and a zone class with an
 * accessible no-argument constructor.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.BialystokCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.BydgoszczCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.BytomCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.ChorzowCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.CzestochowaCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.ElblagCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.GdanskCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.GdyniaCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.GorzowWlkpCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.GrudziadzCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.KaliszCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.KatowiceCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.KielceCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.KoszalinCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.KrakowCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.LegnicaCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.LodzCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.LublinCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.OlsztynCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.OpoleCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.PoznanCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.RadomCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.RybnikCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.SlupskCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.SzczecinCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.TarnowCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.TorunCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.TychyCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.WalbrzychCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.WarszawaCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.WloclawekCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.WroclawCarParkings;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.polygons.ZielonaGoraCarParkings;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public enum CarParkCity {

	/**
	 * Each constant only names its zone class; no zone data is loaded until createZone runs.
	 */
	BIALYSTOK(BialystokCarParkings.class),
	BYDGOSZCZ(BydgoszczCarParkings.class),
	BYTOM(BytomCarParkings.class),
	CZESTOCHOWA(CzestochowaCarParkings.class),
	ELBLAG(ElblagCarParkings.class),
	GDANSK(GdanskCarParkings.class),
	GDYNIA(GdyniaCarParkings.class),
	GORZOW_WLKP(GorzowWlkpCarParkings.class),
	KATOWICE(KatowiceCarParkings.class),
	KIELCE(KielceCarParkings.class),
	KRAKOW(KrakowCarParkings.class),
	LODZ(LodzCarParkings.class),
	LUBLIN(LublinCarParkings.class),
	OLSZTYN(OlsztynCarParkings.class),
	POZNAN(PoznanCarParkings.class),
	RADOM(RadomCarParkings.class),
	SZCZECIN(SzczecinCarParkings.class),
	TORUN(TorunCarParkings.class),
	TYCHY(TychyCarParkings.class),
	WARSZAWA(WarszawaCarParkings.class),
	WROCLAW(WroclawCarParkings.class),
	RYBNIK(RybnikCarParkings.class),
	OPOLE(OpoleCarParkings.class),
	ZIELONA_GORA(ZielonaGoraCarParkings.class),
	WALBRZYCH(WalbrzychCarParkings.class),
	WLOCLAWEK(WloclawekCarParkings.class),
	TARNOW(TarnowCarParkings.class),
	CHORZOW(ChorzowCarParkings.class),
	KOSZALIN(KoszalinCarParkings.class),
	KALISZ(KaliszCarParkings.class),
	LEGNICA(LegnicaCarParkings.class),
	GRUDZIADZ(GrudziadzCarParkings.class),
	SLUPSK(SlupskCarParkings.class);
	
	/**
	 * Set once per constant in the constructor and never changed. It is bounded to CarParkZone
	 * subclasses, so newInstance already yields the right type without a cast.
	 */
	private Class<? extends CarParkZone> zoneClass;
	
	private CarParkCity(Class<? extends CarParkZone> zoneClass) {
		this.zoneClass = zoneClass;
	}
	
	/**
	 * Creates a new zone on every call rather than caching one, so each call repeats whatever
	 * loading the zone class's constructor performs.
	 */
	public CarParkZone createZone() {
		try {
			// Class.newInstance needs an accessible no-argument constructor. Any exception that
			// constructor throws passes through rather than landing in the catch blocks below.
			return zoneClass.newInstance();
		} catch (InstantiationException e) {
			// InstantiationException arises when the class is abstract or has no no-argument
			// constructor; IllegalAccessException arises when that constructor is not accessible.
			Logger.logException(e);
		} catch (IllegalAccessException e) {
			Logger.logException(e);
		}
		// This is reached only after one of the two reflection failures was logged. init adds the
		// null to its zone list as it is.
		return null;
	}
	
}
