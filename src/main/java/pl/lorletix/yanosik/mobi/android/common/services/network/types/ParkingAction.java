package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum ParkingAction {

    PARKING_PRICES_CLICK(1),      //klikniecie w cennik parkingu

    PARKING_PAYMENT_CLICK(2),     //klikniecie w platnosc za parking

    /**
     * The -1 code lies outside the click codes, which start at 1.
     */
    UNKNOWN(-1);

    private int code;

    private ParkingAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
