/*
 * Abstract holder for three lists of POI types that a concrete subclass or its configurer fills;
 * lists are kept by reference and are null until set.
 */
package pl.lorletix.yanosik.mobi.android.common.config;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

public abstract class NetworkLists
{

	private List<PoiType> primaryList;
	private List<PoiType> secondaryList;
	private List<PoiType> tertiaryList;

	public void setPrimaryList(List<PoiType> primaryList)
	{
		this.primaryList = primaryList;
	}

	public void setSecondaryList(List<PoiType> secondaryList)
	{
		this.secondaryList = secondaryList;
	}

	public void setTertiaryList(List<PoiType> tertiaryList)
	{
		this.tertiaryList = tertiaryList;
	}

	public List<PoiType> getPrimaryList()
	{
		return primaryList;
	}

	public List<PoiType> getSecondaryList()
	{
		return secondaryList;
	}

}
