/*
 * Declares a set of package-visible static slots and fills them through class initialization: one
 * cd-typed and one dl-typed field for each named message stem, plus a single cn-typed
 * fileDescriptor. The static block builds an array of strings and passes it to cn.a, together with
 * an empty cn array and a new DescriptorAssigner; no statement in this class assigns any field
 * itself. Every field is static with no initializer, so each starts as null and only ever holds
 * what is written to it from outside this class's own statements. The first use of the class from
 * anywhere, whether a call to getFileDescriptor or a read of a field, runs the static block once
 * before that access goes on, and other threads wait until it finishes. Code reached from inside
 * cn.a on the same thread can still see the class part-way through initialization.
 */
package pl.lorletix.protocol;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. An
 * instance carries no state, because every field is static.
 */
public final class ProtoDescriptors {

    /**
     * Calling this static method first triggers class initialization if it has not yet run, so the
     * cn.a call in the static block has already happened before the return is evaluated. After
     * that the method reads the field with no check and returns the same reference. A caller gets
     * null if nothing has written fileDescriptor.
     */
    public static com.google.b.cn getFileDescriptor() {
        // Writes made to the field during class initialization are visible to every thread
        // afterwards. The field is neither final nor volatile, so a later reassignment from
        // another thread is only guaranteed visible here through some separate happens-before
        // link.
        return fileDescriptor;
    }

    /**
     * Each stem gets a cd field and a dl field named after it. Both are package-private, static
     * and non-final, so any class in pl.lorletix.protocol can read or replace them. Reading one
     * from another class triggers this class's initialization first.
     */
    static com.google.b.cd appStartupRequestDescriptor;
    static com.google.b.dl appStartupRequestAccessorTable;

    static com.google.b.cd locationPointDescriptor;
    static com.google.b.dl locationPointAccessorTable;

    static com.google.b.cd coordinatesMessageDescriptor;
    static com.google.b.dl coordinatesMessageAccessorTable;

    static com.google.b.cd gpsFixDescriptor;
    static com.google.b.dl gpsFixAccessorTable;

    static com.google.b.cd cellInfoDescriptor;
    static com.google.b.dl cellInfoAccessorTable;

    static com.google.b.cd poiInfoDescriptor;
    static com.google.b.dl poiInfoAccessorTable;

    static com.google.b.cd schemaInfoDescriptor;
    static com.google.b.dl schemaInfoAccessorTable;

    static com.google.b.cd cityPlaceInfoDescriptor;
    static com.google.b.dl cityPlaceInfoAccessorTable;

    static com.google.b.cd poiDetailsDescriptor;
    static com.google.b.dl poiDetailsAccessorTable;

    static com.google.b.cd typeCoordinatesDescriptor;
    static com.google.b.dl typeCoordinatesAccessorTable;

    static com.google.b.cd poiAreaDescriptor;
    static com.google.b.dl poiAreaAccessorTable;

    static com.google.b.cd messageTextDescriptor;
    static com.google.b.dl messageTextAccessorTable;

    static com.google.b.cd poiNotifyDescriptor;
    static com.google.b.dl poiNotifyAccessorTable;

    /**
     * From here the pairing on the page shifts, because clickCountDescriptor is declared before
     * languageCodeMessageAccessorTable. In the run that follows, each dl line sits beside the cd
     * of the next stem, so match the fields by name, not by position. Declaration order has no
     * effect on their values, since none has an initializer.
     */
    static com.google.b.cd languageCodeMessageDescriptor;
    static com.google.b.cd clickCountDescriptor;
    /**
     * This one matches languageCodeMessageDescriptor, two declarations up, not
     * clickCountDescriptor beside it.
     */
    static com.google.b.dl languageCodeMessageAccessorTable;

    static com.google.b.cd workTimeStatsDescriptor;
    /**
     * This one matches clickCountDescriptor, declared above, even though it sits next to
     * workTimeStatsDescriptor.
     */
    static com.google.b.dl clickCountAccessorTable;

    static com.google.b.cd typeDescriptionDescriptor;
    static com.google.b.dl workTimeStatsAccessorTable;

    static com.google.b.cd typeDataDescriptor;
    static com.google.b.dl typeDescriptionAccessorTable;

    static com.google.b.cd naviInfoDescriptor;
    static com.google.b.dl typeDataAccessorTable;

