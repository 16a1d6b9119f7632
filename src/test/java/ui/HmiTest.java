/*
 * Drives the HMI page against the connected ECU: connecting fills the status labels and
 * disconnecting resets them, held arrow buttons move the position, Init followed by the drive to
 * the memory position moves there, and a block at the end shows E9 until a press clears it. It
 * also checks that connecting fails when the adapter library or the extracted bus description is
 * missing, and that losing frames disconnects with E12. The failure test puts the library and the
 * file back, then reconnects so later tests can still connect.
 */
package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXTextArea;
import com.jfoenix.controls.JFXToggleButton;

import babylin.BabyLIN;
import connection.ConnectECU;
import connection.LinBus;
import filterdata.FilterDataHmi;
import hmi.VirtualHmi;

import javafx.scene.control.Tooltip;

/** Connect, drive, status, errors and the connection watch, against the ECU stand-in. */
public class HmiTest extends UiTestSupport {

	@BeforeAll
	public static void open() throws Exception {
		start(false);
	}

	@Test
	public void connectFillsTheHmiAndDisconnectClearsIt() throws Exception {
		connect();
		// After connecting, the init status is either INIT or NOT_INIT depending on the ECU's
		// state.
		assertTrue(fx(() -> text("InitStatusD_Lbl")).matches("(NOT_)?INIT"));
		JFXToggleButton toggle = node("ConnectECU_JFXTgleBtn");
		act(toggle::fire);
		assertEquals("Disonnected", fx(toggle::getText));
		// Disconnecting resets every one of the four status labels to the placeholder.
		for (String label : new String[] { "CurrentPosD_Lbl", "InitStatusD_Lbl", "NormStatusD_Lbl", "RevStatusD_Lbl" }) {
			assertEquals(" --- ", fx(() -> ((javafx.scene.control.Label) node(label)).getText()));
		}
	}

	@Test
	public void heldArrowButtonsMoveThePosition() throws Exception {
		connect();
		String[][] moves = { { "Up_Btn", "Down_Btn" }, { "Left_Btn", "Right_Btn" } };
		for (String[] pair : moves) {
			int before = fx(UiTestSupport::position);
			hold(node(pair[0]), pair[0] + " raises the position", 3000, () -> position() > before);
			int raised = fx(UiTestSupport::position);
			// Starts from the raised value, so each pair both raises and then lowers the position.
			hold(node(pair[1]), pair[1] + " lowers the position", 3000, () -> position() < raised);
		}
	}

	@Test
	public void initializeAndDriveToMemoryPosition() throws Exception {
		connect();
		act(((JFXButton) node("Init_JFXBtn"))::fire);
		// Init must report INIT and NORM before the drive to the memory position starts.
		until("INIT and NORM", 3000, () -> text("InitStatusD_Lbl").equals("INIT") && text("NormStatusD_Lbl").equals("NORM"));
		act(((JFXButton) node("Driv2MemPos_JFXBtn"))::fire);
		// the stand-in ECU's memory position is 33750, its lower end 33000
		until("position at the memory position", 10000, () -> position() == 750);
	}

	@Test
	public void blockAtTheEndShowsE9UntilAButtonIsPressed() throws Exception {
		connect();
		JFXTextArea error = node("ErrorStatusD_JFXTxtArea");
		// Holding Up long enough drives the motor into its end, where block detection reports E9.
		hold(node("Up_Btn"), "E9 shown", 10000, () -> error.getText().equals("E9: Block detection"));
		Tooltip tip = fx(() -> (Tooltip) error.getProperties().get("javafx.scene.control.Tooltip"));
		assertTrue(fx(tip::getText).contains("Block was detected"));
		// a status packet with bit 6 of byte 4 set, as the frame delegate hands it on, is the over voltage low error
		assertEquals("E6: Over voltage detection low", fx(() -> {
			FilterDataHmi.FilterDataHmi_Pb_DataPacket2_M(new byte[] { 2, (byte) 0xE8, (byte) 0x80, 0, 0x40, 0, 0, 0 });
			return VirtualHmi.VirtualHmi_Pb_Errorstatus_Stg_V;
		}));
		// the HMI takes a press as new after an idle cycle
		until("an idle HMI cycle", 3000, () -> !LinBus.LinBus_Pb_NO_REQ_flg);
		// A press after the idle cycle clears the shown error back to the placeholder.
		hold(node("Down_Btn"), "error cleared", 3000, () -> error.getText().equals(" --- "));
	}

	@Test
	public void connectFailsWhenTheAdapterLibraryOrTheBusDescriptionCannotBeLoaded() throws Exception {
		JFXToggleButton toggle = node("ConnectECU_JFXTgleBtn");
		// Starts disconnected so each fire below attempts a connect.
		act(() -> {
			if (toggle.isSelected()) {
				toggle.fire();
			}
		});
		// ConnectECU leaves the library unset when BabyLIN.dll can't be extracted or loaded
		BabyLIN.Dll library = ConnectECU.ConnectECU_Pb_Library_V;
		// With no library, the connect attempt fails and the toggle stays off; the library is
		// restored right after.
		ConnectECU.ConnectECU_Pb_Library_V = null;
		act(toggle::fire);
		assertFalse(fx(toggle::isSelected));
		ConnectECU.ConnectECU_Pb_Library_V = library;
		// The path of the extracted bus description is private, so it is read by reflection;
		// deleting the file makes the next connect fail.
		Field extracted = ConnectECU.class.getDeclaredField("ConnectECU_Pt_Sdfpath_Stg_V");
		extracted.setAccessible(true);
		File sdf = new File((String) extracted.get(null));
		assertTrue(sdf.delete());
		act(toggle::fire);
		assertFalse(fx(toggle::isSelected));
		assertEquals("Disonnected", fx(toggle::getText));
		// Copies the bus description back from the resources so the connect below, and later
		// tests, succeed.
		try (InputStream original = ConnectECU.class.getResourceAsStream("/Casco.sdf")) {
			Files.copy(original, sdf.toPath());
		}
		connect();
	}

	@Test
	public void lostFramesDisconnectAndShowE12() throws Exception {
		connect();
		// Registering a null frame callback stops frames from arriving, so the connection watch
		// disconnects and shows E12 within 15 seconds.
		act(() -> ConnectECU.ConnectECU_Pb_Library_V.BLC_registerFrameCallback(ConnectECU.ConnectECU_Pb_ChannelHandle_Lng_V, null));
		JFXToggleButton toggle = node("ConnectECU_JFXTgleBtn");
		until("disconnected with E12", 15000, () -> !toggle.isSelected()
				&& ((JFXTextArea) node("ErrorStatusD_JFXTxtArea")).getText().equals("E12: ECU connection lost"));
		assertEquals("Disonnected", fx(toggle::getText));
	}
}
