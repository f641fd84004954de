package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

/**
 * <p>
 * MajorHighway - autostrada
 * <p>
 * PrincipalHighway - droga ekspresowa, półautostrada
 * <p>
 * OtherHighwayRoad - ogólnie droga
 * <p>
 * ArterialRoad - ulica
 * <p>
 * CollectorRoad - ulica osiedlowa
 * <p>
 * ResidentialRoad - droga na osiedlu, np. parking
 * <p>
 * AlleyPrivateDriveway - uliczka, przejazd prywatny
 * <p>
 * LowSpeedHighwayRamp - zjazd/dojazd do autostrady/drogi ekspresowej (mogą to
 * być autostrady, drogi ekspresowe i końcówki dróg głównych)
 * <p>
 * HighSpeedHighwayRamp - autostrada
 * <p>
 * UnpavedRoad - droga niebrukowana
 * <p>
 * MajorHighwayConnector - na mapie nie występuje
 * <p>
 * Roundabout - rondo
 * <p>
 * WalkwayTrail - ścieżka rowerowa lub spacerowa ;)
 * <p>
 * Bridge - most
 */
public enum RoadType
{
	/**
	 * The first number is the code matched by fromCode and the second is the weight. Weights do
	 * not follow code order: Roundabout and Bridge get 4 and 5, and NAVI_PATH gets 0.
	 */
	MajorHighway(1, 1),
	PrincipalHighway(2, 2),
	OtherHighwayRoad(3, 3),
	ArterialRoad(4, 6),
	CollectorRoad(5, 7),
	ResidentialRoad(6, 8),
	AlleyPrivateDriveway(7, 9),
	LowSpeedHighwayRamp(8, 10),
	HighSpeedHighwayRamp(9, 11),
	UnpavedRoad(10, 12),
	MajorHighwayConnector(11, 13),
	Roundabout(12, 4),
	WalkwayTrail(13, 14),
	Bridge(50, 5),
	NAVI_PATH(69, 0),
	UNKNOWN(666, 666);

	private final int code;

	private final int weight;

	private RoadType(int code, int weight)
	{
		this.code = code;
		this.weight = weight;
	}

	public int getWeight()
	{
		return weight;
	}

	/**
	 * A linear scan. Codes without a match return UNKNOWN.
	 */
	public static RoadType fromCode(int code)
	{
		RoadType result = UNKNOWN;

		for (RoadType temp : values())
		{
			if (code == temp.code)
			{
				result = temp;
				break;
			}
		}

		return result;
	}
}