    static com.google.b.cd possibleTurnsDescriptor;
    static com.google.b.dl naviInfoAccessorTable;

    static com.google.b.cd routeSegmentDescriptor;
    static com.google.b.dl possibleTurnsAccessorTable;

    static com.google.b.cd poiSearchResultDescriptor;
    static com.google.b.dl routeSegmentAccessorTable;

    static com.google.b.cd segmentRouteDescriptor;
    static com.google.b.dl poiSearchResultAccessorTable;

    static com.google.b.cd userProfileDescriptor;
    static com.google.b.dl segmentRouteAccessorTable;

    static com.google.b.cd companyDescriptor;
    static com.google.b.dl userProfileAccessorTable;

    static com.google.b.cd loginRequestDescriptor;
    static com.google.b.dl companyAccessorTable;

    static com.google.b.cd loginResponseDescriptor;
    static com.google.b.dl loginRequestAccessorTable;

    static com.google.b.cd simulatorPositionDescriptor;
    static com.google.b.dl loginResponseAccessorTable;

    static com.google.b.cd userActionDescriptor;
    static com.google.b.dl simulatorPositionAccessorTable;

    static com.google.b.cd headerRequestDescriptor;
    static com.google.b.dl userActionAccessorTable;

    static com.google.b.cd policeStatsDescriptor;
    static com.google.b.dl headerRequestAccessorTable;

    static com.google.b.cd positionHeaderDescriptor;
    static com.google.b.dl policeStatsAccessorTable;

    static com.google.b.cd poisListDescriptor;
    static com.google.b.dl positionHeaderAccessorTable;

    static com.google.b.cd undercoversListDescriptor;
    static com.google.b.dl poisListAccessorTable;

    static com.google.b.cd sectionPoisDescriptor;
    static com.google.b.dl undercoversListAccessorTable;

    static com.google.b.cd appPositionDescriptor;
    static com.google.b.dl sectionPoisAccessorTable;

    static com.google.b.cd advertisingCampaignDescriptor;
    static com.google.b.dl appPositionAccessorTable;

    static com.google.b.cd searchPositionDescriptor;
    static com.google.b.dl advertisingCampaignAccessorTable;

    static com.google.b.cd textMessagesDescriptor;
    static com.google.b.dl searchPositionAccessorTable;

    static com.google.b.cd headerResponseDescriptor;
    static com.google.b.dl textMessagesAccessorTable;

    /**
     * headerResponseAccessorTable stands alone and closes the shifted run. From here on, each dl
     * field again directly follows the cd field of its own stem.
     */
    static com.google.b.dl headerResponseAccessorTable;

    /**
     * referenceStats and the pairs after it line up by position again until responseMessage.
     */
    static com.google.b.cd referenceStatsDescriptor;
    static com.google.b.dl referenceStatsAccessorTable;

    static com.google.b.cd notificationEventsDescriptor;
    static com.google.b.dl notificationEventsAccessorTable;

    static com.google.b.cd routeRequestDescriptor;
    static com.google.b.dl routeRequestAccessorTable;

    static com.google.b.cd routeResponseDescriptor;
    static com.google.b.dl routeResponseAccessorTable;

    static com.google.b.cd routeSegmentRequestDescriptor;
    static com.google.b.dl routeSegmentRequestAccessorTable;

    static com.google.b.cd cityLabelDescriptor;
    static com.google.b.dl cityLabelAccessorTable;

    static com.google.b.cd descriptionsDescriptor;
    static com.google.b.dl descriptionsAccessorTable;

    static com.google.b.cd segmentIdsDescriptor;
    static com.google.b.dl segmentIdsAccessorTable;

    static com.google.b.cd segmentDetailsDescriptor;
    static com.google.b.dl segmentDetailsAccessorTable;

    static com.google.b.cd registerRequestDescriptor;
    static com.google.b.dl registerRequestAccessorTable;

    static com.google.b.cd registerResponseDescriptor;
    static com.google.b.dl registerResponseAccessorTable;

    static com.google.b.cd poiPositionDescriptor;
    static com.google.b.dl poiPositionAccessorTable;

    static com.google.b.cd nickRequestDescriptor;
    static com.google.b.dl nickRequestAccessorTable;

    static com.google.b.cd nickResponseDescriptor;
    static com.google.b.dl nickResponseAccessorTable;

