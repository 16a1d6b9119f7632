/*
 * Checks window behaviour in the shared window: dragging the title bar moves the stage, Minimize
 * iconifies it, parameters written on close are shown again after a new start, and the
 * configuration toggle switches between the horizontal and vertical arrow layouts. The close
 * path's parameter write is called directly instead of pressing close, so the program keeps
 * running for the restart with start(true).
 */
package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextField;
import com.jfoenix.controls.JFXToggleButton;

import filehandling.SaveCurrentParameters;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;

/** The window's title bar and buttons, the remembered parameters, the arrow layout toggle. */
public class WindowTest extends UiTestSupport {

	@BeforeAll
	public static void open() throws Exception {
		start(false);
	}

	@Test
	public void titleBarDragsTheWindowAndMinimizeIconifiesIt() throws Exception {
		Node bar = node("TitleBar_AnchrPn");
		// Fixes the start point: the press comes at screen x 70 and scene x 20, the drag at screen
		// (170, 60), so the stage moves to 170 - 20 = 150 and 60 - 10 = 50.
		act(() -> Ui.Ui_Pb_UiStage_Stg_V.setX(50));
		act(() -> Event.fireEvent(bar, new MouseEvent(MouseEvent.MOUSE_PRESSED, 20, 10, 70, 10, MouseButton.PRIMARY, 1,
				false, false, false, false, true, false, false, true, false, false, null)));
		act(() -> Event.fireEvent(bar, new MouseEvent(MouseEvent.MOUSE_DRAGGED, 20, 10, 170, 60, MouseButton.PRIMARY, 1,
				false, false, false, false, true, false, false, true, false, false, null)));
		assertEquals(150.0, (double) fx(Ui.Ui_Pb_UiStage_Stg_V::getX));
		assertEquals(50.0, (double) fx(Ui.Ui_Pb_UiStage_Stg_V::getY));
		act(((JFXButton) node("Minimize_JFXBtn"))::fire);
		assertTrue(fx(Ui.Ui_Pb_UiStage_Stg_V::isIconified));
		// Restored so later tests work on a shown window.
		act(() -> Ui.Ui_Pb_UiStage_Stg_V.setIconified(false));
	}

	@Test
	public void parametersWrittenOnCloseComeBackAtTheNextStart() throws Exception {
		// Values that differ from the defaults, with reset type index 2, so the restart can only
		// show them if they were read back from the file.
		act(() -> {
			((JFXTextField) node("MemoryPosition_JFXTFld")).setText("321");
			((JFXTextField) node("ResetTyp3Length_JFXTFld")).setText("654");
			((JFXComboBox<?>) node("ResetType_JFXCmbx")).getSelectionModel().select(2);
		});
		// what the close button writes before it stops the adapter and ends the program
		fx(() -> {
			UiWindowHandling.UiWindowHandling_Pb_OFFSETFLAG_Bol_V = true;
			SaveCurrentParameters.SaveCurrentParameters_Pb_WriteParameters_M();
			return null;
		});
		// The write produces the 48-byte parameter file that the next start reads.
		assertEquals(48, new File(System.getProperty("user.home"), "Parameters.bin").length());
		// Hides the old stage and builds a new window, which loads ~/Parameters.bin.
		start(true);
		assertEquals("321", fx(((JFXTextField) node("MemoryPosition_JFXTFld"))::getText));
		assertEquals("654", fx(((JFXTextField) node("ResetTyp3Length_JFXTFld"))::getText));
		assertEquals(2, (int) fx(((JFXComboBox<?>) node("ResetType_JFXCmbx")).getSelectionModel()::getSelectedIndex));
		// The restored reset type index 2 enables its length field as well.
		assertFalse(fx(((JFXTextField) node("ResetTyp3Length_JFXTFld"))::isDisable));
	}

	@Test
	public void configurationToggleSwitchesTheArrowLayout() throws Exception {
		JFXToggleButton toggle = node("ConfigBtn_JFXTgleBtn");
		Color light = Color.web("0xe0e0e0"), accent = Color.web("0xFF5722");
		// Two fires return the toggle to where it started; each time the active layout's label
		// takes the accent colour and the other label the light one.
		for (boolean horizontal : new boolean[] { true, false }) {
			act(toggle::fire);
			assertEquals(horizontal, fx(node("horizontal_BorderPn")::isVisible));
			assertEquals(!horizontal, fx(node("vertical_BorderPn")::isVisible));
			assertEquals(horizontal ? accent : light, fx(((Label) node("ConfigBtn_horizontal_Lbl"))::getTextFill));
			assertEquals(horizontal ? light : accent, fx(((Label) node("ConfigBtn_vertical_Lbl"))::getTextFill));
		}
	}
}
