/*
 * Builds one GuideRuleSet of eleven GuideRules, each made of distance thresholds in three
 * condition lists, a list of announcement types under actions, and further types under
 * additionalActions. All thresholds are metres compared with LESS_THAT or MORE_THAT. The rules are
 * added in the order they are built. Several rules have overlapping thresholds, so a single set of
 * distances can satisfy more than one rule.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

public class RuleSetFactory {
	public RuleSetFactory() {
	}

	/**
	 * Each call builds fresh rule objects, so the returned set shares no state with earlier calls.
	 */
	public GuideRuleSet buildRules() {
		GuideRuleSet ruleSet = new GuideRuleSet();
		// Rule 1 has a first condition under 30 and a second condition over 80. Its only action is
		// NONE, and it is the only rule here that sets repeatMode, to EVERY_SECOND.
		GuideRule rule1 = new GuideRule();
		rule1.firstConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 30.0));
		rule1.secondConditions.add(new DistanceCondition(
				ComparisonType.MORE_THAT, 80.0));
		rule1.actions.add(AnnouncementInfoType.NONE);
		rule1.repeatMode = UpdateFrequency.EVERY_SECOND;
		ruleSet.addRule(rule1);

		// Rule 2 has a second condition under 100 and a third condition under 200. Its actions are
		// simple audio and image for the current maneuver and the next one, and it lists four
		// extra types.
		GuideRule rule2 = new GuideRule();
		rule2.secondConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 100.0));
		rule2.actions.add(AnnouncementInfoType.ACTUAL_SIMPLE_AUDIO_INFO);
		rule2.actions.add(AnnouncementInfoType.ACTUAL_IMAGE_INFO);
		rule2.thirdConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 200.0));
		rule2.actions.add(AnnouncementInfoType.NEXT_SIMPLE_AUDIO_INFO);
		rule2.actions.add(AnnouncementInfoType.NEXT_IMAGE_INFO);
		rule2.additionalActions.add(AnnouncementInfoType.NEXT_STRAIGHTR_IMAGE_INFO);
		rule2.additionalActions.add(AnnouncementInfoType.ACTUAL_SIMPLE_AUDIO_INFO);
		rule2.additionalActions.add(AnnouncementInfoType.NEXT_SIMPLE_AUDIO_INFO);
		rule2.additionalActions.add(AnnouncementInfoType.NEXT_FULL_AUDIO_INFO);
		ruleSet.addRule(rule2);

		// Rules 3 to 6 all need a second condition under 75 and all start with current simple
		// audio and image. They differ in the third threshold: rule 3 takes 200 to 550 and adds
		// next full audio.
		GuideRule rule3 = new GuideRule();
		rule3.secondConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 75.0));
		rule3.actions.add(AnnouncementInfoType.ACTUAL_SIMPLE_AUDIO_INFO);
		rule3.actions.add(AnnouncementInfoType.ACTUAL_IMAGE_INFO);
		rule3.thirdConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 550.0));
		rule3.thirdConditions.add(new DistanceCondition(
				ComparisonType.MORE_THAT, 200.0));
		rule3.actions.add(AnnouncementInfoType.NEXT_FULL_AUDIO_INFO);
		rule3.actions.add(AnnouncementInfoType.NEXT_IMAGE_INFO);
		rule3.additionalActions.add(AnnouncementInfoType.NEXT_STRAIGHTR_IMAGE_INFO);
		rule3.additionalActions.add(AnnouncementInfoType.ACTUAL_SIMPLE_AUDIO_INFO);
		rule3.additionalActions.add(AnnouncementInfoType.NEXT_SIMPLE_AUDIO_INFO);
		rule3.additionalActions.add(AnnouncementInfoType.NEXT_FULL_AUDIO_INFO);
		ruleSet.addRule(rule3);

		// Rule 4 takes a third distance under 500 with next simple audio. A third distance of 300
		// meets the third conditions of both rule 3 and rule 4.
		GuideRule rule4 = new GuideRule();
		rule4.secondConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 75.0));
		rule4.actions.add(AnnouncementInfoType.ACTUAL_SIMPLE_AUDIO_INFO);
		rule4.actions.add(AnnouncementInfoType.ACTUAL_IMAGE_INFO);
		rule4.thirdConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 500.0));
		rule4.actions.add(AnnouncementInfoType.NEXT_SIMPLE_AUDIO_INFO);
		rule4.actions.add(AnnouncementInfoType.NEXT_IMAGE_INFO);
		rule4.additionalActions.add(AnnouncementInfoType.NEXT_STRAIGHTR_IMAGE_INFO);
		rule4.additionalActions.add(AnnouncementInfoType.ACTUAL_SIMPLE_AUDIO_INFO);
		rule4.additionalActions.add(AnnouncementInfoType.NEXT_FULL_AUDIO_INFO);
		ruleSet.addRule(rule4);

		// Rule 5 takes a third distance over 550 and shows only the next straight image, with no
		// audio for the next maneuver.
		GuideRule rule5 = new GuideRule();
		rule5.secondConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 75.0));
		rule5.actions.add(AnnouncementInfoType.ACTUAL_SIMPLE_AUDIO_INFO);
		rule5.actions.add(AnnouncementInfoType.ACTUAL_IMAGE_INFO);
		rule5.thirdConditions.add(new DistanceCondition(
				ComparisonType.MORE_THAT, 550.0));
		rule5.actions.add(AnnouncementInfoType.NEXT_STRAIGHTR_IMAGE_INFO);
		rule5.additionalActions.add(AnnouncementInfoType.ACTUAL_SIMPLE_AUDIO_INFO);
		rule5.additionalActions.add(AnnouncementInfoType.NEXT_FULL_AUDIO_INFO);
		ruleSet.addRule(rule5);

		// Rule 6 has no third condition at all, so the under-75 second condition is its only test.
		GuideRule rule6 = new GuideRule();
		rule6.secondConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 75.0));
		rule6.actions.add(AnnouncementInfoType.ACTUAL_SIMPLE_AUDIO_INFO);
		rule6.actions.add(AnnouncementInfoType.ACTUAL_IMAGE_INFO);
		ruleSet.addRule(rule6);

		// Rules 7 to 9 take a second distance between 200 and 550 with full current audio and
		// image. Rule 7 adds the next straight image when the third distance is over 500.
		GuideRule rule7 = new GuideRule();
		rule7.secondConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 550.0));
		rule7.secondConditions.add(new DistanceCondition(
				ComparisonType.MORE_THAT, 200.0));
		rule7.actions.add(AnnouncementInfoType.ACTUAL_FULL_AUDIO_INFO);
		rule7.actions.add(AnnouncementInfoType.ACTUAL_IMAGE_INFO);
		rule7.thirdConditions.add(new DistanceCondition(
				ComparisonType.MORE_THAT, 500.0));
		rule7.actions.add(AnnouncementInfoType.NEXT_STRAIGHTR_IMAGE_INFO);
		rule7.additionalActions.add(AnnouncementInfoType.ACTUAL_FULL_AUDIO_INFO);
		ruleSet.addRule(rule7);

		// Rule 8 adds the next image when the third distance is under 500.
		GuideRule rule8 = new GuideRule();
		rule8.secondConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 550.0));
		rule8.secondConditions.add(new DistanceCondition(
				ComparisonType.MORE_THAT, 200.0));
		rule8.actions.add(AnnouncementInfoType.ACTUAL_FULL_AUDIO_INFO);
		rule8.actions.add(AnnouncementInfoType.ACTUAL_IMAGE_INFO);
		rule8.thirdConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 500.0));
		rule8.actions.add(AnnouncementInfoType.NEXT_IMAGE_INFO);
		rule8.additionalActions.add(AnnouncementInfoType.ACTUAL_FULL_AUDIO_INFO);
		ruleSet.addRule(rule8);

		// Rule 9 has no third condition, so it speaks only about the current maneuver.
		GuideRule rule9 = new GuideRule();
		rule9.secondConditions.add(new DistanceCondition(
				ComparisonType.LESS_THAT, 550.0));
		rule9.secondConditions.add(new DistanceCondition(
				ComparisonType.MORE_THAT, 200.0));
		rule9.actions.add(AnnouncementInfoType.ACTUAL_FULL_AUDIO_INFO);
		rule9.actions.add(AnnouncementInfoType.ACTUAL_IMAGE_INFO);
		ruleSet.addRule(rule9);

		// Rule 10, for a second distance over 1000, speaks the straight audio and shows images.
		// Rule 11, for over 550, shows images only, so 1200 m meets both rules.
		GuideRule rule10 = new GuideRule();
		rule10.secondConditions.add(new DistanceCondition(
				ComparisonType.MORE_THAT, 1000.0));
		rule10.actions.add(AnnouncementInfoType.STRAIGHTR_AUDIO_INFO);
		rule10.actions.add(AnnouncementInfoType.STRAIGHTR_IMAGE_INFO);
		rule10.actions.add(AnnouncementInfoType.NEXT_ACTUAL_IMAGE_INFO);
		ruleSet.addRule(rule10);

		GuideRule rule11 = new GuideRule();
		rule11.secondConditions.add(new DistanceCondition(
				ComparisonType.MORE_THAT, 550.0));
		rule11.actions.add(AnnouncementInfoType.STRAIGHTR_IMAGE_INFO);
		rule11.actions.add(AnnouncementInfoType.NEXT_ACTUAL_IMAGE_INFO);
		ruleSet.addRule(rule11);

		return ruleSet;
	}
}
