/*
 * Helpers shared by the favourite-place lists. showAddFavouriteDialog asks the user to name a
 * given location and hands the typed text, the activity and the location to a
 * PoiNameClickListener. saveFavourite turns a name and a location into a user-place
 * GeocodeDescription and stores it in the favourites geocode cache. Both methods are static and do
 * nothing when the location is null, so callers need no null check of their own.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.CacheType;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeCache;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.SortOrder;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PlaceKind;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

/**
 * Wspollna klasa z metodami pomocniczymi dla list ulubionych miejsc
 */
public class FavouritePlaces
{
    public static void showAddFavouriteDialog(final Activity from, final Coordinates location)
    {
        if(location != null)
        {
            AlertDialog.Builder alert = new AlertDialog.Builder(from);
            alert.setTitle(StringResources.favourite_title);
            
            final EditText input = new EditText(from);
            input.setHint(StringResources.favourite_input_name);
            // Each word of the name starts with a capital letter as it is typed.
            input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            alert.setView(input);
            
            // The listener receives the EditText itself rather than its text, so the name is read
            // when the button is pressed, not when the dialog is built.
            alert.setPositiveButton(StringResources.favourite_add, new PoiNameClickListener(input, from, location));
            
            alert.setNegativeButton(StringResources.favourite_cancel, new DismissClickListener());
            alert.show();
        }
    }
    
    public static void saveFavourite(final Activity from, final Coordinates location, final String name)
    {
        if(location != null)
        {
            try
            {
                // A null or empty name is refused with a warning toast and nothing is stored; a
                // name made only of spaces is still accepted.
                if(name != null && name.length() != 0)
                {
                    final GeocodeDescription place = new GeocodeDescription();
                    place.setName(name);
                    place.setCoordinates(location);
                    place.setPlaceType(PlaceKind.USER_PLACE);
                    
                    // A new cache object is created on each save, and the FAVOURITE type selects
                    // the favourites store.
                    final GeocodeCache treeCache = new GeocodeCache(CacheType.FAVOURITE, 0, SortOrder.ASC);
                    treeCache.add(place);
                    
                    Toast.makeText(from, StringResources.favourite_added, Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(from, StringResources.favourite_warning_name, Toast.LENGTH_SHORT).show();
            }
            catch(Exception e)
            {
                // Any failure while building or storing the place is only logged, and the user
                // then sees no toast at all.
                Logger.logException(e);
            }
        }
    }
}
