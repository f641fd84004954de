package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import java.io.UnsupportedEncodingException;

/**
 * Obiekt reprezentujący zapisany ciąg znaków daynch z bazy repozytorium.
 * 
 * 
 */
public class CharString
{

	/**
	 * Zawartość ciągu znaków.
	 */
	private String text;

	/**
	 * Wielkość ciągu znaków.
	 */
	private int length;

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param reader
	 *            Parser danych.
	 * @throws UnsupportedEncodingException
	 *             Błąd konwersji ciągu znaków.
	 */
	public CharString(ByteReader reader) throws UnsupportedEncodingException
	{
		// The length prefix is one byte, so the text is at most 255 UTF-8 bytes.
		int len = reader.readUnsignedByte();
		// The reported length is the payload plus 2, e.g. a 3-byte text gives 5. Callers add their
		// own field sizes on top.
		length = len + 2;

		byte[] buffer = reader.readBytes(len);
		// The prefix counts bytes, not characters. Multi-byte characters give a shorter String.
		text = new String(buffer, "UTF-8");
	}

	/**
	 * Metoda pobierająca zawartość ciągu.
	 * 
	 * @return Zawartość ciągu znaków.
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * Metoda pobierająca wielkość ciągu znaków.
	 * 
	 * @return Wielkość ciągłu znaków.
	 */
	public int getLength()
	{
		return length;
	}

	/**
	 * Metoda zwracająca nazwę obiektu.
	 * 
	 * @return Nazwa obiektu.
	 */
	public String toString()
	{
		return "CharString: " + text;
	}

}
