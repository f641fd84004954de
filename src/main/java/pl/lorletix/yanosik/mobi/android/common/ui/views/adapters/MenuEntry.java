/*
 * Holder for one settings hub row, set once in the constructor and read through getters.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

/**
 * One row of the settings hub: the activity it opens, its title and its icon.
 */
public class MenuEntry {
    /**
     * Class of the activity started when the row is chosen.
     */
    private Class<?> targetClass;
    private String title;
    /**
     * A drawable resource id.
     */
    private int iconRes;

    public MenuEntry(Class<?> targetClass, String title, int iconRes) {
        this.targetClass = targetClass;
        this.title = title;
        this.iconRes = iconRes;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
