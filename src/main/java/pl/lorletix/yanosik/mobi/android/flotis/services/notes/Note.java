package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.graphics.Bitmap;
import android.location.Location;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.zip.CRC32;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Klasa notatki wysyłanej do bazy.
 */
public class Note {

    /**
     * hasCrcChanged treats a freshly computed CRC equal to this value as no change, whatever the
     * stored CRC is.
     */
    private static final String EMPTY_CRC = Long.toString(3523407757L);
    private int id;
    private Coordinates gpsCoordinates = new Coordinates();
    private String title;
    private String noteText;
    private String tag;
    private String label;
    private int locationAccuracy;
    private Coordinates placeCoordinates = new Coordinates();
    private LinkedList<byte[]> images = new LinkedList<>();
    private boolean sending;
    private CustomerInfo customer;
    private long customerId;
    private String crc;
    private String initialCrc;
    private long createTime;

    /**
     * Konstruktor
     */
    public Note() {
        // Both the current and the initial CRC start as the CRC32 of a single zero byte, so
        // resetCrc on a new note returns to this value.
        CRC32 crcBuilder = new CRC32();
        crcBuilder.update(new byte[1]);
        crc = String.valueOf(crcBuilder.getValue());
        initialCrc = crc;
    }

    /**
     * Ustawia tytuł notatki
     *
     * @param title tytuł notatki
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Pobiera tytuł notatki
     */
    public String getTitle() {
        return title;
    }

    /**
     * Ustawia treść notatki
     *
     * @param noteText treść notatki
     */

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    /**
     * Zwraca treść notatki
     */
    public String getNoteText() {
        return noteText;
    }

    /**
     * Ustawia ID notatki
     *
     * @param id identyfikator
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Pobiera ID notatki
     */
    public int getId() {
        return id;
    }

    /**
     * Ustawia dane Klienta
     *
     * @param customer dane klienta
     */
    public void setCustomer(CustomerInfo customer) {
        this.customer = customer;
    }

    /**
     * Pobiera dane Klienta
     */
    public CustomerInfo getCustomer() {
        return customer;
    }

    /**
     * Ustawia ID Klienta
     *
     * @param customerId identyfikator Klienta
     */
    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    /**
     * Pobiera ID Klienta
     */
    public long getCustomerId() {
        return customerId;
    }


    /**
     * Aktualizuje lokalizację notatki na podstawie dostarczonego obiektu Location z GPS
     */
    public void updateLocation(Location location) {
        // The location must not be null. Accuracy, given in metres, is truncated to an int, e.g.
        // 12.9 becomes 12.
        gpsCoordinates = new Coordinates(location.getLatitude(), location.getLongitude());
        locationAccuracy = (int) location.getAccuracy();
    }

    /**
     * Ustawia tag notatki
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Pobiera tag notatki
     */
    public String getTag() {
        return tag;
    }

    /**
     * Zwraca etykietę miejsca zapisania tekstu notatki (właściwa nazwa)
     */
    public String getLabel() {
        return label;
    }

