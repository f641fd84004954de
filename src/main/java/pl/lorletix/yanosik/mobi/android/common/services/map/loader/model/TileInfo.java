package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;

/**
 * Obiekt reprezentujący nagłówek kafelka mapy.
 * 
 * 
 */
public interface TileInfo
{
	/**
	 * Ustawienie nowego nagłówka bloku danych.
	 * 
	 * @param header
	 *            Bieżący nagłówek bloku danych.
	 */
	void setLayer(BlockType header);

	/**
	 * Pobiera kolekcję elementów mapy.
	 * 
	 * @return Kolekcja elementów mapy.
	 */
	TileElement[] getElements();

	/**
	 * Pobiera wersję danych mapy.
	 * 
	 * @return Wersja danych mapy.
	 */
	int getVersion();

	/**
	 * Pobiera rozmiar siatki danych mapy.
	 * 
	 * @return Rozmiar siatki danych mapy.
	 */
	int getCount();

	/**
	 * Bazowa wartość długości geograficznej.
	 * 
	 * @return Bazowa wartość długości geograficznej.
	 */
	int getOriginX();

	/**
	 * Bazowa wartość szerokości geograficznej.
	 * 
	 * @return Bazowa wartość szerokości geograficznej.
	 */
	int getOriginY();

	/**
	 * Wielkość szerokości bloku w tablicy..
	 * 
	 * @return Wielkość szerokości bloku w tablicy..
	 */
	int getWidth();

	/**
	 * Wielkość głębokości bloku w tablicy.
	 * 
	 * @return Wielkość głębokości bloku w tablicy
	 */
	int getHeight();

	/**
	 * Bieżący nagłówek bloku danych.
	 * 
	 * @return Bieżący nagłówek bloku danych.
	 */
	BlockType getLayer();

	/**
	 * Pobranie nagłówka legendy kafelka mapy.
	 * 
	 * @return Nagłówek legendy.
	 */
	BlockType getLegend();
}
