package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * Obiekt nagłówka danych mapy przygotowywanej.
 *
 */
public class MapDataHeader implements Serializable {

    /**
     * Wersja danych mapy.
     */
    private long dataVersion;

    /**
     * Kod kraju.
     */
    private int countryCode;

    /**
     * Dane warstwy mapy
     */
    private int layer;

    /**
     * Konstruktor domyślny.
     *
     * @param reader Parser danych.
     */
    public MapDataHeader(ByteReader reader) {
        // Raw layout is a 4-byte unsigned version, a 1-byte country and a 1-byte layer, 6 bytes in
        // total.
        setDataVersion(reader.readUnsignedInt());
        setCountryCode(reader.readUnsignedByte());
        setLayer(reader.readUnsignedByte());
    }

    /**
     * Konstruktor domyślny.
     *
     * @param in Strumień pamięci masowej.
     * @throws IOException Błąd pliku.
     */
    public MapDataHeader(DataInputStream in) throws IOException {
        // The stream form uses wider fields (long, int, int = 16 bytes) and must read in the same
        // order that write emits.
        setDataVersion(in.readLong());
        setCountryCode(in.readInt());
        setLayer(in.readInt());
    }

    /**
     * Metoda zapisująca nagłówek mapy do pliku.
     *
     * @param out Strumień nagłówka pliku.
     * @throws IOException Błąd odczytu/zapisu pliku.
     */
    public void write(DataOutputStream out) throws IOException {

        // This order must match the stream constructor. The output is not the 6-byte raw layout
        // the ByteReader constructor parses.
        out.writeLong(dataVersion);
        out.writeInt(countryCode);
        out.writeInt(layer);
    }

    /**
     * Metoda pobierająca wartość wersji danych mapy.
     *
     * @return Wartość wersji danych mapy.
     */
    public long getDataVersion() {
        return dataVersion;
    }

    /**
     * Metoda przypisująca nową wartość wersji danych mapy.
     *
     * @param dataVersion Wartość wersji danych mapy.
     */
    public void setDataVersion(long dataVersion) {
        this.dataVersion = dataVersion;
    }

    /**
     * Metoda pobierająca wartość kodu kraju mapy.
     *
     * @return Wartość kodu kraju.
     */
    public int getCountryCode() {
        return countryCode;
    }

    /**
     * Metoda przypisująca nową wartość kraju.
     *
     * @param countryCode Wartość kraju.
     */
    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Metoda pobierająca wartość kodu warstwy.
     *
     * @return Wartość kodu warstwy.
     */
    public int getLayer() {
        return layer;
    }

    /**
     * Metoda przypisująca nową wartość warstwy.
     *
     * @param layer Nowa wartość warstwy.
     */
    public void setLayer(int layer) {
        this.layer = layer;
    }

    @Override
    public String toString() {
        return "MapData: data version=" + getDataVersion() + ", country code=" + getCountryCode() + ", layer=" + getLayer();
    }
}
