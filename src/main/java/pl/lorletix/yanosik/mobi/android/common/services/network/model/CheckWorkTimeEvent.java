/*
 * Collects five long counters and a list of ActivityStat entries and packs them into one
 * ProtoCheckWorkTimeEvent. Each stat is converted into its own proto, and all of them are added in
 * list order.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.ProtoActivityStat;
import pl.lorletix.protocol.messages.ProtoCheckWorkTimeEvent;
import pl.lorletix.protocol.messages.ProtoCheckWorkTimeEventBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class CheckWorkTimeEvent extends RequestMessage{

	private long main;
	private long vector;
	private long rester;
	private long mainNavi;
	private long vectorNavi;

	/**
	 * Starts as an empty list, so building works without setActivityStats. The setter replaces the
	 * list by reference, and a null list would make the loop in createProtobufObject throw.
	 */
	private List<ActivityStat> activityStats = new ArrayList<ActivityStat>();

	@Override
	public dz createProtobufObject() {
		ProtoCheckWorkTimeEventBuilder b = ProtoCheckWorkTimeEvent.newBuilder();

		b.setMain(main);
		b.setVector(vector);
		b.setRester(rester);
		b.setMainNavi(mainNavi);
		b.setVectorNavi(vectorNavi);

		ArrayList<ProtoActivityStat> activityStatsProto = new ArrayList<ProtoActivityStat>();
		for(ActivityStat activityStat : activityStats ) {
            // Each stat's type and count is logged at warning level before it is converted.
            Logger.logWarning("ActivityStats type " + activityStat.getType() +" count " +activityStat.getCount());
			activityStatsProto.add((ProtoActivityStat) activityStat.createProtobufObject());
		}
		b.addAllActivityStats(activityStatsProto);

		return b.build();
	}


	@Override
	public String toString() {
		// Only the five counters appear here, not the activity stats.
		return String.format("CheckWorkTimeEvent - main: %s, vector: %s, rester: %s, main_navi: %s, vector_navi: %s",main, vector, rester, mainNavi, vectorNavi);
	}

	public void setMain(long main) {
		this.main = main;
	}

	public void setVector(long vector) {
		this.vector = vector;
	}

	public void setRester(long rester) {
		this.rester = rester;
	}

	public void setMainNavi(long mainNavi) {
		this.mainNavi = mainNavi;
	}

	public void setVectorNavi(long vectorNavi) {
		this.vectorNavi = vectorNavi;
	}

	public void setActivityStats(List<ActivityStat> activityStats) {
		this.activityStats = activityStats;

	}
}
