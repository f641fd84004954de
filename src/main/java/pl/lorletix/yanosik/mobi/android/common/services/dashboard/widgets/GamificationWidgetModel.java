/*
 * Works out the user's level from locally stored statistics against a fixed table of 40
 * thresholds, with no data from the server. The constructor reads the nick, the rating preference
 * and the total distance, builds the table in ascending order and walks it once. That walk sets
 * the current level, the points still needed for the next level and the progress percent between
 * them. parseResponse and isAvailable do nothing, and readiness depends only on whether statistics
 * have been downloaded.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsDatabase;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class GamificationWidgetModel extends WidgetModel
{
    private String nick;
    private int rating;
    /**
     * Sum of the stored TOTAL distance and the TOTAL_DIFF summary distance; every comparison below
     * truncates it to int.
     */
    private double totalPoints;
    /**
     * Highest level whose threshold is strictly below the points; stays null while the points are
     * at most the first threshold of 20.
     */
    private GamificationLevel currentLevel;

    private List<GamificationLevel> levels = new ArrayList<GamificationLevel>();
    /**
     * Both stay 0 when the loop finds no higher threshold after a current level, that is at or
     * below 20 points or above the last threshold of 600000.
     */
    private int pointsToNextLevel = 0;
    private int progressPercent = 0;

    public GamificationWidgetModel()
    {
        super();
        setWidgetType(WidgetType.GAMIFICATION_WIDGET);

        nick = ActivationState.currentNick;
        rating = PreferenceStore.getInt(PreferenceKey.USER_RATING);

        final StatisticsDatabase database = new StatisticsDatabase(YanosikApplication.getAppContext());
        // The database is read once in the constructor, so the totals are those at construction
        // time; later changes need a new model.
        totalPoints = database.getDistance(StatisticsType.TOTAL, true)
                + database.loadSummary(StatisticsType.TOTAL_DIFF).distance;

        // level number, required points, resource id
        addLevel(1,  20, StringResources.gamification_level_1);        
        addLevel(2,  50, StringResources.gamification_level_1);        
        addLevel(3,  100, StringResources.gamification_level_3);        
        addLevel(4,  200, StringResources.gamification_level_3);       
        addLevel(5,  400, StringResources.gamification_level_5);       
        addLevel(6,  600, StringResources.gamification_level_5);       
        addLevel(7,  900, StringResources.gamification_level_7);       
        addLevel(8,  1200, StringResources.gamification_level_7);
        addLevel(9,  1600, StringResources.gamification_level_9);
        addLevel(10,  2000, StringResources.gamification_level_9);
        addLevel(11,  2500, StringResources.gamification_level_9);
        addLevel(12,  3000, StringResources.gamification_level_12);
        addLevel(13,  3600, StringResources.gamification_level_12);
        addLevel(14,  4300, StringResources.gamification_level_12);
        addLevel(15,  5200, StringResources.gamification_level_15);
        addLevel(16,  6200, StringResources.gamification_level_15);
        addLevel(17,  7400, StringResources.gamification_level_15);
        addLevel(18,  8900, StringResources.gamification_level_15);
        addLevel(19,  10700, StringResources.gamification_level_19);
        addLevel(20,  12800, StringResources.gamification_level_19);
        addLevel(21,  15300, StringResources.gamification_level_19);
        addLevel(22,  18300, StringResources.gamification_level_19);
        addLevel(23,  22000, StringResources.gamification_level_23);     
        addLevel(24,  26500, StringResources.gamification_level_23);
        addLevel(25,  31500, StringResources.gamification_level_23);
        addLevel(26,  38000, StringResources.gamification_level_23);
        addLevel(27,  45000, StringResources.gamification_level_23);
        addLevel(28,  54000, StringResources.gamification_level_28);
        addLevel(29,  64000, StringResources.gamification_level_28);
        addLevel(30,  76000, StringResources.gamification_level_28);
        addLevel(31,  90000, StringResources.gamification_level_28);    
        addLevel(32,  110000, StringResources.gamification_level_32);
        addLevel(33,  132000, StringResources.gamification_level_32);
        addLevel(34,  160000, StringResources.gamification_level_32);
        addLevel(35, 200000, StringResources.gamification_level_32);
        addLevel(36, 240000, StringResources.gamification_level_36);
        addLevel(37, 300000, StringResources.gamification_level_36);
        addLevel(38, 350000, StringResources.gamification_level_36);
        addLevel(39, 400000, StringResources.gamification_level_39);
        addLevel(40, 600000, StringResources.gamification_level_40);
    

        // Example with 75 points: level 1 (20) becomes current, level 2 (50) replaces it, then
        // level 3 (100) is the first higher threshold, giving 25 points to go and a span of 100 −
        // 50 = 50, so progress is (50 − 25) / 50 × 100 = 50.
        for (GamificationLevel level : levels)
        {
            // The next-level check runs before this level can become current, so it measures
            // against the level reached so far.
            if (currentLevel != null)
            {
                if (level.getPoints() > (int) totalPoints)
                {
                    pointsToNextLevel = level.getPoints() - (int) totalPoints;

                    float diff = level.getPoints() - currentLevel.getPoints();
                    // Computed in float and truncated; pointsToNextLevel is at least 1 and below
                    // diff, so the percent stays between 0 and 99.
                    progressPercent = (int) ((diff - pointsToNextLevel) / diff * 100f);
                    break;
                }
            }

            // Strictly greater: with exactly 50 points level 2 is not reached, level 1 stays
            // current and level 3 (100) is found next, giving 50 to go and (80 − 50) / 80 × 100 =
            // 37 percent.
            if (((int) totalPoints) > level.getPoints())
            {
                currentLevel = level;
            }
        }
    }

    private void addLevel(int level, int points, int icon)
    {
        // Each level keeps a reference to this model along with its number, threshold and resource
        // id.
        levels.add(new GamificationLevel(this, level, points, icon));
    }

    public String getNick()
    {
        return nick;
    }

    public int getRating()
    {
        return rating;
    }

    public GamificationLevel getCurrentLevel()
    {
        return currentLevel;
    }

    public int getPointsToNextLevel()
    {
        return pointsToNextLevel;
    }

    public int getProgressPercent()
    {
        return progressPercent;
    }

    @Override
    public void parseResponse(DashboardWidgetData dashboardWidgetData)
    {
        // no parsing
    }

    @Override
    public boolean isAvailable(NetworkMessage message)
    {
        // no network response
        return false;
    }

    @Override
    public boolean isDataReady()
    {
        // Reads the preference on every call instead of caching it.
        return PreferenceStore.getBoolean(PreferenceKey.STATISTICS_DOWNLOADED);
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("GamificationWidgetModel [total=");
        builder.append(totalPoints);
        builder.append("]");
        return builder.toString();
    }
}