    static com.google.b.cd reportPositionDescriptor;
    static com.google.b.dl reportPositionAccessorTable;

    static com.google.b.cd checkPositionDescriptor;
    static com.google.b.dl checkPositionAccessorTable;

    static com.google.b.cd providersListDescriptor;
    static com.google.b.dl providersListAccessorTable;

    static com.google.b.cd emptyRequestDescriptor;
    static com.google.b.dl emptyRequestAccessorTable;

    static com.google.b.cd emptyResponseDescriptor;
    static com.google.b.dl emptyResponseAccessorTable;

    static com.google.b.cd headerStatusDescriptor;
    static com.google.b.dl headerStatusAccessorTable;

    static com.google.b.cd userRatingDescriptor;
    static com.google.b.dl userRatingAccessorTable;

    static com.google.b.cd signUpRequestDescriptor;
    static com.google.b.dl signUpRequestAccessorTable;

    static com.google.b.cd signUpResponseDescriptor;
    static com.google.b.dl signUpResponseAccessorTable;

    static com.google.b.cd facebookSignUpRequestDescriptor;
    static com.google.b.dl facebookSignUpRequestAccessorTable;

    static com.google.b.cd facebookSignUpResponseDescriptor;
    static com.google.b.dl facebookSignUpResponseAccessorTable;

    static com.google.b.cd emailRequestDescriptor;
    static com.google.b.dl emailRequestAccessorTable;

    /**
     * A second shifted run begins here: responseMessageDescriptor and slotTrackDescriptor are
     * declared back to back, and the table for responseMessage follows both.
     */
    static com.google.b.cd responseMessageDescriptor;
    static com.google.b.cd slotTrackDescriptor;
    /**
     * This table matches responseMessageDescriptor, not slotTrackDescriptor declared just before
     * it.
     */
    static com.google.b.dl responseMessageAccessorTable;

    static com.google.b.cd saveTrackResponseDescriptor;
    static com.google.b.dl slotTrackAccessorTable;

    static com.google.b.cd messageErrorDescriptor;
    static com.google.b.dl saveTrackResponseAccessorTable;

    static com.google.b.cd activationRequestDescriptor;
    static com.google.b.dl messageErrorAccessorTable;

    static com.google.b.cd activationResponseDescriptor;
    static com.google.b.dl activationRequestAccessorTable;

    static com.google.b.cd headerMessageDescriptor;
    static com.google.b.dl activationResponseAccessorTable;

    static com.google.b.cd serviceStatusDescriptor;
    static com.google.b.dl headerMessageAccessorTable;

    static com.google.b.cd customerMessageDescriptor;
    static com.google.b.dl serviceStatusAccessorTable;

    static com.google.b.cd statusMessageDescriptor;
    static com.google.b.dl customerMessageAccessorTable;

    static com.google.b.cd companyHeaderDescriptor;
    static com.google.b.dl statusMessageAccessorTable;

    static com.google.b.cd customerTagsDescriptor;
    static com.google.b.dl companyHeaderAccessorTable;

    static com.google.b.cd userHeaderDescriptor;
    static com.google.b.dl customerTagsAccessorTable;

    static com.google.b.cd registerStatusDescriptor;
    static com.google.b.dl userHeaderAccessorTable;

    static com.google.b.cd trackOfferDescriptor;
    static com.google.b.dl registerStatusAccessorTable;

    static com.google.b.cd poiStatusAddDescriptor;
    static com.google.b.dl trackOfferAccessorTable;

    static com.google.b.cd poiGpsDescriptor;
    static com.google.b.dl poiStatusAddAccessorTable;

    static com.google.b.cd poiStatusDescriptor;
    static com.google.b.dl poiGpsAccessorTable;

    static com.google.b.cd poiIdRequestDescriptor;
    static com.google.b.dl poiStatusAccessorTable;

    static com.google.b.cd deleteStatusDescriptor;
    static com.google.b.dl poiIdRequestAccessorTable;

    static com.google.b.cd loginCredentialsDescriptor;
    static com.google.b.dl deleteStatusAccessorTable;

    static com.google.b.cd loginStatusDescriptor;
    static com.google.b.dl loginCredentialsAccessorTable;

    static com.google.b.cd pictureProfileDescriptor;
    static com.google.b.dl loginStatusAccessorTable;

