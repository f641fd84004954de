/*
 * Holds the recommendation widget's state: the recommended nick, a list of nicks, rank values for
 * several periods and a count, all decoded from the widget's raw data, together with the local
 * user's nick and rating. The constructor registers RECOMMEND_RESPONSE_MESSAGE through
 * addListener, and isAvailable keeps the latest CardResultResponseMessage as the recommend
 * response. Data is always reported ready.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets;

import com.google.b.dw;

import java.util.List;

import pl.lorletix.protocol.RecommendationProto;
import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.CardResultResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class RecommendationWidgetModel extends WidgetModel
{
    /**
     * Nick and rating come from ActivationState and the preference store during parseResponse, not
     * from the widget data, so they stay null and 0 until the first successful parse.
     */
    private String nick;
    private int rating;
    private boolean sent;
    private String recommendNick;
    /**
     * getNicks returns this field itself, the same list object that parseResponse stored.
     */
    private List<String> nicks;
    private long todayRank;
    private long thisWeekRank;
    private long thisMonthRank;
    private int recommendCount;
    private long yesterdayRank;
    private long lastWeekRank;
    private long lastMonthRank;
    /**
     * Null until the first CardResultResponseMessage arrives; each later one replaces it.
     */
    private CardResultResponseMessage recommendResponse;

    public RecommendationWidgetModel()
    {
        super();
        setWidgetType(WidgetType.RECOMMENDATION_WIDGET);

        addListener(MessageType.RECOMMEND_RESPONSE_MESSAGE);
    }

    @Override
    public void parseResponse(DashboardWidgetData dashboardWidgetData) throws dw
    {
        // Decoding comes first, so a parse exception leaves every field, including nick and
        // rating, unchanged.
        RecommendationProto recommendationProto = RecommendationProto.parseFrom(dashboardWidgetData.getData());
        // Refreshed on every parse, so nick and rating reflect the values current at that moment.
        this.nick = ActivationState.currentNick;
        this.rating = PreferenceStore.getInt(PreferenceKey.USER_RATING);
        this.sent = recommendationProto.isSent();
        this.recommendNick = recommendationProto.getRecommendNick();
        this.nicks = recommendationProto.getNicksList();
        this.todayRank = recommendationProto.getTodayRank();
        this.thisWeekRank = recommendationProto.getThisWeekRank();
        this.thisMonthRank = recommendationProto.getThisMonthRank();
        this.recommendCount = recommendationProto.getRecommendCount();
        this.yesterdayRank = recommendationProto.getYesterdayRank();
        this.lastWeekRank = recommendationProto.getLastWeekRank();
        this.lastMonthRank = recommendationProto.getLastMonthRank();
    }

    public String getNick()
    {
        return nick;
    }

    public int getRating()
    {
        return rating;
    }

    public boolean isSent()
    {
        return sent;
    }

    public String getRecommendNick()
    {
        return recommendNick;
    }

    public List<String> getNicks()
    {
        return nicks;
    }

    public long getTodayRank()
    {
        return todayRank;
    }

    public long getThisWeekRank()
    {
        return thisWeekRank;
    }

    public long getThisMonthRank()
    {
        return thisMonthRank;
    }

    public int getRecommendCount()
    {
        return recommendCount;
    }

    public long getYesterdayRank()
    {
        return yesterdayRank;
    }

    public long getLastWeekRank()
    {
        return lastWeekRank;
    }

    public long getLastMonthRank()
    {
        return lastMonthRank;
    }

    public CardResultResponseMessage getRecommendResponse()
    {
        return recommendResponse;
    }

    @Override
    public boolean isAvailable(NetworkMessage message)
    {
        // Returns true only for a CardResultResponseMessage; any other message returns false and
        // leaves the stored response unchanged.
        boolean consumed = false;
        Logger.logInfo("RecommendationWidgetModel - onResponseReceived - "
                + message.getClass().getSimpleName());

        if (message instanceof CardResultResponseMessage)
        {
            CardResultResponseMessage responseMessage = (CardResultResponseMessage) message;
            this.recommendResponse = responseMessage;
            consumed = true;

            // Only the success flag is logged; the rest stays in the stored message for callers of
            // getRecommendResponse.
            Logger.logInfo("RecommendationWidgetModel - RecommendResponseMessage status: "
                    + responseMessage.getSuccess());
        }
        return consumed;
    }

    @Override
    public boolean isDataReady()
    {
        // Always true, so readiness does not wait for a recommend response.
        return true;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("RecommendationWidgetModel [nick=");
        builder.append(nick);
        builder.append(", rating=");
        builder.append(rating);
        builder.append(", isSent=");
        builder.append(sent);
        builder.append(", recommendNick=");
        builder.append(recommendNick);
        builder.append(", nicks=");
        builder.append(nicks);
        builder.append(", todayRank=");
        builder.append(todayRank);
        builder.append(", thisWeekRank=");
        builder.append(thisWeekRank);
        builder.append(", thisMonthRank=");
        builder.append(thisMonthRank);
        builder.append(", recommendCount=");
        builder.append(recommendCount);
        builder.append(", yesterdayRank=");
        builder.append(yesterdayRank);
        builder.append(", lastWeekRank=");
        builder.append(lastWeekRank);
        builder.append(", lastMonthRank=");
        builder.append(lastMonthRank);
        builder.append(", recommendResponse=");
        builder.append(recommendResponse);
        builder.append("]");
        return builder.toString();
    }
}
