/*
 * Value object for one level, built only by code in the same package because the constructor is
 * package-private. Level, points and name have no setters, so they are fixed after construction.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets;

/**
 * One gamification level: its number, the points above which it is reached and the string
 * resource of its name.
 */
public class GamificationLevel
{
    /**
     * Package-visible and final with no getter, so only same-package code reads the owning model.
     */
    final GamificationWidgetModel model;
    private int level;
    private int points;
    private int name;

    GamificationLevel(GamificationWidgetModel model, int level, int points, int name)
    {
        this.model = model;
        this.level = level;
        this.points = points;
        this.name = name;
    }

    public int getLevel()
    {
        return level;
    }

    public int getPoints()
    {
        return points;
    }

    /**
     * A string resource id, for TextView.setText(int).
     */
    public int getName()
    {
        return name;
    }
}
