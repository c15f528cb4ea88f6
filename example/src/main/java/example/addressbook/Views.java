/*
 * Keeps one user's sample data for the library views: 25 members, a settings map, a notification
 * flag and a balance. Each interaction builds a new model or component on every call, but all of
 * them read or write these same fields. Changes made in one view, such as a deposit or a switch
 * click, therefore appear the next time a view is opened.
 */
package example.addressbook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solvevex.plum.interaction.action.annotation.Interaction;
import net.solvevex.plum.interaction.input.validation.annotation.common.NotNull;
import net.solvevex.plum.interaction.interaction.annotation.CustomInteraction;
import net.solvevex.plum.interaction.interaction.annotation.Result;
import net.solvevex.plum.interaction.interaction.annotation.View;
import net.solvevex.plum.interaction.interaction.multiphase.MultiphaseMethod;
import net.solvevex.plum.lib.extra.interaction.readsubmitcheck.AbstractReadSubmitCheckMultiphaseMethod;
import net.solvevex.plum.lib.extra.interaction.readsubmitcheck.ReadSubmitCheckInteraction;
import net.solvevex.plum.lib.extra.objectgrid.ObjectBrowser;
import net.solvevex.plum.lib.extra.objectgrid.ObjectBrowserModel;
import net.solvevex.plum.lib.extra.view.OnOffSwitch;
import net.solvevex.plum.lib.extra.view.chart.ChartView;
import net.solvevex.plum.lib.extra.view.form.AbstractMapConfig;
import net.solvevex.plum.lib.extra.view.form.Config;
import net.solvevex.plum.lib.extra.view.form.ConfigItemAccessor;
import net.solvevex.plum.lib.extra.view.form.ConfigView;
import net.solvevex.plum.repository.biz.ListCollection;
import net.solvevex.plum.view._abstract.components.ProgressBar;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.attribute.Length;
import net.solvevex.plum.view.layout.VerticalLayout;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;

/**
 * The "Views" menu: the library views of net.solvevex.plum.lib over this user's in-memory data.
 */
public class Views {

	/**
	 * Filled once in the constructor; the browser and the chart both read from it.
	 */
	private List<Member> members = new ArrayList<Member>();
	private Map<String, Object> settings = new HashMap<String, Object>();
	/**
	 * Starts false, so the switch first shows off.
	 */
	private boolean notify;
	/**
	 * Starts at 100; only deposit changes it, and progress shows it against 1000.
	 */
	private int balance = 100;

	public Views() {
		// Ids run from 1 to 25, and each Member derives its points as id * 7 % 50; for example, id
		// 8 gives 56 % 50 = 6.
		for (long id = 1; id <= 25; id++) {
			members.add(new Member(id));
		}
		settings.put("pageSize", 10);
		settings.put("title", "Address Book");
	}

	@Interaction(index = 1, name = "Object browser")
	@View
	@Result(modelClasses = ObjectBrowserModel.class, viewClasses = ObjectBrowser.class)
	public MemberBrowser browse() {
		// The collection is built over the members list with "id" as the property that identifies
		// each row.
		return new MemberBrowser(new ListCollection<Member>(members, "id", Member.class));
	}

	@Interaction(index = 2, name = "Settings")
	@View
	@Result(modelClasses = Config.class, viewClasses = ConfigView.class)
	public Config settings() {
		// The config is built from a snapshot of the settings, but its accessor reads and writes
		// the live settings map, so values set through it are still there when Settings is opened
		// again.
		return new AbstractMapConfig(new HashMap<String, Object>(settings)) {
			public ConfigItemAccessor getConfigItemAccessor() {
				return new ConfigItemAccessor() {
					public Object get(String name) {
						return settings.get(name);
					}

					public void set(String name, Object value) {
						settings.put(name, value);
					}
				};
			}
		};
	}

	@Interaction(index = 3, name = "Chart")
	@View
	public ChartView chart() {
		DefaultPieDataset<String> dataset = new DefaultPieDataset<String>();
		// Only the first five members are charted; ids 1 to 5 give slices of 7, 14, 21, 28 and 35
		// points. The constructor adds 25 members, so subList(0, 5) is within range.
		for (Member member : members.subList(0, 5)) {
			dataset.setValue(member.getName(), member.getPoints());
		}
		ChartView view = new ChartView();
		view.setWidth(new Length(400));
		view.setHeight(new Length(300));
		view.setChart(ChartFactory.createPieChart("Points", dataset));
		return view;
	}

	@Interaction(index = 4, name = "Progress")
	@View
	public Component progress() {
		// The fill is the balance as a fraction of 1000; the starting 100 gives 0.1. The float
		// divisor keeps integer division from rounding it down to 0.
		ProgressBar bar = new ProgressBar(balance / 1000f);
		bar.setWidth(new Length(300));
		bar.setHeight(new Length(20));
		VerticalLayout box = new VerticalLayout();
		box.addChild(new Label("Balance " + balance + " of 1000"));
		box.addChild(bar);
		return box;
	}

	@Interaction(index = 5, name = "Switch")
	@View
	public Component notifications() {
		// Final so the click listener can change the text in place without rebuilding the box.
		final Label label = new Label("Notifications: " + (notify ? "on" : "off"));
		OnOffSwitch onOff = new OnOffSwitch();
		onOff.setOn(notify);
		onOff.addEventListener("click", new ClickEventListener() {
			public void onClick(Component source) {
				// The switch's new state is written back to the field so the next call to
				// notifications starts the switch in the same position.
				notify = ((OnOffSwitch) source).isOn();
				label.setText("Notifications: " + (notify ? "on" : "off"));
			}
		});
		VerticalLayout box = new VerticalLayout();
		box.addChild(onOff);
		box.addChild(label);
		return box;
	}

	@Interaction(index = 6, name = "Deposit")
	@CustomInteraction(value = ReadSubmitCheckInteraction.class, multiphase = true)
	public MultiphaseMethod deposit(@NotNull final Integer amount) {
		// Every call returns a new method object that captures amount. read shows the balance,
		// submit adds amount to the shared balance, and check shows the result.
		return new AbstractReadSubmitCheckMultiphaseMethod() {
			protected Object read() {
				return "Balance: " + balance;
			}

			protected Object submit() {
				balance += amount;
				return "Deposited " + amount;
			}

			protected Object check() {
				// For example, 100 plus a deposit of 450 gives 550, which prints as "Balance now:
				// 550 (over 500)". A balance of exactly 500 gets no note.
				return "Balance now: " + balance + (balance > 500 ? " (over 500)" : "");
			}
		};
	}
}
