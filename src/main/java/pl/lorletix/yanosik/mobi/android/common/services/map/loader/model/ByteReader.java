package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

/**
 * Obiekt umożliwiający odczyt sekwencyjny ciągu bajtów.
 * 
 * 
 */
public class ByteReader
{

	/**
	 * Bufor danych do deserializacji.
	 */
	private byte[] data;

	/**
	 * Bieżąca pozycja odczytu elementów.
	 */
	private int position;

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param data
	 *            Lista bajtów.
	 */
	public ByteReader(byte[] data)
	{
		// Reading starts at index 0. There is no bounds check, so reading past the end throws
		// ArrayIndexOutOfBoundsException.
		this.data = data;
		position = 0;
	}

	/**
	 * Metoda pobierająca bieżący odczytywany element.
	 * 
	 * @return Bieżący odczytywany element.
	 */
	public byte readByte()
	{
		byte result = data[position];
		// Przesunięcie bufora danych
		position++;

		return result;
	}

	/**
	 * Metoda pobierająca bieżącą listę elementów..
	 * 
	 * @param length
	 *            Liczba elementów do pobrania.
	 * @return Lista elementów.
	 */
	public byte[] readBytes(int length)
	{
		byte[] result = new byte[length];
		for (int i = 0; i < length; ++i)
		{
			// Position advances only after the copy, so a failed copy leaves it unchanged.
			result[i] = data[position + i];
		}
		// Przesunięcie bufora
		position += length;
		return result;
	}

	/**
	 * Metoda pobierająca bieżący element.
	 * 
	 * @return Przetworzona wartość pobranego elementu.
	 */
	public int readUnsignedByte()
	{
		// Masking turns a signed byte into 0..255, e.g. (byte)0xF0 = -16 becomes 240.
		int result = (((int) data[0 + position] & 0xFF));

		position += 1;
		return result;
	}

	/**
	 * Metoda pobierająca bieżący element.
	 * 
	 * @return Przetworzona wartość pobranego elementu.
	 */
	public int readUnsignedShort()
	{
		int ch1 = (int) data[0 + position] & 0xFF;
		int ch2 = (int) data[1 + position] & 0xFF;

		position += 2;
		// Big-endian: bytes 0x01 0x02 give 0x0102 = 258.
		return ((ch1 << 8) | ch2);
	}

	/**
	 * Metoda pobierająca bieżący element.
	 * 
	 * @return Przetworzona wartość bieżącego elementu.
	 */
	public long readUnsignedInt()
	{
		int ch1 = (int) data[0 + position] & 0xFF;
		int ch2 = (int) data[1 + position] & 0xFF;
		int ch3 = (int) data[2 + position] & 0xFF;
		int ch4 = (int) data[3 + position] & 0xFF;

		position += 4;
		// The int shift goes negative when ch1 >= 0x80. The long mask restores 0..4294967295, e.g.
		// FF FF FF FF gives -1 and then 4294967295.
		return (((ch1 << 24) | (ch2 << 16) | (ch3 << 8) | ch4) & 0xFFFFFFFFL);
	}

	/**
	 * Pobiera wielkość danych do przetwarzania.
	 * 
	 * @return Wielkość danych do przetwarzania.
	 */
	public long getSize()
	{
		// Total buffer length, independent of the current position.
		return data.length;

	}

}
