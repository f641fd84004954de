package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.OrlenVitayUserStatisticsResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

/**
 * Response z serwera ze statystykami
 * 
 *
 */
public class OrlenVitayUserStatisticsResponseMessage extends NetworkMessage {

    /**
     * Punkty w tym miesiącu.
     */
    private int thisMonthPoints;

    /**
     * Punkty w ostatnim miesiącu.
     */
    private int lastMonthPoints;
    
    /**
     * Ilość punktów łącznie.
     */
    private int totalPoints;
    
    /**
     * Ile wydał procentowo ze wszystkich punktów użytkownika.
     */
    private int usedPointsPercent;

    /**
     * Ile punktów dostępnych jest u konkretnego użytkownika.
     */
    private int availableUsersPoints;
    
    /**
     * Ile procenty dostępnych punktów został przekazana.
     */
    private int usedBeneficentPointsPercent;

    /**
     * Ile łącznie było punktów przekazanych na cele dobroczynne.
     */
    private long totalBeneficentPoints;
    
    /**
     * Ostatnia data zliczenia.
     */
    private long totalBeneficentPointsDate;

    /**
     * Numer karty.
     */
    private String cardNumber;

    /**
     * Adres kuponu.
     */
    private String couponUrl;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(byte[] data) throws dw {
        // If parsing throws dw, every field keeps its earlier value. Before any decode, the
        // numbers are 0 and the strings null.
        final OrlenVitayUserStatisticsResponseProto message = OrlenVitayUserStatisticsResponseProto.parseFrom(data);
        thisMonthPoints = message.getThisMonthPoints();
        lastMonthPoints = message.getLastMonthPoints();
        totalPoints = message.getTotalPoints();
        // The percentages are stored as the server sends them. Nothing here restricts them to
        // 0–100.
        usedPointsPercent =message.getUsedPointsPercent();
        // The point counters are int, while the beneficent total and its date below are long. Keep
        // the getters' types in step with these fields.
        availableUsersPoints = message.getAvailableUsersPoints();
        usedBeneficentPointsPercent = message.getUsedBeneficentPointsPercent();
        totalBeneficentPoints = message.getTotalBeneficentPoints();
        // Kept as a raw long; this class does not interpret its unit.
        totalBeneficentPointsDate = message.getTotalBeneficentPointsDate();
        // The card number and coupon URL are copied as text with no format check.
        cardNumber = message.getCardNumber();
        couponUrl = message.getCouponUrl();
    }

	/**
	 * @return the thisMonthPoints
	 */
	public int getThisMonthPoints() {
		// Returns the last decoded value, or 0 before any decode.
		return thisMonthPoints;
	}

	/**
	 * @return the lastMonthPoints
	 */
	public int getLastMonthPoints() {
		return lastMonthPoints;
	}

	/**
	 * @return the totalPoints
	 */
	public int getTotalPoints() {
		return totalPoints;
	}

	/**
	 * @return the usedPointsPercent
	 */
	public int getUsedPointsPercent() {
		return usedPointsPercent;
	}

	/**
	 * @return the availableUsersPoints
	 */
	public int getAvailableUsersPoints() {
		return availableUsersPoints;
	}

	/**
	 * @return the usedBeneficentPointsPercent
	 */
	public int getUsedBeneficentPointsPercent() {
		return usedBeneficentPointsPercent;
	}

	/**
	 * @return the totalBeneficentPoints
	 */
	public long getTotalBeneficentPoints() {
		return totalBeneficentPoints;
	}

	/**
	 * @return the totalBeneficentPointsDate
	 */
	public long getTotalBeneficentPointsDate() {
		return totalBeneficentPointsDate;
	}
        
        
	/**
	 * @return the cardNumber
	 */
	public String getCardNumber() {
            return cardNumber;
	}

	/**
	 * @return the couponUrl
	 */
	public String getCouponUrl() {
            return couponUrl;
	}


    @Override
    public String toString() {
        return "OrlenVitayUserStatisticsResponseMessage [thisMonthPoints="
                + thisMonthPoints + ", lastMonthPoints=" + lastMonthPoints
                + ", totalPoints=" + totalPoints + ", usedPointsPercent="
                + usedPointsPercent + ", availableUsersPoints="
                + availableUsersPoints + ", usedBeneficentPointsPercent="
                + usedBeneficentPointsPercent + ", totalBeneficentPoints="
                + totalBeneficentPoints + ", totalBeneficentPointsDate="
                + totalBeneficentPointsDate + ", cardNumber=" + cardNumber
                + ", couponUrl=" + couponUrl + "]";
    }


}
