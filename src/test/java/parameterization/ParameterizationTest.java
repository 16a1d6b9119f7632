/*
 * Exercises the Parameterization page through UiTestSupport: range checks and rounding on leaving
 * a field, writing the fields to a 48-byte .bin file, filling the fields from such a file, and
 * flashing to and reading from the connected ECU. All tests share the one window opened in open(),
 * so a test can see values an earlier test left behind, and each test enters the values it relies
 * on. Order annotations run the ECU read before the flash, because the read expects the ECU's
 * starting set. Actions that may open a dialog are started with press and then answered, so the
 * test thread never blocks on a modal dialog.
 */
package parameterization;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXCheckBox;
import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextField;

import alert.ErrorMessages;
import connection.LinBus;
import filehandling.FileHandling;
import javafx.scene.control.Tooltip;
import ui.UiTestSupport;

/** Entry checks, save and load of .bin files, flashing into and reading from the ECU stand-in. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class) // reading sees the ECU's own set before flashing changes it
public class ParameterizationTest extends UiTestSupport {

	/**
	 * The save and load tests write their files here; UiTestSupport points user.home under
	 * target/.
	 */
	private static final File FOLDER = new File(System.getProperty("user.home"), "parameters");

	@BeforeAll
	public static void open() throws Exception {
		// Reuses the window if another test class already started it, then shows the page whose
		// fields these tests use.
		start(false);
		page("Parameterization");
		FOLDER.mkdirs();
	}

	/**
	 * Builds the id from the short name plus the text-field suffix; node adds the UiController_
	 * prefix and looks it up on the FX thread.
	 */
	private static JFXTextField field(String id) {
		return node(id + "_JFXTFld");
	}

	private static String value(String id) throws Exception {
		return fx(field(id)::getText);
	}

	/* Types a value into a field and leaves it, as a user does (clicking into the window first, whose focus a dialog took) */
	private static void enter(String id, String value) throws Exception {
		act(() -> {
			ui.Ui.Ui_Pb_UiStage_Stg_V.requestFocus();
			field(id).requestFocus();
			field(id).setText(value);
		});
		// Focus moves to a second field so this one loses focus, which is when rounding and
		// validation run; StallTimeout needs RunoutDur as its partner because focusing itself
		// would not move focus.
		act(() -> field("StallTimeout".equals(id) ? "RunoutDur" : "StallTimeout").requestFocus());
	}

	/* Whether the field's range validator takes its value */
	private static boolean valid(String id) throws Exception {
		// A JFoenix field reports an active validator only while one of its validators fails, so
		// null means the value is in range.
		return fx(() -> field(id).getActiveValidator() == null);
	}

	private static void press(String id) {
		// Fired through later, not act, because the button can open a modal dialog that would keep
		// fx waiting until its 30-second timeout.
		later(((JFXButton) node(id + "_JFXBtn"))::fire);
	}

	@Test
	public void leavingAFieldRoundsItAndResetTypePicksItsLengthField() throws Exception {
		// 19.9 lies outside the field's range, while 12.34 is accepted and shown rounded to one
		// decimal as 12.3.
		enter("UndervoltageCW", "19.9");
		assertFalse(valid("UndervoltageCW"));
		enter("UndervoltageCW", "12.34");
		assertEquals("12.3", value("UndervoltageCW"));
		assertTrue(valid("UndervoltageCW"));
		// This field rounds to a whole number: 45.6 becomes 46.
		enter("MotorStartDuration", "45.6");
		assertEquals("46", value("MotorStartDuration"));
		assertTrue(valid("MotorStartDuration"));
		assertTrue(fx(() -> ((Tooltip) field("MotorStartDuration").getProperties().get("javafx.scene.control.Tooltip")).getText())
				.contains("hall signals will not be monitored"));
		JFXComboBox<?> resetType = node("ResetType_JFXCmbx");
		String[] lengths = { "DefaultZeroPos", "ResetTyp2Length", "ResetTyp3Length" };
		// Ends with type 0 so DefaultZeroPos is enabled for the checks below.
		for (int type : new int[] { 1, 2, 0 }) {
			act(() -> resetType.getSelectionModel().select(type));
			for (int i = 0; i < lengths.length; i++) {
				// Only the length field at the selected index is enabled; for type 1,
				// ResetTyp2Length is enabled and the other two are disabled.
				assertEquals(i != type, fx(field(lengths[i])::isDisable), lengths[i] + " with reset type " + (type + 1));
			}
		}
		enter("DefaultZeroPos", "65536");
		assertFalse(valid("DefaultZeroPos"));
		enter("DefaultZeroPos", "1000");
		assertTrue(valid("DefaultZeroPos"));
	}

	@Test
	public void saveChecksTheRulesFirstThenWritesTheParameterBytes() throws Exception {
		connect();
		File file = new File(FOLDER, "saved.bin");
		// Deleted first, so the exists check below shows that this run wrote nothing.
		file.delete();
		enter("MaxInrushCurrent", "7.2");
		enter("MemoryPosition", "2000");
		// 7.2 A inrush and memory position 2000 break the rules; the save shows one dialog for
		// each, in this order, and writes no file.
		press("SaveParameters");
		answer("Memory Position Error", "OK");
		answer("Current Thresholds", "OK");
		assertFalse(file.exists());

		enter("MaxInrushCurrent", "9.0");
		enter("MemoryPosition", "500");
		// With valid values, the validation passes; the destination path that the write reads is
		// then set, and the write is called directly on the FX thread.
		assertTrue(fx(ErrorMessages::ErrorMessages_Pb_Validate_Bol_M));
		FileHandling.FileHandling_Pb_deslocation_Stg_V = file.getPath();
		fx(() -> {
			ReadWriteParameters.ReadWriteParameters_Pd_WriteParametersToFile_M();
			return null;
		});
		byte[] saved = Files.readAllBytes(file.toPath());
		assertEquals(48, saved.length);
		assertEquals(116, saved[14] & 0xFF); // 9.0 A
		// Bytes 28 and 29 form one big-endian value: 0x82 << 8 | 0xDC = 33280 + 220 = 33500.
		assertEquals(33500, (saved[28] & 0xFF) << 8 | saved[29] & 0xFF); // 500 above the lower end 33000
	}

	@Test
	public void loadFillsEveryFieldFromAFile() throws Exception {
		File file = new File(FOLDER, "load.bin");
		// Exactly 48 bytes, the same length a save writes.
		byte[] parameters = { 0x55, -1, -1, -1, -1, -1, -1, -1, 0x01, 100, 110, (byte) 190, (byte) 200, 90, 120, 40,
				0x02, 25, 16, 50, 6, 110, 60, -1, 0x04, 20, 22, 1, (byte) 0x82, (byte) 0xDC, 0x01, (byte) 0x90,
				0x08, 2, 0x02, 0x58, -1, -1, 0x00, (byte) 0xC8, 0x10, 0, -1, -1, -1, -1, -1, -1 };
		Files.write(file.toPath(), parameters);
		// The read takes its file from this path, so the path must be set before the call.
		FileHandling.FileHandling_Pb_srclocation_Stg_V = file.getPath();
		fx(() -> {
			ReadWriteParameters.ReadWriteParameters_Pd_ReadParametersFromFile_M();
			return null;
		});
		// Collected in PARAMETER_FIELDS order so a single array comparison covers every field.
		String[] shown = new String[PARAMETER_FIELDS.length];
		for (int i = 0; i < PARAMETER_FIELDS.length; i++) {
			shown[i] = value(PARAMETER_FIELDS[i]);
		}
		assertArrayEquals(new String[] { "8.6", "15.7", "7.8", "14.9", "7.0", "3.1", "9.3", "100", "12", "32", "220", "30",
				"50", "200", "500", "20", "22", "400", "600" }, shown);
		assertTrue(fx(((JFXCheckBox) node("ActivateEKS_JFXChkbx"))::isSelected));
		assertEquals(2, (int) fx(((JFXComboBox<?>) node("ResetType_JFXCmbx")).getSelectionModel()::getSelectedIndex));
		// Reset type index 2 leaves only ResetTyp3Length enabled.
		assertFalse(fx(field("ResetTyp3Length")::isDisable));
		assertTrue(fx(field("ResetTyp2Length")::isDisable));
	}

	@Test
	@Order(2)
	public void flashWritesTheSixBlocksIntoTheEcuWithTheButtonsLocked() throws Exception {
		connect();
		// Values that differ from the ECU's starting set, so the read-back below can only match if
		// the flash wrote them.
		enter("MaxInrushCurrent", "9.5");
		enter("StallTimeout", "50");
		enter("MemoryPosition", "400");
		act(() -> {
			((JFXCheckBox) node("ActivateEKS_JFXChkbx")).setSelected(false);
			((JFXComboBox<?>) node("ResetType_JFXCmbx")).getSelectionModel().select(2);
		});
		enter("ResetTyp3Length", "700");
		JFXButton flash = node("FlashParameters_JFXBtn");
		AtomicBoolean locked = new AtomicBoolean();
		// compareAndSet only goes from false to true, so locked stays true once the button has
		// been disabled at any point during the flash.
		act(() -> flash.disableProperty().addListener((observable, was, now) -> locked.compareAndSet(false, now)));
		press("FlashParameters");
		// Declines to save first, so the flash proceeds straight to the ECU.
		answer("save the Parameters before flashing", "No");
		answer("Parameterization is successful", "OK");
		assertTrue(locked.get());
		// After the flash, the button is enabled again and the bus is back in the HMI session.
		assertFalse(fx(flash::isDisable));
		assertEquals(LinBus.LinBus_Pb_BusSession_en.HMISESSION, fx(() -> LinBus.comsession));

		// Overwritten with other values, so only a read from the ECU can bring the flashed ones
		// back.
		enter("MaxInrushCurrent", "9.0");
		enter("StallTimeout", "30");
		enter("MemoryPosition", "300");
		enter("ResetTyp3Length", "300");
		act(() -> ((JFXComboBox<?>) node("ResetType_JFXCmbx")).getSelectionModel().select(0));
		press("ReadParameters");
		until("the flashed values read back", 5000, () -> field("MemoryPosition").getText().equals("400")
				&& field("MaxInrushCurrent").getText().equals("9.5") && field("StallTimeout").getText().equals("50")
				&& field("ResetTyp3Length").getText().equals("700")
				&& ((JFXComboBox<?>) node("ResetType_JFXCmbx")).getSelectionModel().getSelectedIndex() == 2);
		assertFalse(fx(((JFXCheckBox) node("ActivateEKS_JFXChkbx"))::isSelected));
	}

	@Test
	@Order(1)
	public void readFillsTheFieldsFromTheEcuAndResumesTheHmi() throws Exception {
		connect();
		// Differs from the ECU's set, so the wait below only passes once the read has filled the
		// fields.
		enter("MemoryPosition", "100");
		act(() -> ((JFXComboBox<?>) node("ResetType_JFXCmbx")).getSelectionModel().select(0));
		press("ReadParameters");
		// the stand-in ECU starts with memory position 33750, reset type 2 of length 500 and anti-pinch on
		until("the ECU's set shown", 5000, () -> field("MemoryPosition").getText().equals("750")
				&& field("ResetTyp2Length").getText().equals("500")
				&& ((JFXComboBox<?>) node("ResetType_JFXCmbx")).getSelectionModel().getSelectedIndex() == 1);
		assertTrue(fx(((JFXCheckBox) node("ActivateEKS_JFXChkbx"))::isSelected));
		assertFalse(fx(field("ResetTyp2Length")::isDisable));
		// The HMI resumes only when the session is back and the read request flag has cleared.
		until("HMI session back", 3000, () -> LinBus.comsession == LinBus.LinBus_Pb_BusSession_en.HMISESSION
				&& !ReadParameters.ReadParamters_Pb_ReqFlag_Bool_V);
		int before = fx(UiTestSupport::position);
		// A rising position while Up is held shows the HMI drives the motor again after the read.
		hold(node("Up_Btn"), "the HMI drives again", 3000, () -> position() > before);
	}
}