    static com.google.b.cd editStatusDescriptor;
    static com.google.b.dl pictureProfileAccessorTable;

    static com.google.b.cd nicknameRequestDescriptor;
    static com.google.b.dl editStatusAccessorTable;

    static com.google.b.cd responseResultDescriptor;
    static com.google.b.dl nicknameRequestAccessorTable;

    static com.google.b.cd positionNickDescriptor;
    static com.google.b.dl responseResultAccessorTable;

    /**
     * positionNickAccessorTable stands alone, matching positionNickDescriptor above, and ends the
     * second shifted run.
     */
    static com.google.b.dl positionNickAccessorTable;

    static com.google.b.cd nickHeaderDescriptor;
    static com.google.b.dl nickHeaderAccessorTable;

    static com.google.b.cd nickResponseResultDescriptor;
    static com.google.b.dl nickResponseResultAccessorTable;

    static com.google.b.cd timeDistanceDescriptor;
    static com.google.b.dl timeDistanceAccessorTable;

    static com.google.b.cd componentIdentityDescriptor;
    static com.google.b.dl componentIdentityAccessorTable;

    static com.google.b.cd componentDataDescriptor;
    static com.google.b.dl componentDataAccessorTable;

    static com.google.b.cd recommendationStatsDescriptor;
    static com.google.b.dl recommendationStatsAccessorTable;

    static com.google.b.cd advertisingLinkDescriptor;
    static com.google.b.dl advertisingLinkAccessorTable;

    static com.google.b.cd cardInfoDescriptor;
    static com.google.b.dl cardInfoAccessorTable;

    static com.google.b.cd insuranceDatesDescriptor;
    static com.google.b.dl insuranceDatesAccessorTable;

    static com.google.b.cd thanksStatsDescriptor;
    static com.google.b.dl thanksStatsAccessorTable;

    static com.google.b.cd advertisingItemDescriptor;
    static com.google.b.dl advertisingItemAccessorTable;

    static com.google.b.cd dailyTotalsDescriptor;
    static com.google.b.dl dailyTotalsAccessorTable;

    static com.google.b.cd listHeaderDescriptor;
    static com.google.b.dl listHeaderAccessorTable;

    static com.google.b.cd headerReplyDescriptor;
    static com.google.b.dl headerReplyAccessorTable;

    static com.google.b.cd totalStatsDescriptor;
    static com.google.b.dl totalStatsAccessorTable;

    static com.google.b.cd errorMessageDescriptor;
    static com.google.b.dl errorMessageAccessorTable;

    static com.google.b.cd nickLoggedInDescriptor;
    static com.google.b.dl nickLoggedInAccessorTable;

    static com.google.b.cd widgetListDescriptor;
    static com.google.b.dl widgetListAccessorTable;

    static com.google.b.cd phoneWidgetsDescriptor;
    static com.google.b.dl phoneWidgetsAccessorTable;

    static com.google.b.cd widgetsOnlyDescriptor;
    static com.google.b.dl widgetsOnlyAccessorTable;

    static com.google.b.cd messageSenderDescriptor;
    static com.google.b.dl messageSenderAccessorTable;

    static com.google.b.cd statusReasonDescriptor;
    static com.google.b.dl statusReasonAccessorTable;

    static com.google.b.cd cardNumberRequestDescriptor;
    static com.google.b.dl cardNumberRequestAccessorTable;

    static com.google.b.cd cardStatusDescriptor;
    static com.google.b.dl cardStatusAccessorTable;

    static com.google.b.cd nickHeaderMessageDescriptor;
    static com.google.b.dl nickHeaderMessageAccessorTable;

    static com.google.b.cd pointsStatsDescriptor;
    static com.google.b.dl pointsStatsAccessorTable;

    /**
     * A third shifted run starts with two cd fields back to back. dashboardWidgetsAccessorTable
     * below belongs to dashboardWidgetsDescriptor.
     */
    static com.google.b.cd dashboardWidgetsDescriptor;
    static com.google.b.cd dashboardStatusDescriptor;
    /**
     * This table matches dashboardWidgetsDescriptor, not dashboardStatusDescriptor declared just
     * before it.
     */
    static com.google.b.dl dashboardWidgetsAccessorTable;

    static com.google.b.cd advertisingHeaderDescriptor;
    static com.google.b.dl dashboardStatusAccessorTable;