    /**
     * Ustawia dokładność pod jaką wykonana została lokalizacja GPS
     */
    public void setLocationAccuracy(int locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    /**
     * Pobiera współrzędne latitude i longitude z sensora GPS
     */
    public Coordinates getGpsCoordinates() {
        return gpsCoordinates;
    }

    /**
     * Pobiera współrzędne latitude i longitude miejsca zapisania tekstu (właściwa lokalizacja)
     */
    public Coordinates getPlaceCoordinates() {
        return placeCoordinates;
    }

    /**
     * Ustawia współrzędne latitude i longitude z sensora GPS
     */
    public void setGpsCoordinates(double latitude, double longitude) {
        this.gpsCoordinates = new Coordinates(latitude, longitude);
    }

    /**
     * Ustawia współrzędne latitude i longitude miejsca zapisania tekstu (właściwa lokalizacja)
     */
    public void setPlaceCoordinates(double latitude, double longitude) {
        this.placeCoordinates = new Coordinates(latitude, longitude);
    }

    /**
     * Sprawdza czy współrzędne są poprawne
     */
    public boolean hasValidCoordinates() {
        // Either coordinate equal to zero counts as invalid, so the (0, 0) set by clearLocation
        // reads as no location. A real point on the equator or the prime meridian is treated the
        // same way.
        return gpsCoordinates != null
                && gpsCoordinates.getLongitude() != 0
                && gpsCoordinates.getLatitude() != 0;
    }

    /**
     * Pobiera dokładność pod jaką wykonana została lokalizacja GPS
     */
    public float getLocationAccuracy() {
        return locationAccuracy;
    }

    /**
     * Dodaje obraz do notatki
     *
     * @param image obraz jako ciąg bajtów
     */
    public void addImage(byte[] image) {
        Logger.logInfo("dodano zdjęcie do notatki");
        images.add(image);
    }

    /**
     * Zwraca wszystkie załączone do notatki obrazy
     *
     * @return obrazy jako ciągi bajtów
     */
    public LinkedList<byte[]> getImages() {
        // Returns the live list, so changes made by the caller alter the note and its CRC.
        return images;
    }

    /**
     * Ustawia znacznik wysłania notatki
     */
    public void setSending(boolean sending) {
        this.sending = sending;
    }

    /**
     * ustawia datę dodania notatki
     *
     * @param createTime
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * pobiera datę dodania notatki
     *
     * @return createTime
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Zwraca informację czy notatka została wysłana
     */
    public boolean isSending() {
        return sending;
    }

    /**
     * Dodaje bitmapę do notatki jako JPEG
     *
     * @param bitmap bitmapa
     */
    public void addBitmap(Bitmap bitmap) {
        // A null bitmap is ignored. Images are stored as JPEG at quality 60, so a stored image is
        // not a lossless copy of the bitmap.
        if (bitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            addImage(bos.toByteArray());
        }
    }

    /**
     * Removes by list index; an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public void removeImage(int position) {

        images.remove(position);
    }

    /**
     * Czyści obrazki notatki
     */
    public void clearImages() {
        images.clear();
    }

    /**
     * Resetuje geolokalizację notatki
     */
    public void clearLocation() {
        Logger.logInfo("Note clear Location");
        this.gpsCoordinates = new Coordinates(0, 0);
        this.locationAccuracy = 0;
    }

    /**
     * Oznacza, że notatka nie została wysłana to bazy danych
     */
    public void markNotSending() {
        this.sending = false;
    }

    /**
     * Formatuje notatkę na ciąg bajtów do CRC jako [ tytuł+treść ] + [zdjęcie()*]
     */
    private byte[] toCrcBytes() {
        // A null title or text contributes the four characters "null", and getBytes uses the
        // platform default charset.
        String text = title + noteText;
        byte[] textBytes = text.getBytes();
        int pcsCount = 0;

        for (byte[] image : images) {
            if (image != null) {
                pcsCount = pcsCount + image.length;
            }
        }
        // One extra zero byte closes the buffer and null images are skipped. Example: title "Ab",
        // text "c" and one 3-byte image give 3 + 3 + 1 = 7 bytes.
        byte[] crcSource = new byte[textBytes.length + pcsCount + 1];
        System.arraycopy(textBytes, 0, crcSource, 0, textBytes.length);
        int arrayPos = textBytes.length;
        for (byte[] image : images) {
            if (image != null) {
                System.arraycopy(image, 0, crcSource, arrayPos, image.length);
                arrayPos += image.length;
            }
        }
        return crcSource;
    }

    /**
     * Ustawia CRC notatki
     */
    public void setCrc(String crc) {
        this.crc = crc;
    }

    /**
     * Ustawia CRC początkowe notatki do obliczenia potem
     */
    public void setInitialCrc(String crc) {
        this.initialCrc = crc;
    }

    /**
     * Uaktualnia CRC notatki
     */
    public void updateCrc() {
        // Stores the CRC of the current title, text and images, which hasCrcChanged later compares
        // against.
        CRC32 crcBuilder = new CRC32();
        crcBuilder.update(toCrcBytes());
        this.crc = String.valueOf(crcBuilder.getValue());
    }

    /**
     * Przywraca początkowe CRC notatki
     */

    public void resetCrc() {
        // Restores the value set in the constructor or by setInitialCrc, so hasCrcChanged can
        // report a change again for unchanged content.
        this.crc = initialCrc;
    }

    /**
     * Zwraca CRC z notatki
     */
    public String getCrc() {
        return crc;
    }

    /**
     * Sprawdza czy CRC notatki została zmieniona
     *
     * @return true, gdy CRC się zmieniła
     */
    public boolean hasCrcChanged() {
        // The stored CRC is not updated here, so calling this has no effect on later checks.
        CRC32 crcBuilder = new CRC32();
        crcBuilder.update(toCrcBytes());
        String newCrc = String.valueOf(crcBuilder.getValue());
        Logger.logInfo("Zapisane CRC " + this.crc);
        Logger.logInfo("Nowe CRC " + newCrc);
        Logger.logInfo("puste CRC " + EMPTY_CRC);
        // Content that hashes to EMPTY_CRC never counts as changed.
        return !newCrc.equals(EMPTY_CRC) && !this.crc.equals(newCrc);
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        return "id " + id
                + " longitude " + gpsCoordinates.getLatitude()
                + " latitude " + gpsCoordinates.getLongitude()
                + " locationaccuracy + " + locationAccuracy
                + " title " + title
                + " note " + noteText
                + " tag " + " CustomerOrPlaceCoordinate " + placeCoordinates.getLatitude() + " " + placeCoordinates.getLongitude()
                + " images count " + images.size() + "customerId " + customerId;
    }
}
