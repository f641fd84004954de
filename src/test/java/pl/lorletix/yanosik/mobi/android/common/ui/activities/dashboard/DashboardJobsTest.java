package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.b.dw;
import com.google.b.f;

import pl.lorletix.protocol.messages.DashboardWidgetDataProto;
import pl.lorletix.protocol.messages.DashboardWidgetProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;
import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.WidgetFactory;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.WidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidget;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;

/** SCREENS-AREA: the dashboard's widget cards (DashboardActivity itself is abstract and unreached). */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

	@Test
	public void job35_everyWidgetTypeBuildsItsModelAndItsCard() {
		((YanosikApplication) RuntimeEnvironment.getApplication()).initializeBase(); // as any screen does
		ActivationState.getInstance(); // as the app's initialize() does
		List<WidgetModel> models = new ArrayList<>();
		for (WidgetType type : WidgetType.values()) {
			if (type == WidgetType.UNKNOWN) {
				assertEquals(null, WidgetFactory.create(type));
				continue;
			}
			WidgetModel model = WidgetFactory.create(type);
			assertNotNull(type.name(), model);
			try { // the server's data for it, here with every field at its default
				model.parseResponse(new DashboardWidgetData(DashboardWidgetDataProto.newBuilder().setType(type.getCode())
						.setId(models.size()).setData(f.a(new byte[0])).build()));
			} catch (dw e) {
				throw new AssertionError(e);
			}
			model.setInfo(new DashboardWidget(DashboardWidgetProto.newBuilder().setType(type.getCode()).setId(models.size())
					.setEnabled(true).setClosable(true).setMovable(true).build()));
			// Each type has its own card, built from a Context as the adapter builds it.
			assertFalse(type.name(), pl.lorletix.yanosik.mobi.android.common.ui.activities.widget.WidgetFactory
					.create(type, RuntimeEnvironment.getApplication()).getClass().getSimpleName().equals("EmptyWidgetView"));
			if (model.isDataReady()) { // as WidgetResponseListener keeps only the ready ones
				models.add(model);
			}
		}
		assertFalse(models.isEmpty());
		DashboardWidgetAdapter adapter = new DashboardWidgetAdapter(RuntimeEnvironment.getApplication(), models);
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		for (int i = 0; i < models.size(); i++) {
			View card = adapter.getView(i, null, parent);
			assertEquals(models.get(i).getWidgetType().name(), card.getTag());
		}
	}
}
