/*
 * Comparison modes for a distance threshold; NONE never matches in DistanceCondition.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

public enum ComparisonType {
    LESS_THAT, MORE_THAT, NONE
}
