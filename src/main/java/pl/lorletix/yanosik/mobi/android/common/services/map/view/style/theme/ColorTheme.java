/*
 * Maps each theme constant to a color scheme class and builds a fresh instance of that class on
 * demand through reflection.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style.theme;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public enum ColorTheme
{
    DEFAULT(DefaultTheme.class),
    LIGHT(LightTheme.class),
    GRAY(GrayTheme.class);
    
    private Class<?> themeClass;
    
    private ColorTheme(Class<?> theme)
    {
        this.themeClass = theme;
    }
    
    public ColorSchemeValues createTheme()
    {
        try
        {
            // newInstance needs an accessible no-argument constructor, and the cast needs a
            // ColorSchemeValues subclass. On either checked failure the exception is logged and
            // null is returned, so callers must handle null.
            return (ColorSchemeValues) themeClass.newInstance();
        }
        catch (InstantiationException e)
        {
            Logger.logException(e);
        }
        catch (IllegalAccessException e)
        {
            Logger.logException(e);
        }
        
        return null;
    }
}
