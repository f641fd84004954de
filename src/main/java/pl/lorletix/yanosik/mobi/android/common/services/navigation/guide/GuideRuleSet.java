/*
 * Chooses which announcements to make for the current distances from rules kept in insertion
 * order, remembering fired rules and suppressed types between calls until reset clears both for a
 * new step.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import java.util.ArrayList;
import java.util.List;

public class GuideRuleSet {

    private List<GuideRule> rules = new ArrayList<>();
    private List<GuideRule> agregatedRules = new ArrayList<>();
    private List<AnnouncementInfoType> agregatedActions = new ArrayList<>();

    public void addRule(GuideRule rule) {
        rules.add(rule);
    }

    /**
     * Only the first matching rule not yet fired is used per call, so earlier rules take priority;
     * null means no rule applied, while an empty list means a rule fired but all its actions were
     * suppressed.
     */
    public List<AnnouncementInfoType> selectActions(RouteDistances distances) {
        for (GuideRule rule : rules) {
            if (rule.matches(distances)) {
                if (!(agregatedRules.contains(rule))) {
                    // Rules whose mode is not ONCE are never recorded and can fire again on every
                    // matching call.
                    if (rule.repeatMode == UpdateFrequency.ONCE) {
                        agregatedRules.add(rule);
                    }
                    // Types recorded from earlier rules' additionalActions are dropped here; this
                    // rule's own actions are not recorded.
                    List<AnnouncementInfoType> actions = new ArrayList<>();
                    for (AnnouncementInfoType ann : rule.actions) {
                        if (!(agregatedActions.contains(ann))) {
                            actions.add(ann);
                        }
                    }
                    // add additional actions
                    agregatedActions.addAll(rule.additionalActions);

                    return actions;
                }
            }
        }
        return null;
    }

    public void reset() {
        agregatedRules.clear();
        agregatedActions.clear();
    }

}
