/*
 * Constants for the sixteen Polish voivodeships, plus LITWA and DEFAULT. Ordinals follow
 * declaration order, so reordering the entries changes them.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

public enum Voivodeship {
	WIELKOPOLSKIE,
	MAZOWIECKIE,
	LUBELSKIE,
	LUBUSKIE,
	LODZKIE,
	POMORSKIE,
	ZACHODNIOPOMORSKIE,
	PODLASKIE,
	WARMINSKO_MAZURSKIE,
	OPOLSKIE,
	DOLNOSLASKIE,
	SLASKIE,
	SWIETOKRZYSKIE,
	KUJAWSKO_POMORSKIE,
	MALOPOLSKIE,
	PODKARPACKIE,
	LITWA,
	DEFAULT
}
