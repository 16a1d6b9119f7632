/*
 * Stand-in for MultiAxisLineChart of the third-party MultiAxisCharts library, which no package registry
 * serves: the MultiAxisChart stand-in drawn with JavaFX's own LineChart.
 */
package javafx.scene.chart;

public class MultiAxisLineChart<X, Y> extends MultiAxisChart<X, Y> {

	public MultiAxisLineChart(Axis<X> xAxis, Axis<Y> y1Axis, Axis<Y> y2Axis) {
		super(new LineChart<>(xAxis, y1Axis), new LineChart<>(MultiAxisLineChart_Pt_SecondXAxis_M(xAxis), y2Axis));
	}

	/* The upper chart needs an X axis of its own, of the same kind, since a node has one parent only */
	@SuppressWarnings("unchecked")
	private static <X> Axis<X> MultiAxisLineChart_Pt_SecondXAxis_M(Axis<X> xAxis) {
		try {
			return xAxis.getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