    static com.google.b.cd advertisingListDescriptor;
    static com.google.b.dl advertisingHeaderAccessorTable;

    static com.google.b.cd cardNumberNickDescriptor;
    static com.google.b.dl advertisingListAccessorTable;

    static com.google.b.cd cardOperationStatusDescriptor;
    static com.google.b.dl cardNumberNickAccessorTable;

    static com.google.b.cd insuranceRequestDescriptor;
    static com.google.b.dl cardOperationStatusAccessorTable;

    static com.google.b.cd insuranceStatusDescriptor;
    static com.google.b.dl insuranceRequestAccessorTable;

    static com.google.b.cd deviceSerialDescriptor;
    static com.google.b.dl insuranceStatusAccessorTable;

    static com.google.b.cd firmwareStatusDescriptor;
    static com.google.b.dl deviceSerialAccessorTable;

    static com.google.b.cd emailPasswordDescriptor;
    static com.google.b.dl firmwareStatusAccessorTable;

    static com.google.b.cd statusWithIdDescriptor;
    static com.google.b.dl emailPasswordAccessorTable;

    static com.google.b.cd facebookEmailDescriptor;
    static com.google.b.dl statusWithIdAccessorTable;

    static com.google.b.cd statusWithIdResponseDescriptor;
    static com.google.b.dl facebookEmailAccessorTable;

    static com.google.b.cd categoryMessageDescriptor;
    static com.google.b.dl statusWithIdResponseAccessorTable;

    static com.google.b.cd signboardIdDescriptor;
    static com.google.b.dl categoryMessageAccessorTable;

    static com.google.b.cd messagesStatusDescriptor;
    static com.google.b.dl signboardIdAccessorTable;

    static com.google.b.cd deviceCodeDescriptor;
    static com.google.b.dl messagesStatusAccessorTable;

    static com.google.b.cd statusOnlyDescriptor;
    static com.google.b.dl deviceCodeAccessorTable;

    static com.google.b.cd statusOnlyResponseDescriptor;
    static com.google.b.dl statusOnlyAccessorTable;

    static com.google.b.cd actionRequestDescriptor;
    static com.google.b.dl statusOnlyResponseAccessorTable;

    static com.google.b.cd driverInfoDescriptor;
    static com.google.b.dl actionRequestAccessorTable;

    static com.google.b.cd trackDetailsDescriptor;
    static com.google.b.dl driverInfoAccessorTable;

    static com.google.b.cd accountIdRequestDescriptor;
    static com.google.b.dl trackDetailsAccessorTable;

    static com.google.b.cd autoStopTrackDescriptor;
    static com.google.b.dl accountIdRequestAccessorTable;

    static com.google.b.cd trackTypeInfoDescriptor;
    static com.google.b.dl autoStopTrackAccessorTable;

    static com.google.b.cd trackStatusDescriptor;
    static com.google.b.dl trackTypeInfoAccessorTable;

    /**
     * trackStatusAccessorTable stands alone, matching trackStatusDescriptor above, and ends the
     * third shifted run.
     */
    static com.google.b.dl trackStatusAccessorTable;

    static com.google.b.cd trackActionRequestDescriptor;
    static com.google.b.dl trackActionRequestAccessorTable;

    static com.google.b.cd actionStatusDescriptor;
    static com.google.b.dl actionStatusAccessorTable;

    static com.google.b.cd reportInfoDescriptor;
    /**
     * This field and routeItemsFieldAccessorTable use a FieldAccessorTable suffix, unlike the
     * other tables. Their type is the same dl as the rest.
     */
    static com.google.b.dl reportInfoFieldAccessorTable;

    static com.google.b.cd routeItemsDescriptor;
    static com.google.b.dl routeItemsFieldAccessorTable;

    /**
     * fileDescriptor sits among the per-stem fields but is the only cn-typed field, and it is the
     * value getFileDescriptor returns. Where it is declared has no bearing on when it gets a
     * value.
     */
    static com.google.b.cn fileDescriptor;

    static com.google.b.cd gcmRegistrationDescriptor;
    static com.google.b.dl gcmRegistrationAccessorTable;

    static com.google.b.cd gcmStatusDescriptor;
    static com.google.b.dl gcmStatusAccessorTable;

    static com.google.b.cd trackSearchRequestDescriptor;
    static com.google.b.dl trackSearchRequestAccessorTable;

