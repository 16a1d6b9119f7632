/*
 * Stand-in for MultiAxisChart of the third-party MultiAxisCharts library, which no package registry
 * serves. A chart with one X axis, Y1 on the left and Y2 on the right: each data item is drawn against
 * Y1 when its extra value is 0 and against Y2 when it is 1. Only the members that Plotdata calls.
 */
package javafx.scene.chart;

import java.util.IdentityHashMap;
import java.util.Map;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Side;
import javafx.scene.layout.StackPane;

public abstract class MultiAxisChart<X, Y> extends StackPane {

	private static final double MultiAxisChart_Pt_PADDING_Dbl_V_F = 10;

	private final Axis<Y> MultiAxisChart_Pt_Y1Axis_V;
	private final Axis<Y> MultiAxisChart_Pt_Y2Axis_V;
	private final XYChart<X, Y> MultiAxisChart_Pt_Y1Chart_V;
	private final XYChart<X, Y> MultiAxisChart_Pt_Y2Chart_V;
	private final ObservableList<Series<X, Y>> MultiAxisChart_Pt_Data_V_a = FXCollections.observableArrayList();

	/*
	 * Two charts of one kind lie on top of each other: the lower one carries the X axis and Y1, the upper
	 * one, see-through, carries Y2 on the right. Each plot area leaves room for the other chart's Y axis;
	 * both have the same legend, so their plot areas match in height, and the lower one's is shown.
	 */
	protected MultiAxisChart(XYChart<X, Y> y1Chart, XYChart<X, Y> y2Chart) {
		MultiAxisChart_Pt_Y1Chart_V = y1Chart;
		MultiAxisChart_Pt_Y2Chart_V = y2Chart;
		MultiAxisChart_Pt_Y1Axis_V = y1Chart.getYAxis();
		MultiAxisChart_Pt_Y2Axis_V = y2Chart.getYAxis();
		MultiAxisChart_Pt_Y2Axis_V.setSide(Side.RIGHT);

		Axis<X> hiddenXAxis = y2Chart.getXAxis();
		hiddenXAxis.labelProperty().bind(y1Chart.getXAxis().labelProperty());
		hiddenXAxis.tickLabelFontProperty().bind(y1Chart.getXAxis().tickLabelFontProperty());
		hiddenXAxis.setOpacity(0);
		y2Chart.setMouseTransparent(true);
		y2Chart.setHorizontalGridLinesVisible(false);
		y2Chart.setVerticalGridLinesVisible(false);
		y2Chart.setAlternativeRowFillVisible(false);
		y2Chart.lookup(".chart-plot-background").setStyle("-fx-background-color: transparent;");
		y2Chart.lookup(".chart-legend").setOpacity(0);
		y2Chart.setStyle("-fx-background-color: transparent;");
		y1Chart.setAnimated(false);
		y2Chart.setAnimated(false);

		MultiAxisChart_Pt_Y1Axis_V.widthProperty().addListener((observable, oldValue, newValue) -> y2Chart.setPadding(
				new Insets(MultiAxisChart_Pt_PADDING_Dbl_V_F, MultiAxisChart_Pt_PADDING_Dbl_V_F, MultiAxisChart_Pt_PADDING_Dbl_V_F,
						MultiAxisChart_Pt_PADDING_Dbl_V_F + newValue.doubleValue())));
		MultiAxisChart_Pt_Y2Axis_V.widthProperty().addListener((observable, oldValue, newValue) -> y1Chart.setPadding(
				new Insets(MultiAxisChart_Pt_PADDING_Dbl_V_F, MultiAxisChart_Pt_PADDING_Dbl_V_F + newValue.doubleValue(),
						MultiAxisChart_Pt_PADDING_Dbl_V_F, MultiAxisChart_Pt_PADDING_Dbl_V_F)));

		getChildren().addAll(y1Chart, y2Chart);
		MultiAxisChart_Pt_Data_V_a.addListener((ListChangeListener<Series<X, Y>>) change -> {
			while (change.next()) {
				for (Series<X, Y> series : change.getAddedSubList()) {
					MultiAxisChart_Pt_AddSeries_M(series);
				}
			}
		});
	}

	public ObservableList<Series<X, Y>> getData() {
		return MultiAxisChart_Pt_Data_V_a;
	}

	public Axis<Y> getY1Axis() {
		return MultiAxisChart_Pt_Y1Axis_V;
	}

	public Axis<Y> getY2Axis() {
		return MultiAxisChart_Pt_Y2Axis_V;
	}

	/*
	 * A series has a twin in each chart, so both charts give it the same colour and the lower chart's
	 * legend names every series; its items go to the twin of the axis they are drawn against.
	 */
	private void MultiAxisChart_Pt_AddSeries_M(Series<X, Y> series) {
		XYChart.Series<X, Y> y1Series = new XYChart.Series<>();
		XYChart.Series<X, Y> y2Series = new XYChart.Series<>();
		Map<Data<X, Y>, XYChart.Data<X, Y>> drawn = new IdentityHashMap<>();

		y1Series.nameProperty().bind(series.nameProperty());
		y2Series.nameProperty().bind(series.nameProperty());
		MultiAxisChart_Pt_Y1Chart_V.getData().add(y1Series);
		MultiAxisChart_Pt_Y2Chart_V.getData().add(y2Series);

		series.getData().addListener((ListChangeListener<Data<X, Y>>) change -> {
			while (change.next()) {
				for (Data<X, Y> item : change.getRemoved()) {
					XYChart.Data<X, Y> point = drawn.remove(item);
					if (!y1Series.getData().remove(point)) {
						y2Series.getData().remove(point);
					}
				}
				for (Data<X, Y> item : change.getAddedSubList()) {
					XYChart.Data<X, Y> point = new XYChart.Data<>(item.getXValue(), item.getYValue());
					drawn.put(item, point);
					(Integer.valueOf(1).equals(item.getExtraValue()) ? y2Series : y1Series).getData().add(point);
				}
			}
		});
	}

	/* One value: X, Y and the extra value that picks the Y axis (0 = Y1, 1 = Y2) */
	public static class Data<X, Y> {
		private final X xValue;
		private final Y yValue;
		private final Object extraValue;

		public Data(X xValue, Y yValue, Object extraValue) {
			this.xValue = xValue;
			this.yValue = yValue;
			this.extraValue = extraValue;
		}

		public X getXValue() {
			return xValue;
		}

		public Y getYValue() {
			return yValue;
		}

		public Object getExtraValue() {
			return extraValue;
		}
	}

	/* A named list of values */
	public static class Series<X, Y> {
		private final StringProperty name = new SimpleStringProperty(this, "name");
		private final ObservableList<Data<X, Y>> data = FXCollections.observableArrayList();

		public StringProperty nameProperty() {
			return name;
		}

		public void setName(String value) {
			name.set(value);
		}

		public ObservableList<Data<X, Y>> getData() {
			return data;
		}
	}
}
