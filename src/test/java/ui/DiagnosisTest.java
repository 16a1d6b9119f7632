/*
 * Drives the Diagnosis recording against the connected ECU: recording is switched on, Up is held
 * until voltage and current readings appear, and the tests then inspect the chart or write the
 * samples to text files. Voltage items go to the first Y axis and current items to the second,
 * each series keeping a twin in both stacked charts with the unused twin left empty. Stopping the
 * recording resets both readouts to the placeholder. The file test writes through Plotdata by
 * reflection and checks the header and every sample line.
 */
package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.jfoenix.controls.JFXToggleButton;

import filehandling.FileHandling;
import filterdata.Plotdata;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.MultiAxisLineChart;
import javafx.scene.layout.StackPane;

/** Recording voltage and current while driving, and saving the recorded samples. */
public class DiagnosisTest extends UiTestSupport {

	@BeforeAll
	public static void open() throws Exception {
		start(false);
	}

	private static float shown(String id) {
		// Replaces a comma decimal separator with a point so parseFloat accepts the label whatever
		// the locale prints.
		return Float.parseFloat(text(id).replace(',', '.'));
	}

	private static MultiAxisLineChart<?, ?> chart() throws Exception {
		return fx(() -> (MultiAxisLineChart<?, ?>) ((StackPane) node("Diagnose_StackPn")).getChildren().get(0));
	}

	/* Records while the motor is driven up for a while */
	private static void recordWhileDriving() throws Exception {
		connect();
		JFXToggleButton record = node("RecordData_ToggleBtn");
		act(record::fire);
		assertEquals("Recording....", fx(record::getText));
		// The dash check comes first so parseFloat never sees the " --- " placeholder; for
		// example, 11.8 V with 0.3 A passes, while 11.4 V does not.
		hold(node("Up_Btn"), "about 12 V and a current while moving", 3000, () -> !text("DiagnosisVoltageDisplay_Lbl").contains("-")
				&& Math.abs(shown("DiagnosisVoltageDisplay_Lbl") - 12) < 0.5 && shown("DiagnosisCurrentDisplay_Lbl") > 0);
	}

	@Test
	public void recordingDrawsVoltageAndCurrentAgainstTheirOwnAxis() throws Exception {
		recordWhileDriving();
		MultiAxisLineChart<?, ?> chart = chart();
		// The two stacked charts: the first is checked against Y1 and the second against Y2.
		LineChart<?, ?> y1 = fx(() -> (LineChart<?, ?>) chart.getChildren().get(0));
		LineChart<?, ?> y2 = fx(() -> (LineChart<?, ?>) chart.getChildren().get(1));
		assertTrue(fx(() -> y1.getYAxis() == chart.getY1Axis() && y2.getYAxis() == chart.getY2Axis()));
		// Voltage is series 0, drawn in the Y1 chart, and current is series 1, drawn in the Y2
		// chart; a growing voltage count shows that new samples keep arriving.
		int voltages = fx(() -> y1.getData().get(0).getData().size());
		until("both series grow", 3000, () -> y1.getData().get(0).getData().size() > voltages
				&& y2.getData().get(1).getData().size() > 0);
		// Each series' twin on the other axis stays empty, so no value is drawn twice.
		assertTrue(fx(() -> y1.getData().get(1).getData().isEmpty() && y2.getData().get(0).getData().isEmpty()));

		JFXToggleButton record = node("RecordData_ToggleBtn");
		act(record::fire);
		assertEquals("Record Data", fx(record::getText));
		assertEquals(" --- ", fx(() -> ((javafx.scene.control.Label) node("DiagnosisVoltageDisplay_Lbl")).getText()));
		assertEquals(" --- ", fx(() -> ((javafx.scene.control.Label) node("DiagnosisCurrentDisplay_Lbl")).getText()));
	}

	@Test
	public void savedFilesHoldTheRecordedSamples() throws Exception {
		recordWhileDriving();
		MultiAxisLineChart<?, ?> chart = chart();
		// More than 10 samples, so the saved files must hold more than 10 sample lines.
		until("more than 10 samples recorded", 5000, () -> chart.getData().get(0).getData().size() > 10);
		act(((JFXToggleButton) node("RecordData_ToggleBtn"))::fire);
		File folder = new File(System.getProperty("user.home"), "recordings");
		folder.mkdirs();
		// the save buttons ask a file chooser for the place; the test names it and writes as the buttons do
		String[][] saves = { { "voltage.txt", "Plotdata_Pt_WriteVoltageToFile_M", "Voltage [V]", "V" },
				{ "current.txt", "Plotdata_Pt_WriteCurrentToFile_M", "Current [A]", "A" } };
		for (String[] save : saves) {
			File file = new File(folder, save[0]);
			FileHandling.FileHandling_Pb_deslocation_Stg_V = file.getPath();
			// The writers are not public, so they are fetched as declared methods, made accessible
			// and invoked statically with null.
			Method write = Plotdata.class.getDeclaredMethod(save[1]);
			write.setAccessible(true);
			fx(() -> write.invoke(null));
			List<String> lines = Files.readAllLines(file.toPath());
			assertTrue(lines.get(1).startsWith("--  Data: " + save[2]));
			List<String> samples = lines.subList(14, lines.size());
			assertTrue(samples.size() > 10);
			for (String sample : samples) {
				// Each line is the time in seconds, then the value, which may be in E notation,
				// then the unit in brackets.
				assertTrue(sample.matches("\\d+\\.\\d+ \\[sec\\]  : \\d+\\.\\d+(E-?\\d+)? \\[" + save[3] + "\\] "), sample);
			}
			// Takes the value between " : " and the next space; at least one positive value shows
			// that real readings were saved rather than zeros.
			assertTrue(samples.stream().anyMatch(sample -> Float.parseFloat(sample.replaceAll(".* : (\\S+) .*", "$1")) > 0), save[0]);
		}
	}
}