    static com.google.b.cd trackSearchResultDescriptor;
    static com.google.b.dl trackSearchResultAccessorTable;

    static com.google.b.cd accountIdHeaderDescriptor;
    static com.google.b.dl accountIdHeaderAccessorTable;

    static com.google.b.cd accountIdStatusDescriptor;
    static com.google.b.dl accountIdStatusAccessorTable;

    static com.google.b.cd idNickPhoneDescriptor;
    static com.google.b.dl idNickPhoneAccessorTable;

    static com.google.b.cd trackSummaryDescriptor;
    static com.google.b.dl trackSummaryAccessorTable;

    static com.google.b.cd trackOfferMessageDescriptor;
    static com.google.b.dl trackOfferMessageAccessorTable;

    static com.google.b.cd trackSearchDescriptor;
    static com.google.b.dl trackSearchAccessorTable;

    static com.google.b.cd tracksResultDescriptor;
    static com.google.b.dl tracksResultAccessorTable;

    static com.google.b.cd accountTracksRequestDescriptor;
    static com.google.b.dl accountTracksRequestAccessorTable;

    static com.google.b.cd tracksListDescriptor;
    static com.google.b.dl tracksListAccessorTable;

    static com.google.b.cd trackEditDescriptor;
    static com.google.b.dl trackEditAccessorTable;

    static com.google.b.cd trackEditStatusDescriptor;
    static com.google.b.dl trackEditStatusAccessorTable;

    static com.google.b.cd trackIdRequestDescriptor;
    static com.google.b.dl trackIdRequestAccessorTable;

    static com.google.b.cd trackIdStatusDescriptor;
    static com.google.b.dl trackIdStatusAccessorTable;

    static com.google.b.cd trackConfirmDescriptor;
    static com.google.b.dl trackConfirmAccessorTable;

    static com.google.b.cd confirmStatusDescriptor;
    static com.google.b.dl confirmStatusAccessorTable;

    static com.google.b.cd messageDateDescriptor;
    static com.google.b.dl messageDateAccessorTable;

    static com.google.b.cd statusMessagesOffersDescriptor;
    static com.google.b.dl statusMessagesOffersAccessorTable;

    static com.google.b.cd phoneRequestDescriptor;
    static com.google.b.dl phoneRequestAccessorTable;

    static com.google.b.cd phoneStatusDescriptor;
    /**
     * phoneRequest and phoneStatus close the list. No statement in this class reads any per-stem
     * field, so this class never checks whether a given field ends up holding a value.
     */
    static com.google.b.dl phoneStatusAccessorTable;

    // Builds the file descriptor from its serialized parts; the assigner fills in the fields above.
    static {
        // The array holds 49 elements in order. The trailing comments number positions 0 through
        // 47, and the final element, which carries no comment, is position 48. The array is held
        // only in this local, so once the block ends this class keeps no reference to it.
        java.lang.String[] descriptorStrings = {"" // 0
                , "" // 1
                , "" // 2
                , "" // 3
                , "" // 4
                , "" // 5
                , "" // 6
                , "" // 7
                , "" // 8
                , "" // 9

                , "" // 10
                , "" // 11
                , "" // 12
                , "" // 13
                , "" // 14
                , "" // 15
                , "" // 16
                , "" // 17
                , "" // 18
                , "" // 19

                , "" // 20
                , "" // 21
                , "" // 22
                , "" // 23
                , "" // 24
                , "" // 25
                , "" // 26
                , "" // 27
                , "" // 28
                , "" // 29

                , "" // 30
                , "" // 31
                , "" // 32
                , "" // 33
                , "" // 34
                , "" // 35
                , "" // 36
                , "" // 37
                , "" // 38
                , "" // 39

                , "" // 40
                , "" // 41
                , "" // 42
                , "" // 43
                , "" // 44
                , "" // 45
                , "" // 46
                , "" // 47
                , ""};

        // This call runs once each time the class is initialized. It receives the string array, an
        // empty cn array (so no other cn value is supplied), and a DescriptorAssigner created just
        // for this call. If cn.a throws an unchecked exception, initialization fails: the
        // triggering access raises ExceptionInInitializerError, and every later use of the class
        // raises NoClassDefFoundError.
        com.google.b.cn.a(descriptorStrings, new com.google.b.cn[]{},
                new DescriptorAssigner());
    }

}
