package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

/**
 * Obiekt reprezentujący adres bloku w pliku.
 * 
 * 
 */
public class BlockAddress
{

	/**
	 * Numer bloku na mapie siatki.
	 */
	private int blockNumber;

	/**
	 * Offset bloku w pliku.
	 */
	private long blockOffset;

	/**
	 * Rzeczywisty offset bloku w pliku.
	 */
	private long offset;

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param reader
	 *            Parser danych.
	 */
	public BlockAddress(ByteReader reader)
	{
		// Layout is one unsigned byte for the block number, then a 4-byte big-endian unsigned
		// offset, 5 bytes in total.
		blockNumber = reader.readUnsignedByte();
		blockOffset = reader.readUnsignedInt();
	}

	/**
	 * Zwraca nazwę obiektu.
	 * 
	 * @return Zwraca nazwę obiektu.
	 */
	public String toString()
	{
		return "BlockNumber: blockNumber=" + blockNumber + ", blockOffset=" + blockOffset;
	}

	/**
	 * @return Zwraca numer bloku w tablicy bloków.
	 */
	public int getBlockNumber()
	{
		return blockNumber;
	}

	/**
	 * @return Zwraca offset bloków danych w pliku.
	 */
	public long getBlockOffset()
	{
		return blockOffset;
	}

	/**
	 * Metoda pobierająca rzeczywistą wartość adresu bloku w pliku.
	 * 
	 * @return Wartość adresu bloku w pliku.
	 */
	public long getOffset()
	{
		// This is never read from data. It stays 0 until setOffset is called.
		return offset;
	}

	/**
	 * @param offset
	 *            Ustawia rzeczywistą wartość adresu bloku w pliku.
	 */
	public void setOffset(long offset)
	{
		this.offset = offset;
	}

}
