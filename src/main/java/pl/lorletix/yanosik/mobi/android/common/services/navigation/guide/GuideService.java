/*
 * Drives turn-by-turn guidance. updateCurrentStep takes the nearest route point, finds the next
 * valid turn and the one after it, resets the rule set when the turn changes and tells listeners.
 * onLocationChanged then builds distances from the location to those turns, asks the rule set
 * which announcements are due, runs each through the turn's sign or icon helpers and refreshes the
 * distance text. Without a guide state both paths return early, and without a step list no step is
 * ever found. Once no turn remains it shows the distance to the final step instead.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviComponent;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestResult;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis.RoadInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.NaviInfo;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.WakeLocks;

public class GuideService extends NaviComponent {

    /**
     * Offsets for findStepAt: 1 gives the first valid step from the matched point, 2 the valid
     * step after it.
     */
    private static final int NEXT_STEP_OFFSET = 1;
    private static final int NEXT_NEXT_STEP_OFFSET = 2;
    public int imageId;
    public int nextImageId;
    public String addText;
    public int exitNumber;
    private Checkpoint currentStep = null;
    private Checkpoint nextStep = null;
    private Checkpoint previousStep = null;
    private RoadInfo guideState;
    /**
     * Last nearest point, kept even when the update is ignored, so calculateCurrentStepOnGps can
     * recompute from it.
     */
    private NearestResult storedNearest;
    private List<Checkpoint> routeStepsList;
    /**
     * Set by any action other than NONE and cleared by NONE; controls whether the distance text is
     * shown.
     */
    private boolean actionFinished;
    /**
     * Added to the displayed distance; -500 after DISTANCE_MINUS_500, back to 0 on the next
     * action.
     */
    private double voiceDistanceOffset;
    private List<GuideListener> listeners = new ArrayList<>();
    /**
     * Set after the turn after next was announced with its distance, so the next full announcement
     * is skipped once.
     */
    private boolean isNextStepAudioOnly;
    /**
     * True when no valid step follows the matched point, switching display to the distance to the
     * final step.
     */
    private boolean isNearDestination;
    private GuideRuleSet mainRuleSet = new RuleSetFactory().buildRules();

    public GuideService(NaviNotifier notifier) {
        super(notifier);
    }

    public void clearListeners() {
        listeners.clear();
        currentStep = null;
    }

    @Override
    public void onStart() {
        currentStep = null;
        imageId = 0;
        nextImageId = 0;
        exitNumber = 0;
    }

    @Override
    public void onStop() {
        currentStep = null;
    }

    public void setGuideState(RoadInfo guideState) {
        this.guideState = guideState;
    }

    public void setRouteStepsList(List<Checkpoint> steps) {
        this.routeStepsList = steps;
    }

    public void onLocationChanged(Location location) {
        if (!isActive() || guideState == null)
            return;

        // The remaining-distance view is used only while the guide state itself does not yet
        // report being near the destination.
        if (isNearDestination && !guideState.isNearDestination()) {
            showDestinationDistance(location);
        } else if (currentStep != null && !guideState.isOffRoad() && !guideState.isTurnBack()) {
            final RouteDistances distances =
                    new RouteDistances(location, previousStep, currentStep, nextStep);
            final List<AnnouncementInfoType> actions = mainRuleSet.selectActions(distances);
            if (actions != null) {
                for (AnnouncementInfoType action : actions) {
                    runAction(action, distances);
                }
            }

            // Example: 1230 to the next turn with offset -500 gives 730, shown as 700 m.
            addText = formatDistance(distances.distanceToSecond + voiceDistanceOffset);
            if (!guideState.isNearDestination()) {
                // The text appears only if the last action run was not NONE; otherwise it is
                // cleared.
                if (actionFinished && !isNearDestination) {
                    getNaviData().showGuideText(addText);
                } else {
                    getNaviData().showGuideText("");
                }
            }
        }
    }

    public void calculateCurrentStepOnGps() {
        if (storedNearest != null) {
            // Clearing the step makes updateCurrentStep treat the stored point as a new step,
            // which also resets the rule set and recomputes the step after it.
            currentStep = null;
            updateCurrentStep(storedNearest);
        }
    }

    public void updateCurrentStep(NearestResult result) {
        storedNearest = result;

        if (!isActive() || guideState == null || guideState.isOffRoad())
            return;

        Checkpoint current = findStepAt(result.getPoint(), NEXT_STEP_OFFSET);

        // Listeners hear every call, even when the step is unchanged, and get null near the end.
        notifyStepChanged(current);
        if (current == null) {
            isNearDestination = true;
            return;
        } else {
            isNearDestination = false;
        }

        // A new step id moves the old step into previousStep and clears fired rules so
        // announcements start over for this turn; the step after it is searched only then.
        if (currentStep == null || currentStep.getId() != current.getId()) {
            previousStep = currentStep;
            currentStep = current;

            mainRuleSet.reset();

            nextStep = findStepAt(result.getPoint(), NEXT_NEXT_STEP_OFFSET);
        }
    }

    /**
     * Each type triggers one announcement or display call; the types that need the turn after next
     * do nothing when it is absent.
     */
    private void runAction(AnnouncementInfoType ann, RouteDistances distances) {
        if (isNearDestination || distances.secondPoint == null) {
            return;
        }
        // Any run action, even NONE, first cancels an earlier -500 offset, so the offset lasts
        // only until the next action.
        actionFinished = true;
        voiceDistanceOffset = 0;
        Logger.logInfo("GuideService - runAction");
        WakeLocks.acquireScreenOnNavi();

        final TurnInstruction nextTurn = createRoutePoint(distances.secondPoint, distances.distanceToSecond);
        final TurnInstruction turnAfterNext = createRoutePoint(distances.thirdPoint, distances.distanceFirstToSecond);

        if (ann == AnnouncementInfoType.ACTUAL_SIMPLE_AUDIO_INFO) {
            nextTurn.sign.announceTurn();
            isNextStepAudioOnly = false;
        } else if (ann == AnnouncementInfoType.ACTUAL_FULL_AUDIO_INFO) {
            // Skipped once after NEXT_FULL_AUDIO_INFO set the flag; any actual announcement clears
            // it again.
            if (!isNextStepAudioOnly) {
                nextTurn.sign.announceInDistance();
            }
            isNextStepAudioOnly = false;
        } else if (ann == AnnouncementInfoType.NEXT_SIMPLE_AUDIO_INFO && turnAfterNext != null) {
            turnAfterNext.sign.announceNext();
        } else if (ann == AnnouncementInfoType.NEXT_FULL_AUDIO_INFO && turnAfterNext != null) {
            isNextStepAudioOnly = true;
            turnAfterNext.sign.announceNextInDistance();
        } else if (ann == AnnouncementInfoType.STRAIGHTR_AUDIO_INFO) {
            nextTurn.sign.announceStraight();
        } else if (ann == AnnouncementInfoType.ACTUAL_IMAGE_INFO) {
            imageId = nextTurn.iconResolver.resolveIcon();
            exitNumber = nextTurn.exitNumber;
            getNaviData().showGuideImageWithExit(imageId, exitNumber);
        } else if (ann == AnnouncementInfoType.NEXT_ACTUAL_IMAGE_INFO && turnAfterNext != null) {
            nextImageId = nextTurn.iconResolver.resolveIcon();
            getNaviData().showNextGuideImage(nextImageId);
        } else if (ann == AnnouncementInfoType.NEXT_IMAGE_INFO && turnAfterNext != null) {
            nextImageId = turnAfterNext.iconResolver.resolveIcon();
            getNaviData().showNextGuideImage(nextImageId);
        } else if (ann == AnnouncementInfoType.STRAIGHTR_IMAGE_INFO) {
            final int id = TurnIconMapper.iconFor(TurnCode.CROSS_STRAIGHTR);
            getNaviData().showGuideImage(id);

            // With no turn after next, the next turn's own icon fills the second image slot if its
            // navigation info is valid.
            if (turnAfterNext == null && distances != null && distances.secondPoint != null
                    && TurnInstruction.isValid(distances.secondPoint)) {
                nextImageId = nextTurn.iconResolver.resolveIcon();
                getNaviData().showNextGuideImage(nextImageId);
            }
        } else if (ann == AnnouncementInfoType.NEXT_STRAIGHTR_IMAGE_INFO) {
            final int id = TurnIconMapper.iconFor(TurnCode.CROSS_STRAIGHTR);
            getNaviData().showNextGuideImageOnly(id);
        } else if (ann == AnnouncementInfoType.NONE) {
            actionFinished = false;
        } else if (ann == AnnouncementInfoType.DISTANCE_MINUS_500) {
            voiceDistanceOffset = -500;
        }
    }

    private void showDestinationDistance(Location location) {
        if (routeStepsList != null) {
            int index = routeStepsList.size() - 1;
            // Distance is measured from the location to the coordinates of the last step in the
            // list.
            double distance = GeoUtils.distanceMetersTo(location, routeStepsList.get(index).getCoordinates());
            addText = formatDistance(distance);
            int id = TurnIconMapper.iconFor(TurnCode.CROSS_STRAIGHTR);
            getNaviData().showGuideImageWithText(id, addText);
        }
    }

    // kilometres with one decimal from 1000 m on, otherwise metres rounded down to 50
    private String formatDistance(double distance) {
        double rounded = Math.round(distance);
        if (rounded >= 1000.0) {
            // Example: 1234.6 rounds to 1235, then 12.35 rounds to 12, giving 1.2 km; exactly 2000
            // gives 2.0 km.
            double kilometers = Math.round(rounded * 10.0 / 1000.0) / 10.0;
            return kilometers + " km";
        }
        // Integer division truncates, so 999 shows as 950 m and a negative value under 50 as 0 m.
        return ((int) rounded / 50 * 50) + " m";
    }

    // counting starts at the step matching the given point, which itself may be counted
    private Checkpoint findStepAt(Checkpoint point, int offset) {
        // Steps lacking valid navigation info are not counted; the result is null when no step has
        // the point's id or fewer than offset valid steps follow it.
        if (routeStepsList != null) {
            boolean start = false;
            int count = 0;
            for (Checkpoint step : routeStepsList) {
                if (step.getId() == point.getId()) {
                    start = true;
                }
                if (start && step.getNaviInfo() != null && TurnInstruction.isValid(step.getNaviInfo()) && (++count) == offset) {
                    return step;
                }
            }
        }
        return null;
    }

    /**
     * Null in gives null out, which is why runAction checks turnAfterNext before using it.
     */
    private TurnInstruction createRoutePoint(NaviInfo first, double offsetDistance) {
        return first != null ? new TurnInstruction(first, offsetDistance) : null;
    }

    public void addListener(GuideListener listener) {
        // A listener already present is not added twice.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    private void notifyStepChanged(Checkpoint checkpoint) {
        for (GuideListener l : listeners) {
            l.onRoadInfo(checkpoint);
        }
    }

}
